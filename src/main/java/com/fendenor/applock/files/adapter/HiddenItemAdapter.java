/*
 * Lists hidden files and folders as LockEntry rows in its own layout, and sorts them on every
 * setItems. Disabled rows hide their checkbox and open through the listener on click, while other
 * rows toggle their check through CheckToggleListener. selectAll touches only enabled entries and
 * then reports the requested state to the same listener, which handles both check changes and
 * opening.
 */
package com.fendenor.applock.files.adapter;

import android.content.Context;
import android.view.View;

import com.dotools.applock.R;
import com.fendenor.applock.files.entity.SelectableFileEntry;
import com.fendenor.applock.model.LockEntry;

import java.util.Collections;
import java.util.List;

/**
 * 隐藏项目的适配器
 *
 */
public class HiddenItemAdapter extends SimpleFileAdapter {

    /**
     * Same object as checkListener, kept with its wider type for open callbacks.
     */
    HiddenItemListener listener;

    public HiddenItemAdapter(Context context, HiddenItemListener listener, List files) {
        super(context, listener, files);
        this.listener = listener;
    }

    @Override
    public void setItems(List items) {
        // Sorts the caller's list in place by the entries' natural order before storing it. The
        // list must be non-null and its elements must be comparable to each other.
        Collections.sort(items);
        super.setItems(items);
    }

    @Override
    protected void bindView(View v, int index) {
        SimpleHolder holder = (SimpleHolder) v.getTag();
        SelectableFileEntry selectedItem = (SelectableFileEntry) items.get(index);
        // getItem returns the same list element as selectedItem, so entry and holder.item both end
        // up as this row's object.
        holder.item = getItem(index);
        LockEntry entry = (LockEntry) holder.item;
        holder.item = selectedItem;
        // A state equal to STATE_ENABLED marks a file; any other value marks a folder.
        if (entry.getState() == LockEntry.STATE_ENABLED) {//文件
            holder.icon.setImageResource(R.drawable.file_1);
        } else {//文件夹
            holder.icon.setImageResource(R.drawable.folder);
        }
        holder.title.setText(entry.getTitle());
        holder.checkBox.setCheckedNoAnim(selectedItem.isChecked());

        // Disabled items hide the checkbox and open on click rather than toggling a check.
        if(selectedItem.getState() == LockEntry.STATE_DISABLED) {//禁用的项目
            holder.checkBox.setVisibility(View.GONE);
            holder.container.setOnClickListener(new ItemOpenListener(this, v));
        }else{
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.container.setOnClickListener(new CheckToggleListener(this, selectedItem, holder));
        }
    }

    @Override
    public void selectAll(boolean checked) {
        for (Object o : this.items) {
            SelectableFileEntry entry = (SelectableFileEntry) o;
            if(entry.getState() == LockEntry.STATE_ENABLED) {//只有非disable状态项目允许勾选
                entry.setChecked(checked);
            }
        }
        // The listener gets the requested state even when no entry was enabled and nothing
        // changed.
        this.checkListener.onCheckStateChanged(checked);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        // SimpleFileAdapter.getView inflates this layout and looks up the same view ids in it as
        // in the base layout.
        return R.layout.item_file_hide2;
    }
}

/*
 * Backs a flat list of checkable items. Each row is inflated from the layout that getLayoutId
 * names, and a subclass draws it in bindView. Check changes go to one CheckStateListener:
 * selectAll sets every item and passes on the requested state, while updateSelectAllState reports
 * whether any item is checked. getCheckedItems returns the checked items in list order.
 */
package com.fendenor.applock.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.gc.materialdesign.views.CheckBox;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleFileAdapter extends BaseAdapter {

    protected Context context;
    protected List items;
    protected LayoutInflater inflater;
    protected CheckStateListener checkListener;

    public SimpleFileAdapter(Context context, CheckStateListener listener, List files) {
        this.context = context;
        this.checkListener = listener;
        // Keeps the caller's list itself rather than a copy, so outside changes appear on the next
        // redraw.
        this.items = files;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void refresh() {
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        return this.items != null ? this.items.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        View view = convertView;
        SimpleHolder holder;
        if (view == null) {
            // The view is inflated without a parent, and a holder is built only for a new row.
            // Recycled rows reuse the holder from their tag.
            view = this.inflater.inflate(this.getLayoutId(), null);
            holder = new SimpleHolder(this);
            holder.icon = (ImageView) view.findViewById(R.id.img_pre_preview);
            holder.title = (TextView) view.findViewById(R.id.pre_preView_txt);
            holder.detail = (TextView) view.findViewById(R.id.tv_detail);
            holder.container = view.findViewById(R.id.file_hide_layout_item);
            holder.checkBox = (CheckBox) view.findViewById(R.id.item_file_checkbox);

            view.setTag(holder);
        }

        this.bindView(view, index);
        return view;
    }

    protected int getLayoutId() {
        return R.layout.item_file_hide;
    }

    protected abstract void bindView(View v, int index);

    // 更新全选状态
    protected void updateSelectAllState() {
        // Stops at the first checked item. With one of ten checked it reports true, and with none
        // checked it reports false.
        for (Object o : this.items) {
            Selectable item = (Selectable) o;
            if (item.isChecked()) {
                this.checkListener.onCheckStateChanged(true);
                return;
            }
        }
        this.checkListener.onCheckStateChanged(false);
    }

    /**
     * 全选或反选.
     *
     */
    public void selectAll(boolean checked) {
        // Sets every item, whereas HiddenItemAdapter's override skips entries that are not
        // enabled.
        for (Object o : this.items) {
            Selectable item = (Selectable) o;
            item.setChecked(checked);
        }
        this.checkListener.onCheckStateChanged(checked);
        notifyDataSetChanged();
    }

    public List getCheckedItems() {
        // Items keep their list order, and each must implement Selectable or the cast fails.
        List list = new ArrayList();
        for (Object o : this.items) {
            Selectable item = (Selectable) o;
            if (item.isChecked()) {
                list.add((Selectable)o);
            }
        }
        return list;
    }
}

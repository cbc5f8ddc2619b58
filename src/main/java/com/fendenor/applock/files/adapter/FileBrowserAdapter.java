/*
 * Fills FileAdapterBase with folder and file rows for browsing and draws each type differently. In
 * select mode a click on a file row toggles its check. Outside select mode a click opens the file
 * and a long press reports it to the listener. Folder rows pass clicks to FolderClickListener,
 * which checks the mode at click time.
 */
package com.fendenor.applock.files.adapter;

import android.content.Context;
import android.view.View;

import com.dotools.applock.R;
import com.fendenor.applock.files.entity.SelectableFileGroup;
import com.fendenor.applock.files.entity.SelectableHideFile;

import java.util.List;

/**
 * 文件浏览器的适配器,处理两种： File, Folder
 */
public class FileBrowserAdapter extends FileAdapterBase {

    @Override
    protected void bindView(View view, int index) {
        FileHolder holder;

        holder = (FileHolder) view.getTag();
        // Clears the recycled row's icon and name first, so a row of neither type shows nothing
        // stale.
        holder.icon.setImageBitmap(null);
        holder.name.setText("");

        Object object = this.getItem(index);
        if (object instanceof SelectableHideFile) {
            SelectableHideFile file = (SelectableHideFile) object;
            holder.icon.setImageResource(R.drawable.file_1);
            holder.name.setText(file.getName());
            // Each bind replaces both listeners, so a recycled row drops the handlers its earlier
            // item set.
            if (this.selectMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setCheckedNoAnim(file.isChecked());
                holder.container.setOnClickListener(new ItemToggleListener(this, file, holder));
                holder.container.setOnLongClickListener(null);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                // Outside select mode the box is hidden and unchecked, whatever the file's flag
                // holds.
                holder.checkBox.setCheckedNoAnim(false);
                holder.container.setOnClickListener(new OpenPathListener(this, file));
                holder.container.setOnLongClickListener(new ItemLongClickListener(this, file));
            }
        } else if (object instanceof SelectableFileGroup) {
            SelectableFileGroup folder = (SelectableFileGroup) object;
            holder.icon.setImageResource(R.drawable.folder);
            holder.name.setText(folder.getName());
            // Folder rows leave checkbox visibility as the recycled row had it until clicked, but
            // the box shows the folder's own check, and a long press does nothing.
            holder.checkBox.setCheckedNoAnim(folder.isChecked());
            holder.container.setOnClickListener(new FolderClickListener(this, holder, folder));
            holder.container.setOnLongClickListener(null);
        }
    }

    public FileBrowserAdapter(Context context, FileSelectionListener listener) {
        super(context, listener);
    }

    @Override
    public void setData(List folders, List files, int selectedIndex) {
        // The raw lists pass through the entity converters, and rows read their check flags from
        // what the converters return.
        this.folders = SelectableFileGroup.fromGroupFileList(folders);
        this.files = SelectableHideFile.fromHideFileList(files);
        // selectedIndex is stored as the selection position, so a value of -1 leaves
        // isNoneSelected true.
        this.setSelectedPosition(selectedIndex);
        this.notifyDataSetChanged();
    }
}

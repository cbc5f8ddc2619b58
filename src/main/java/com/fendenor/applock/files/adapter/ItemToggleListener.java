/*
 * Select-mode click handler for file rows in FileBrowserAdapter. It flips the file's check,
 * updates the box to match, and has the adapter report whether any file is now checked.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.files.entity.SelectableHideFile;

class ItemToggleListener implements View.OnClickListener {

    final SelectableHideFile item;
    final FileHolder holder;
    final FileBrowserAdapter owner;

    ItemToggleListener(FileBrowserAdapter owner, SelectableHideFile file, FileHolder holder) {
        this.owner = owner;
        this.item = file;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        item.setChecked(!item.isChecked());
        this.holder.checkBox.setChecked(item.isChecked());
        this.owner.updateSelectAll();
    }
}

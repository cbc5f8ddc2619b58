/*
 * Click handler for folder rows in FileBrowserAdapter. It reads the adapter's select mode when
 * clicked rather than when bound, so a row bound before a mode change follows the current mode.
 * Outside select mode it hides the box and asks the listener, if one is set, to open the folder.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.files.entity.SelectableFileGroup;

class FolderClickListener implements View.OnClickListener {
    final FileBrowserAdapter owner;
    final FileHolder holder;
    final SelectableFileGroup folder;

    FolderClickListener(FileBrowserAdapter owner, FileHolder holder, SelectableFileGroup folder) {
        this.owner = owner;
        this.holder = holder;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        // In select mode a click toggles the folder's check and shows it on the box.
        if (owner.selectMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            boolean check = folder.isChecked();
            folder.setChecked(!check);
            holder.checkBox.setChecked(!check);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            if (owner.listener != null) {
                owner.listener.onItemOpened(folder);
            }
        }
    }
}

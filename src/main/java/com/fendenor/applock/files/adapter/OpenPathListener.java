/*
 * Click handler for file rows outside select mode. It passes the file's getNewPathUrl value and
 * the adapter's context to the shared FileOpener to open the file.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.files.entity.SelectableHideFile;
import com.fendenor.applock.files.util.FileOpener;

class OpenPathListener implements View.OnClickListener {
    final SelectableHideFile item;
    final FileBrowserAdapter owner;

    OpenPathListener(FileBrowserAdapter owner, SelectableHideFile file) {
        this.owner = owner;
        this.item = file;
    }

    @Override
    public void onClick(View v) {
        FileOpener.getInstance().open(owner.context, item.getNewPathUrl());
    }
}

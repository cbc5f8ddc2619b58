/*
 * Long-press handler for file rows outside select mode. It vibrates, passes the file to the
 * listener's onItemChecked, and returns false, so the long press is not reported as consumed.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.files.entity.SelectableHideFile;

class ItemLongClickListener implements View.OnLongClickListener {

    final FileBrowserAdapter owner;
    final SelectableHideFile item;

    ItemLongClickListener(FileBrowserAdapter owner, SelectableHideFile file) {
        this.owner = owner;
        this.item = file;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.vibrate(owner.context);
        owner.listener.onItemChecked(item);
        return false;
    }
}

/*
 * Click handler for disabled hidden rows. It reads the row's holder from the view tag at click
 * time, so it opens whatever entry the recycled row was last bound to.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.model.LockEntry;

class ItemOpenListener implements View.OnClickListener {
    final HiddenItemAdapter owner;
    final View view;

    ItemOpenListener(HiddenItemAdapter owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        SimpleHolder holder = (SimpleHolder) this.view.getTag();
        // Sends the row's current item to the host to open.
        owner.listener.onItemOpened((LockEntry) holder.item);
    }
}

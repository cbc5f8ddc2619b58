/*
 * Click handler for an enabled HiddenItemAdapter row. It flips the entry's check, mirrors the new
 * value on the row's box, and then has the adapter tell its listener whether any item is now
 * checked.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.files.entity.SelectableFileEntry;

class CheckToggleListener implements View.OnClickListener{

    final SelectableFileEntry item;
    final SimpleHolder holder;
    final HiddenItemAdapter owner;

    CheckToggleListener(HiddenItemAdapter owner, SelectableFileEntry entry, SimpleHolder holder) {
        this.owner = owner;
        this.item = entry;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        item.setChecked(!item.isChecked());
        this.holder.checkBox.setChecked(item.isChecked());
        this.owner.updateSelectAllState();
    }
}

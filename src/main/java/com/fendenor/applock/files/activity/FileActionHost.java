package com.fendenor.applock.files.activity;

/**
 * A screen that browses folders: what its back button and dialogs call on it.
 */
interface FileActionHost {

    boolean goBack();

    /**
     * Passing false disables hiding, as is done when a new folder opens.
     */
    void setHideButtonEnabled(boolean enabled);

    void refreshList();
}

/*
 * The screen keeps the directory being shown in folder and rebuilds the adapter's items from it.
 * initData starts at root, onItemOpened moves into a tapped folder, and goBack climbs toward root.
 * Hiding passes the path of each checked entry, with the group id, to HideFileManager. Each
 * rebuild also unchecks the check-all box.
 */
package com.fendenor.applock.files.activity;

import android.os.Environment;
import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.files.adapter.HiddenItemAdapter;
import com.fendenor.applock.files.adapter.HiddenItemListener;
import com.fendenor.applock.files.entity.SelectableFileEntry;
import com.fendenor.applock.model.LockEntry;
import com.fendenor.applock.service.HideFileManager;
import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.CheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Browses the device's folders from the storage root and hides the checked files into the group
 * in beyondGroupId. Rows are entries titled by name with the path as detail; folders are the
 * disabled rows, which open on a tap.
 */
public class FilePreViewActivity extends BaseFilePreViewActivity implements HiddenItemListener, FileActionHost {
    HiddenItemAdapter adapter;
    private CheckBox checkAll;
    private File root;
    private File folder;
    private HideFileManager fileManager;

    @Override
    void initLayout() {
        setContentView(R.layout.activity_file_preview);
        checkAll = (CheckBox) findViewById(R.id.preview_check_all);
        checkAll.setOncheckListener(new FileCheckListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new HideButtonListener(this));
    }

    @Override
    void initData() {
        fileManager = new HideFileManager(this);
        // root is the primary external storage directory; browsing starts there, and goBack stops
        // climbing when it reaches it.
        root = Environment.getExternalStorageDirectory();
        folder = root;
        adapter = new HiddenItemAdapter(this, this, new ArrayList());
        ((ListView) findViewById(R.id.preview_list)).setAdapter(adapter);
        // refreshList sets checkAll, so initLayout must already have run by this point.
        refreshList();
    }

    @Override
    protected void initViews() {
        super.initViews();
        showTitle(R.string.h_pick_files);
    }

    @Override
    void hideFile() {
        for (Object entry : adapter.getCheckedItems()) {
            // The detail of each entry is the full path that refreshList stored, so each checked
            // entry's file is hidden by its path.
            fileManager.hideFile(((LockEntry) entry).getDetail(), (int) groupId);
        }
    }

    @Override
    public void onItemOpened(LockEntry entry) {
        // The entry's detail is the folder's path. The hide button is turned off because nothing
        // in the new folder is checked yet.
        folder = new File(entry.getDetail());
        setHideButtonEnabled(false);
        refreshList();
    }

    /**
     * Up one folder; at the root it closes the screen.
     */
    @Override
    public boolean goBack() {
        // File.equals compares abstract paths, so the root is recognised only when the climb
        // reaches the same path that root holds.
        if (folder.equals(root)) {
            return super.goBack();
        }
        folder = folder.getParentFile();
        return true;
    }

    @Override
    public void setHideButtonEnabled(boolean enabled) {
        onCheckStateChanged(enabled);
    }

    @Override
    public void refreshList() {
        // listFiles returns null when the folder cannot be read or is not a directory. The dialog
        // reports the path, and the list is then shown empty rather than failing.
        File[] children = folder.listFiles();
        if (children == null) {
            Dialog dialog = new Dialog(this, getString(R.string.h_folder_unreadable), folder.getPath());
            dialog.addAcceptButton(android.R.string.ok, new DialogOkListener(this, dialog));
            dialog.addCancelButton(android.R.string.cancel, new DialogCancelListener(this, dialog));
            dialog.show();
            children = new File[0];
        }
        List entries = new ArrayList();
        // Children keep the order that listFiles returns; no sorting is done.
        for (File child : children) {
            entries.add(new LockEntry(child.getName(), child.getPath(), child.isDirectory() ? LockEntry.STATE_DISABLED : LockEntry.STATE_ENABLED));
        }
        // Unchecked because the rebuilt list starts with nothing selected.
        checkAll.setChecked(false);
        adapter.setItems(SelectableFileEntry.fromVisibleEntries(entries));
    }
}

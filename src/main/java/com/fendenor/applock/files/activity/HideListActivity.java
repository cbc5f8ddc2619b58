/*
 * Picks one storage manager by kind in onCreate and reloads its records on every resume. Video and
 * audio records are copied into HideFile rows for the shared FileBrowserAdapter, while records
 * keeps the originals one per row in the same order. That parallel order lets restoreChecked turn
 * a checked row index back into its original record. After restore or delete, the list is reloaded
 * and selection mode ends.
 */
package com.fendenor.applock.files.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.data.HideAudio;
import com.fendenor.applock.data.HideFile;
import com.fendenor.applock.data.HideVideo;
import com.fendenor.applock.files.adapter.FileBrowserAdapter;
import com.fendenor.applock.files.adapter.FileSelectionListener;
import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.files.util.FileListFilter;
import com.fendenor.applock.service.AudioHideManager;
import com.fendenor.applock.service.HiddenVideoManager;
import com.fendenor.applock.service.HideFileManager;
import com.fendenor.applock.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The hidden videos, audio or files (extra "kind") of the group in beyondGroupId (default 0).
 * Each record is shown as a HideFile row, in the records' order: a tap opens it, a long press
 * starts selection for restore and delete; add opens the pick screen of the kind.
 */
public class HideListActivity extends BaseActivity implements FileSelectionListener {
    public static final int KIND_VIDEO = 1;
    public static final int KIND_AUDIO = 2;
    public static final int KIND_FILE = 3;
    /**
     * Indexed by kind - 1 in onCreate, so kind must be 1 to 3: KIND_AUDIO, which is 2, selects
     * TITLES[1].
     */
    private static final int[] TITLES = {R.string.h_box_videos, R.string.h_box_audio, R.string.h_box_files};

    private int kind;
    private int groupId;
    /**
     * The original records of the group, kept parallel to the adapter's rows; rebuilt by every
     * load.
     */
    private List records;
    private FileBrowserAdapter adapter;
    private View actions;
    private HiddenVideoManager videoManager;
    private AudioHideManager audioManager;
    private HideFileManager fileManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_list);
        // Without extras, the screen shows the files of group 0.
        kind = getIntent().getIntExtra("kind", KIND_FILE);
        groupId = getIntent().getIntExtra("beyondGroupId", 0);
        // Only one manager is created; load picks it by which field is non-null, and
        // restoreChecked picks by each record's class.
        if (kind == KIND_VIDEO) {
            videoManager = new HiddenVideoManager(this);
        } else if (kind == KIND_AUDIO) {
            audioManager = new AudioHideManager(this);
        } else {
            fileManager = new HideFileManager(this);
        }
        ((TextView) findViewById(R.id.file_hide_txt_title)).setText(TITLES[kind - 1]);
        actions = findViewById(R.id.hide_list_actions);
        adapter = new FileBrowserAdapter(this, this);
        ((ListView) findViewById(R.id.hide_list)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in onCreate picks up items hidden on the pick screen that
        // btn_add opens.
        load();
    }

    /**
     * Records whose hidden file is gone are left out.
     */
    private void load() {
        records = videoManager != null ? videoManager.getVideosByGroup(groupId)
                : audioManager != null ? audioManager.getHiddenAudios(groupId) : fileManager.getFilesByGroup(groupId);
        // The missing records are removed from records itself, so the list stays aligned with the
        // rows built below.
        records.removeAll(FileListFilter.findMissing(records));
        List files = new ArrayList();
        for (Object record : records) {
            if (record instanceof HideVideo) {
                HideVideo video = (HideVideo) record;
                // Copies the id, name, both paths and the move date, and stamps the row with this
                // screen's groupId.
                files.add(new HideFile(video.getId(), groupId, video.getDisplayName(), video.getOldPathUrl(), video.getNewPathUrl(), video.getMoveDate()));
            } else if (record instanceof HideAudio) {
                HideAudio audio = (HideAudio) record;
                files.add(new HideFile(audio.getId(), groupId, audio.getDisplayName(), audio.getOldPathUrl(), audio.getNewPathUrl(), audio.getMoveDate()));
            } else {
                // Records of the file kind are already HideFile objects and are shown as they are.
                files.add(record);
            }
        }
        adapter.setData(null, files, -1);
        adapter.setSelectMode(false);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Only the file kind opens FilePreViewActivity; video and audio both open
                // VideoPreViewActivity. Each receives kind and the group id.
                Intent intent = new Intent(this, kind == KIND_FILE ? FilePreViewActivity.class : VideoPreViewActivity.class);
                startActivity(intent.putExtra("kind", kind).putExtra("beyondGroupId", groupId));
                break;
            case R.id.btn_restore:
            case R.id.btn_delete:
                // Both buttons share one pass over the checked rows; the flag chooses delete
                // instead of restore.
                restoreChecked(v.getId() == R.id.btn_delete);
                break;
            default:
                super.onClickEvent(v);
        }
    }

    private void restoreChecked(boolean delete) {
        // Row i corresponds to records.get(i) because load adds exactly one row per record, in
        // order. records is not changed until the load at the end, so the indices stay valid
        // throughout the loop.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!((Selectable) adapter.getItem(i)).isChecked()) {
                continue;
            }
            Object record = records.get(i);
            if (record instanceof HideVideo) {
                if (delete) {
                    videoManager.deleteVideo((HideVideo) record);
                } else {
                    videoManager.restoreVideo((HideVideo) record);
                }
            } else if (record instanceof HideAudio) {
                if (delete) {
                    audioManager.deleteHiddenAudio((HideAudio) record);
                } else {
                    audioManager.restoreAudio((HideAudio) record);
                }
            } else if (delete) {
                fileManager.deleteFile((HideFile) record);
            } else {
                fileManager.restoreFile((HideFile) record);
            }
        }
        // The reload drops restored or deleted records from the list and switches selection mode
        // off.
        load();
    }

    @Override
    public void onItemOpened(Object item) {
        // Only folder rows call this, and this list has none.
    }

    @Override
    public void onItemChecked(Selectable item) {
        // A long press enters selection mode, checks the pressed row and shows the action bar, in
        // that order.
        adapter.setSelectMode(true);
        adapter.selectItem(item);
        onSelectAllChanged(true);
    }

    /**
     * Restore and delete show while any row is checked.
     */
    @Override
    public void onSelectAllChanged(boolean any) {
        actions.setVisibility(any ? View.VISIBLE : View.GONE);
    }
}

/*
 * Decides from the intent's "kind" extra whether to list device audio or videos, keeps the raw
 * items in media and wraps each display name in a checkable entry for the list adapter. hideFile
 * walks media by index and asks the adapter whether row i is checked, so both lists must keep the
 * same length and order. Which manager is set also marks the mode: initViews picks the title from
 * it and hideFile the hide call.
 */
package com.fendenor.applock.files.activity;

import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.files.adapter.HiddenItemAdapter;
import com.fendenor.applock.files.adapter.HiddenItemListener;
import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.files.entity.SelectableFileEntry;
import com.fendenor.applock.model.DocumentInfo;
import com.fendenor.applock.model.FileInfo;
import com.fendenor.applock.model.LockEntry;
import com.fendenor.applock.service.AudioHideManager;
import com.fendenor.applock.service.HiddenVideoManager;
import com.gc.materialdesign.views.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks device videos (or, with the kind extra KIND_AUDIO, device audio) to hide into the group
 * in beyondGroupId. Row i of the adapter shows media item i.
 */
public class VideoPreViewActivity extends BaseFilePreViewActivity implements HiddenItemListener {
    HiddenItemAdapter adapter;
    /**
     * Untyped: FileInfo items in audio mode, DocumentInfo items in video mode.
     */
    private List media;
    /**
     * initData sets one of these two managers, never both.
     */
    private HiddenVideoManager videoManager;
    private AudioHideManager audioManager;

    @Override
    void initLayout() {
        setContentView(R.layout.activity_file_preview);
        ((CheckBox) findViewById(R.id.preview_check_all)).setOncheckListener(new VideoCheckListener(this));
    }

    @Override
    void initData() {
        // A missing extra counts as video, so only an explicit KIND_AUDIO switches to audio.
        if (getIntent().getIntExtra("kind", HideListActivity.KIND_VIDEO) == HideListActivity.KIND_AUDIO) {
            audioManager = new AudioHideManager(this);
            media = audioManager.queryDeviceAudio();
        } else {
            videoManager = new HiddenVideoManager(this);
            media = videoManager.scanVideos();
        }
        // A null query result becomes an empty list, so the loops here and in hideFile run zero
        // times instead of failing.
        if (media == null) {
            media = new ArrayList();
        }
        List entries = new ArrayList();
        for (Object item : media) {
            // Items are told apart by type: anything that isn't a FileInfo is cast to
            // DocumentInfo.
            String name = item instanceof FileInfo ? ((FileInfo) item).getDisplayName() : ((DocumentInfo) item).getDisplayName();
            // Each entry carries only a name, no path, and the enabled state.
            entries.add(new SelectableFileEntry(name, null, LockEntry.STATE_ENABLED));
        }
        adapter = new HiddenItemAdapter(this, this, entries);
        ((ListView) findViewById(R.id.preview_list)).setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // audioManager is set only in audio mode, so a null check chooses the title.
        showTitle(audioManager != null ? R.string.h_pick_audio : R.string.h_pick_videos);
    }

    @Override
    void hideFile() {
        // Row i of the adapter is read for media item i; groupId is narrowed to int for the
        // managers.
        for (int i = 0; i < media.size(); i++) {
            if (((Selectable) adapter.getItem(i)).isChecked()) {
                if (audioManager != null) {
                    audioManager.hideAudio((FileInfo) media.get(i), (int) groupId);
                } else {
                    videoManager.hideVideo((DocumentInfo) media.get(i), (int) groupId);
                }
            }
        }
    }

    @Override
    public void onItemOpened(LockEntry entry) {
        // Every row here is an enabled, checkable item, so the adapter never calls this.
    }
}

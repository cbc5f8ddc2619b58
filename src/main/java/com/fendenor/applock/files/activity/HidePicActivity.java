/*
 * Loads the group's hidden images into an ImageFileAdapter on every resume and tracks selection in
 * selectMode, which setSelectMode keeps in step with the adapter. The check-all box drives the
 * adapter through onCheck and mirrors it through onSelectAllChanged. Back leaves selection mode
 * before it closes the screen. Restore and delete act on the checked images and then reload, which
 * also ends selection mode.
 */
package com.fendenor.applock.files.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.dotools.applock.R;
import com.fendenor.applock.data.HideImage;
import com.fendenor.applock.files.adapter.FileSelectionListener;
import com.fendenor.applock.files.adapter.ImageFileAdapter;
import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.files.entity.SelectableHideImage;
import com.fendenor.applock.files.widget.BGridView;
import com.fendenor.applock.service.HideImageSaver;
import com.fendenor.applock.ui.BaseActivity;
import com.gc.materialdesign.views.CheckBox;

import java.util.ArrayList;

/**
 * The hidden pictures of the group given as beyondGroupId: a tap opens the viewer, a long press
 * starts selection; checked pictures are restored or deleted.
 */
public class HidePicActivity extends BaseActivity implements FileSelectionListener, CheckBox.OnCheckListener {
    private ImageFileAdapter adapter;
    private HideImageSaver saver;
    private CheckBox checkAll;
    private int groupId;
    /**
     * Mirrors the adapter's select mode; change it only through setSelectMode so the two don't
     * diverge.
     */
    private boolean selectMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_pic);
        // Without the extra, the screen shows group 0.
        groupId = getIntent().getIntExtra("beyondGroupId", 0);
        saver = new HideImageSaver(this);
        BGridView gridView = (BGridView) findViewById(R.id.hide_view_list);
        adapter = new ImageFileAdapter(this, this, gridView.calculateColumnWidth(getWindowManager(), 4, 4));
        gridView.setAdapter(adapter);
        checkAll = (CheckBox) findViewById(R.id.hide_check_all);
        checkAll.setOncheckListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up images added on PicPreViewActivity.
        refresh();
    }

    private void refresh() {
        adapter.setData(null, saver.getImagesByGroup(groupId), -1);
        setSelectMode(false);
    }

    private void setSelectMode(boolean on) {
        selectMode = on;
        adapter.setSelectMode(on);
    }

    @Override
    public void onItemOpened(Object item) {
        // Every shown image is passed, not only the tapped one. position is the tapped item's
        // index, or -1 if the item is not among the adapter's items.
        ArrayList<Parcelable> images = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The cast relies on the adapter's items being SelectableHideImage, which must be
            // Parcelable to go into the list.
            images.add((SelectableHideImage) adapter.getItem(i));
        }
        startActivity(new Intent(this, PhotoPreViewActivity.class).putParcelableArrayListExtra("images", images)
                .putExtra("position", images.indexOf(item)));
    }

    @Override
    public void onItemChecked(Selectable item) {
        setSelectMode(true);
        adapter.selectItem(item);
        onSelectAllChanged(true);
    }

    @Override
    public void onSelectAllChanged(boolean all) {
        checkAll.setCheckedNoAnim(all);
    }

    @Override
    public void onCheck(CheckBox cb, boolean isChecked) {
        // Tapping check-all outside selection mode first switches the adapter into select mode,
        // then checks or unchecks every image.
        if (!selectMode) {
            setSelectMode(true);
        }
        adapter.selectAll(isChecked);
    }

    @Override
    public void onBackPressed() {
        // The first back press leaves selection mode; a second press closes the screen.
        if (selectMode) {
            setSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.pic_btn_add:
                startActivity(new Intent(this, PicPreViewActivity.class).putExtra("beyondGroupId", groupId));
                break;
            case R.id.pic_btn_restore:
                // Each checked image goes to the saver, and refresh then reloads from the saver
                // and ends selection mode.
                for (Object image : adapter.getCheckedItems()) {
                    saver.restoreImage((HideImage) image);
                }
                refresh();
                break;
            case R.id.pic_btn_delete:
                for (Object image : adapter.getCheckedItems()) {
                    saver.deleteImage((HideImage) image);
                }
                refresh();
                break;
        }
    }
}

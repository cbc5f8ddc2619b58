package com.fendenor.applock.files.activity;

import com.dotools.applock.R;
import com.fendenor.applock.data.HideImage;
import com.fendenor.applock.files.adapter.FileSelectionListener;
import com.fendenor.applock.files.adapter.ImageFileAdapter;
import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.files.widget.BGridView;
import com.fendenor.applock.service.HideImageSaver;
import com.gc.materialdesign.views.CheckBox;

import java.util.List;

/**
 * Picks device pictures; the checked ones are hidden into the group given as beyondGroupId.
 */
public class PicPreViewActivity extends BaseFilePreViewActivity implements FileSelectionListener {
    ImageFileAdapter adapter;
    private HideImageSaver saver;
    private BGridView gridView;
    private CheckBox checkAll;

    @Override
    void initLayout() {
        setContentView(R.layout.activity_pic_preview);
        gridView = (BGridView) findViewById(R.id.hide_view_list);
        checkAll = (CheckBox) findViewById(R.id.pic_check_all);
        checkAll.setOncheckListener(new PicCheckListener(this));
    }

    @Override
    void initData() {
        saver = new HideImageSaver(this);
        // The cell width comes from the window, so the grid's columns fit the screen.
        adapter = new ImageFileAdapter(this, this, gridView.calculateColumnWidth(getWindowManager(), 4, 4));
        List<HideImage> images = saver.queryDeviceImages();
        // Cells show newPathUrl: until hidden, that is the picture itself.
        for (HideImage image : images) {
            image.setNewPathUrl(image.getOldPathUrl());
        }
        adapter.setData(null, images, -1);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        super.initViews();
        showTitle(R.string.pic_title_pick);
        // In select mode a tap checks a picture.
        adapter.setSelectMode(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    void hideFile() {
        // Every checked picture is tagged with the target group before the whole list is saved at
        // once. groupId is cast to int, as setBeyondGroupId takes it.
        List<HideImage> checked = adapter.getCheckedItems();
        for (HideImage image : checked) {
            image.setBeyondGroupId((int) groupId);
        }
        saver.hideImages(checked);
    }

    // Taps only toggle checks in select mode, so nothing opens or starts a selection here.
    @Override
    public void onItemOpened(Object item) {
    }

    @Override
    public void onItemChecked(Selectable item) {
    }

    /**
     * Sets the check-all box without animation so it matches the adapter, then reports the state
     * through onCheckStateChanged.
     */
    @Override
    public void onSelectAllChanged(boolean all) {
        checkAll.setCheckedNoAnim(all);
        onCheckStateChanged(all);
    }
}

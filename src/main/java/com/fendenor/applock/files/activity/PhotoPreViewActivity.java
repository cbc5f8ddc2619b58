/*
 * Shows a pager of hidden pictures taken from the intent, starting at the given page, with back
 * and options buttons whose listener classes call back into handleBackClick and
 * handleOptionsClick. The adapter and pager fields are set in onCreate and read later by the
 * options handler, so both handlers depend on onCreate having run first.
 */
package com.fendenor.applock.files.activity;

import android.os.Bundle;
import android.view.View;

import com.dotools.applock.R;
import com.fendenor.applock.files.entity.SelectableHideImage;
import com.fendenor.applock.files.widget.HackyViewPager;
import com.fendenor.applock.ui.BaseActivity;
import com.gc.materialdesign.widgets.Dialog;

/**
 * Pages through the hidden pictures given as "images" from "position"; a tap on a picture shows
 * or hides the controls.
 */
public class PhotoPreViewActivity extends BaseActivity {
    /**
     * Package-visible, unlike the other fields, so other code in this package can reach it.
     */
    View controlsView;
    private HackyViewPager viewPager;
    private PhotoPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        controlsView = findViewById(R.id.photo_controls);
        findViewById(R.id.photo_btn_back).setOnClickListener(new PhotoBackListener(this));
        findViewById(R.id.photo_btn_options).setOnClickListener(new PhotoOptionsListener(this));
        // The adapter receives whatever the "images" extra holds, which is null when the intent
        // carries none.
        adapter = new PhotoPagerAdapter(this, getIntent().getParcelableArrayListExtra("images"));
        viewPager = (HackyViewPager) findViewById(R.id.photo_pager);
        viewPager.setAdapter(adapter);
        // Set after the adapter so the pager has pages to move to; a missing "position" opens the
        // first picture, index 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    void handleBackClick() {
        finish();
    }

    /**
     * The options dialog: the shown picture's name, where it came from and its size.
     */
    void handleOptionsClick() {
        // The current pager index picks the item from the adapter's list, so the dialog describes
        // the picture in view; the cast expects every item to be a SelectableHideImage.
        SelectableHideImage image = (SelectableHideImage) adapter.getItems().get(viewPager.getCurrentItem());
        // The details string receives the original path and then the size as its format arguments,
        // in that order.
        Dialog dialog = new Dialog(this, image.getDisplayName(), getString(R.string.pic_details, image.getOldPathUrl(), image.getSize()));
        dialog.addAcceptButton(android.R.string.ok, new PhotoDialogOkListener(this, dialog));
        dialog.addCancelButton(android.R.string.cancel, new PhotoDialogCancelListener(this, dialog));
        dialog.show();
    }
}

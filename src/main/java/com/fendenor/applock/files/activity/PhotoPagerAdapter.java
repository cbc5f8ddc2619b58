package com.fendenor.applock.files.activity;

import android.support.v4.view.av;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.fendenor.applock.files.entity.SelectableHideImage;

import java.util.List;

/**
 * Pager over hidden images. Each page is a new view built when requested.
 */
class PhotoPagerAdapter extends av {
    final PhotoPreViewActivity activity;

    protected final f_2 imageLoader;
    private List items;
    d_2 displayOptions;

    @Override // android.support.v4.view.av
    public int b() {
        // A null list counts as zero pages.
        return this.items != null ? this.items.size() : 0;
    }

    public PhotoPagerAdapter(PhotoPreViewActivity photoPreViewActivity, List items) {
        this.activity = photoPreViewActivity;
        // One set of display options is built once and reused for every page.
        d_2 imgOptions = new e_2().a(true).b(false).a();
        this.imageLoader = f_2.a();
        this.items = items;
        this.displayOptions = imgOptions;
    }

    public View createPhotoView(ViewGroup container, int position) {
        c.a.a.a.d photoView = new c.a.a.a.d(container.getContext());
        if (this.items != null) {
            this.imageLoader.a(com.b.a.b.d.c_2.THUMBNAIL.b(((SelectableHideImage) this.items.get(position)).getNewPathUrl()), photoView, this.displayOptions);
        }
        // -1, -1 means MATCH_PARENT in both width and height.
        container.addView(photoView, -1, -1);
        // Both a plain click and a view tap toggle the controls, so taps on any part of the photo
        // work.
        photoView.setOnClickListener(new PhotoTapToggleListener(this));
        photoView.setOnViewTapListener(new PhotoViewTapListener(this));
        return photoView;
    }

    @Override // android.support.v4.view.av
    public Object a(ViewGroup container, int position) {
        return createPhotoView(container, position);
    }

    @Override // android.support.v4.view.av
    public void a(ViewGroup container, int position, Object object) {
        // Pages are not recycled; the view is simply removed.
        container.removeView((View) object);
    }

    @Override // android.support.v4.view.av
    public boolean a(View view, Object object) {
        return view == object;
    }

    // -2 makes the pager rebuild every page when the data changes
    @Override // android.support.v4.view.av
    public int a(Object object) {
        return -2;
    }

    public List getItems() {
        return this.items;
    }

    public void setItems(List items) {
        // Replaces the list and notifies the pager, which rebuilds every page because positions
        // are reported as changed.
        this.items = items;
        c();
    }
}

/*
 * Pager adapter that shows hidden images full screen, one zoomable PhotoView per page. The pager
 * calls instantiateItem, which builds the view, starts loading the image from its stored path and
 * adds the view to the container. destroyItem later removes that same view, and isViewFromObject
 * matches it by identity. Taps on a page toggle the activity's controls view through two
 * listeners, and setItems swaps the list and makes every page rebuild.
 */
package com.fendenor.applock.files.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fendenor.applock.files.entity.SelectableHideImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import uk.co.senab.photoview.PhotoView;

import java.util.List;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoPreViewActivity activity;

    protected final ImageLoader imageLoader;
    private List items;
    DisplayImageOptions displayOptions;

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return this.items != null ? this.items.size() : 0;
    }

    public PhotoPagerAdapter(PhotoPreViewActivity photoPreViewActivity, List items) {
        this.activity = photoPreViewActivity;
        // Images are cached in memory only, never on disk.
        DisplayImageOptions imgOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false).build();
        this.imageLoader = ImageLoader.getInstance();
        this.items = items;
        this.displayOptions = imgOptions;
    }

    public View createPhotoView(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        if (this.items != null) {
            this.imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(((SelectableHideImage) this.items.get(position)).getNewPathUrl()), photoView, this.displayOptions);
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnClickListener(new PhotoTapToggleListener(this));
        photoView.setOnViewTapListener(new PhotoViewTapListener(this));
        // The returned view is the page key that destroyItem and isViewFromObject later receive.
        return photoView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPhotoView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // POSITION_NONE makes the pager rebuild every page when the data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public List getItems() {
        return this.items;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

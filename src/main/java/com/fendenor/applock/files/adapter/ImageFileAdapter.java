/*
 * Shows hidden images and image folders as square grid cells, and loads thumbnails from their file
 * paths through Universal Image Loader. In select mode a tap on an image flips its check and shows
 * or hides a tick mark. Otherwise taps and long presses go to image listeners built with this
 * adapter. Folder cells show a folder icon and open on a tap, and reset stops the loader and drops
 * it.
 */
package com.fendenor.applock.files.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dotools.applock.R;
import com.fendenor.applock.files.entity.SelectableHideImage;
import com.fendenor.applock.files.entity.SelectableImageGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

/**
 * 图片隐藏的适配器
 */
public class ImageFileAdapter extends FileAdapterBase {

    /** 图片加载工具类 */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Each load shows default_picture while loading, for an empty URI and on failure, and caches
     * the results in memory and on disk.
     */
    DisplayImageOptions displayOptions  = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_picture).showImageForEmptyUri(R.drawable.default_picture)
            .showImageOnFail(R.drawable.default_picture).cacheInMemory(true).cacheOnDisk(true).build();
    /** grid 参数，网格布局的必须参数 */
    private AbsListView.LayoutParams gridParams;

    public ImageFileAdapter(Context context, FileSelectionListener listener, int gridSize) {
        super(context, listener);
        // Every cell is gridSize by gridSize pixels, applied when the cell is first inflated.
        this.gridParams = new AbsListView.LayoutParams(gridSize, gridSize);
    }

    @Override
    public void reset() {
        super.reset();
        // When the base constructor calls reset, this class's field initializers have not run yet.
        // imageLoader is still null, so the loader is skipped here, and the initializer then
        // assigns it.
        if(this.imageLoader != null) {
            this.imageLoader.stop();
            this.imageLoader = null;
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        PictureHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_file_hide_pic, null);
            holder = new PictureHolder(this);
            holder.picture = view.findViewById(R.id.item_file_pic);
            holder.okMark = view.findViewById(R.id.item_file_ok);
            holder.preview = (ImageView) view.findViewById(R.id.img_pre_preview);
            view.setTag(holder);
            // Layout params are set only on inflate, because a recycled cell keeps them.
            view.setLayoutParams(gridParams);
        }
        this.bindView(view, index);
        return view;
    }

    @Override
    protected void bindView(View view, int index) {
        PictureHolder holder = (PictureHolder)view.getTag();
        // Cleared first so a recycled cell does not show its previous image while the new one
        // loads.
        holder.preview.setImageBitmap(null);
        Object item = this.getItem(index);
        holder.item = item;
        if(item instanceof SelectableHideImage) {
            SelectableHideImage hiddenImage = (SelectableHideImage) item;
            // The stored path is wrapped with the loader's file scheme so the image is read from
            // local storage.
            this.imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(hiddenImage.getNewPathUrl()), holder.preview, this.displayOptions);
            if (this.selectMode) {
                holder.okMark.setVisibility(hiddenImage.isChecked() ? View.VISIBLE : View.GONE);
                // Listeners are replaced on each bind, so a recycled cell never keeps the handlers
                // of another mode or item.
                view.setOnClickListener(new ImageToggleListener(this, hiddenImage, holder));
                view.setOnLongClickListener(null);
            }else {
                holder.okMark.setVisibility(View.GONE);
                view.setOnClickListener(new ImageClickListener(this, index));
                view.setOnLongClickListener(new ImageLongClickListener(this, hiddenImage));
            }
        }else if(item instanceof SelectableImageGroup){
            SelectableImageGroup group = (SelectableImageGroup)item;
            holder.okMark.setVisibility(View.GONE);
            holder.preview.setImageResource(R.drawable.folder);
            // A tap opens the folder; the long press that a recycled image cell held is cleared.
            view.setOnClickListener(new ImageFolderClickListener(this, group));
            view.setOnLongClickListener(null);
        }
    }

    @Override
    public void setData(List folders, List files, int selectedIndex) {
        // Follows the same order as the file browser: wrap the raw lists, store the selection
        // position, then redraw.
        this.folders = SelectableImageGroup.fromGroupImageList(folders);
        this.files = SelectableHideImage.fromHideImageList(files);
        this.setSelectedPosition(selectedIndex);
        this.notifyDataSetChanged();
    }
}

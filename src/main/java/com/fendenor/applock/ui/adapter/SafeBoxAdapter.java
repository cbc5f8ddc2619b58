/*
 * Shows one row per kind of hidden content, each with the count its manager reports, and opens the
 * matching screen on tap. The row position doubles as the kind. Position 0 goes to
 * HidePicActivity, and any other position is passed to HideListActivity as the "kind" extra. The
 * four managers are created once and queried on every bind.
 */
package com.fendenor.applock.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.files.activity.HideListActivity;
import com.fendenor.applock.files.activity.HidePicActivity;
import com.fendenor.applock.service.AudioHideManager;
import com.fendenor.applock.service.HiddenVideoManager;
import com.fendenor.applock.service.HideFileManager;
import com.fendenor.applock.service.HideImageSaver;

/**
 * The private tab's rows: pictures, then the kinds of HideListActivity in their order, each with
 * its hidden count; a tap opens that kind's hidden list.
 */
public class SafeBoxAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The row order; its length sets the row count.
     */
    private static final int[] NAMES = {R.string.h_box_pictures, R.string.h_box_videos, R.string.h_box_audio, R.string.h_box_files};

    private final Context context;
    private final HideImageSaver imageSaver;
    private final HiddenVideoManager videoManager;
    private final AudioHideManager audioManager;
    private final HideFileManager fileManager;

    public SafeBoxAdapter(Context context) {
        this.context = context;
        this.imageSaver = new HideImageSaver(context);
        this.videoManager = new HiddenVideoManager(context);
        this.audioManager = new AudioHideManager(context);
        this.fileManager = new HideFileManager(context);
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Counts are read on every bind, so hiding done elsewhere shows once the list is redrawn.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_safebox, parent, false);
        int count;
        // A position equal to HideListActivity.KIND_VIDEO or KIND_AUDIO reads that manager. Any
        // other position besides 0 counts hidden files.
        switch (position) {
            case 0:
                count = imageSaver.count();
                break;
            case HideListActivity.KIND_VIDEO:
                count = videoManager.count();
                break;
            case HideListActivity.KIND_AUDIO:
                count = audioManager.getHiddenCount();
                break;
            default:
                count = fileManager.count();
        }
        ((TextView) view.findViewById(R.id.safebox_name)).setText(NAMES[position]);
        ((TextView) view.findViewById(R.id.safebox_count)).setText(String.valueOf(count));
        // The tag carries the position to onClick, and this adapter is the click listener for
        // every row.
        view.setTag(position);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        Intent intent = position == 0
                ? new Intent(context, HidePicActivity.class)
                : new Intent(context, HideListActivity.class).putExtra("kind", position);
        context.startActivity(intent);
    }
}

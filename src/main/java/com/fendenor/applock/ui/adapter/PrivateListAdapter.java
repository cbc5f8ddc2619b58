/*
 * Adapts a list of LookMyPrivate records to rows. Each row shows the record's date, the app named
 * by its resolver package and a photo loaded by Universal Image Loader. The list is raw-typed, so
 * any element that is not a LookMyPrivate fails at getView's cast.
 */
package com.fendenor.applock.ui.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.data.LookMyPrivate;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The intrusion log: each record's date, the app it happened in (its resolver) and its photo.
 */
public class PrivateListAdapter extends BaseAdapter {

    private final List list;
    private final Context context;
    /**
     * Minute precision; seconds are not shown.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Records without a photo path, and photos that fail to load, both show default_picture.
     * Loaded images are kept in the memory cache.
     */
    private final DisplayImageOptions photoOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_picture).showImageOnFail(R.drawable.default_picture)
            .cacheInMemory(true).build();

    public PrivateListAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_lookmyprivate, parent, false);
        }
        LookMyPrivate record = (LookMyPrivate) getItem(position);
        ((TextView) view.findViewById(R.id.private_date)).setText(dateFormat.format(record.getLookDate()));
        TextView appName = (TextView) view.findViewById(R.id.private_app_name);
        ImageView appIcon = (ImageView) view.findViewById(R.id.private_app_icon);
        PackageManager manager = context.getPackageManager();
        // When the resolver package is not installed, the row shows the raw package name. The icon
        // is cleared so a recycled row does not keep the previous app's icon.
        try {
            ApplicationInfo info = manager.getApplicationInfo(record.getResolver(), 0);
            appName.setText(info.loadLabel(manager));
            appIcon.setImageDrawable(info.loadIcon(manager));
        } catch (PackageManager.NameNotFoundException e) {
            appName.setText(record.getResolver());
            appIcon.setImageDrawable(null);
        }
        String photo = record.getPicPath() == null ? null : ImageDownloader.Scheme.FILE.wrap(record.getPicPath());
        ImageLoader.getInstance().displayImage(photo, (ImageView) view.findViewById(R.id.private_photo), photoOptions);
        return view;
    }
}

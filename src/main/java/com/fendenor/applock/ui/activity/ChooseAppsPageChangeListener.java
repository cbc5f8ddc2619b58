/*
 * Shows which page of the ChooseAppsActivity pager is current through the activity's pagerPoints
 * image list. On each page selection every dot is set back to the green drawable, and then the dot
 * at the new position is set to white; scroll events are ignored.
 */
package com.fendenor.applock.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dotools.applock.R;

import java.util.Iterator;

class ChooseAppsPageChangeListener implements ViewPager.OnPageChangeListener {

    final ChooseAppsActivity activity;

    ChooseAppsPageChangeListener(
            ChooseAppsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(
            int state) {
    }

    @Override
    public void onPageScrolled(
            int position,
            float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(
            int position) {
        // Every dot is reset first so that only the selected one stays white; with an empty list
        // the loop exits at once.
        Iterator iter = this.activity.pagerPoints.iterator();
        do {
            if (!iter.hasNext()) {
                break;
            }
            ImageView view = (ImageView) iter.next();
            view.setImageResource(R.drawable.pager_point_green);
        } while (true);
        // If position has no matching dot, get throws and the catch leaves all dots green.
        try {
            ImageView view = this.activity.pagerPoints.get(position);
            view.setImageResource(R.drawable.pager_point_white);
        } catch (Exception e) {
        }
    }
}

package com.titan.common.ui;

import android.os.Bundle;

/**
 * One tab of a TabbedBaseActivity: its title, icon (-1 for none) and the fragment it shows.
 */
public class TabItem {
    public final String title;
    public final Class fragment;
    /**
     * Together with the tab's index, this names the fragment in the FragmentManager.
     */
    public final String tag;
    public final int icon;
    public final Bundle args;

    public TabItem(String title, Class fragment, String tag, int icon, Bundle args) {
        this.title = title;
        this.fragment = fragment;
        this.tag = tag;
        this.icon = icon;
        this.args = args;
    }
}

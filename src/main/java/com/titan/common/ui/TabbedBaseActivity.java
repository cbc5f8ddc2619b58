/*
 * Hosts one fragment for each tab and switches between them through a row of tab buttons. onCreate
 * sets the subclass's layout, finds tab_bar, installs the tab list through addTabs, then shows the
 * default tab. Each button carries its tab index, which onClick passes to showTab. showTab hides
 * the current fragment and shows or creates the chosen one, looked up by tagOf, so a fragment is
 * made once and kept across switches. currentTab and the tab list are shared by these methods.
 */
package com.titan.common.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dotools.applock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of tabs: the layout of getLayoutId() holds a tab_bar, where a button is made for each
 * tab, and a tab_content, where the chosen tab's fragment is shown.
 */
public abstract class TabbedBaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    protected int currentTab = -1;
    private List<TabItem> tabs;
    private ViewGroup tabBar;

    protected abstract int getLayoutId();

    protected int getDefaultTab() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        tabBar = (ViewGroup) findViewById(R.id.tab_bar);
        addTabs(new ArrayList<TabItem>());
        showTab(getDefaultTab());
    }

    /**
     * Makes a button in the tab bar for each tab of the list.
     */
    public void addTabs(List list) {
        // showTab and tagOf later read the TabItem from this list by index; buttons are appended
        // to any already in the bar.
        tabs = list;
        for (int i = 0; i < tabs.size(); i++) {
            TabItem item = tabs.get(i);
            TextView button = new TextView(this);
            button.setText(item.title);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundResource(R.drawable.tab_background);
            if (item.icon != -1) {
                button.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
            }
            // The index stored here is what onClick reads back to pick the tab.
            button.setTag(Integer.valueOf(i));
            button.setOnClickListener(this);
            // Zero width with weight 1 makes the buttons share the bar evenly.
            tabBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void onClick(View v) {
        // Only views directly in the tab bar switch tabs; any other view using this listener is
        // ignored.
        if (v.getParent() == tabBar) {
            showTab(((Integer) v.getTag()).intValue());
        }
    }

    /**
     * Shows the tab's fragment, made on first use, and hides the one shown before.
     */
    protected void showTab(int index) {
        // Tapping the tab already shown changes nothing.
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(manager.findFragmentByTag(tagOf(currentTab)));
        }
        Fragment fragment = manager.findFragmentByTag(tagOf(index));
        if (fragment == null) {
            TabItem item = tabs.get(index);
            // The fragment is made from its class name and args under its tag, and later switches
            // show it again instead of making a new one.
            transaction.add(R.id.tab_content, Fragment.instantiate(this, item.fragment.getName(), item.args), tagOf(index));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        // Running the commit at once means findFragmentByTag sees the new fragment on the next
        // switch.
        manager.executePendingTransactions();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Only the chosen button is marked selected, so the selected state of tab_background
            // can show it.
            tabBar.getChildAt(i).setSelected(i == index);
        }
        currentTab = index;
    }

    private String tagOf(int index) {
        // The index is appended, as in "home#0", so two tabs with the same tag still get different
        // fragments.
        return tabs.get(index).tag + "#" + index;
    }
}

/*
 * Shows the settings screen as a list. loadSettingItems builds eleven ThemeStyle rows in a fixed
 * order, and setupListView hands that list to a SettingListAdapter on the ListView. onCreate must
 * call them in that order, because the adapter is built from settingItems, which is still null
 * before loading. The menu button simply finishes.
 */
package com.fendenor.applock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.model.ThemeStyle;
import com.fendenor.applock.ui.BaseActivity;
import com.fendenor.applock.ui.adapter.SettingListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

	/**
	 * Set to this in onCreate and passed to the adapter as its context.
	 */
	private SettingActivity activity;

	private ListView settingList;

	private SettingListAdapter settingAdapter;
	/**
	 * Raw list of ThemeStyle rows; the order they are added is the order the adapter receives.
	 */
	private List settingItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appsetting);
		// Hands the root layout to the base class before any rows are built.
		this.setRootView(findViewById(R.id.layout_setting));
		activity = this;
		this.loadSettingItems();
		this.setupListView();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_menu:
			this.finish();
			break;
		default:
			break;
		}
		// Runs after the switch for every click, including after finish().
		super.onClickEvent(v);
	}


	private void setupListView() {
		this.settingList = (ListView) findViewById(R.id.appsettinglistview);
		this.settingAdapter = new SettingListAdapter(activity, this.settingItems);
		this.settingList.setAdapter(this.settingAdapter);

	}
	private void loadSettingItems()
	{
		// A new list is created on each call, so repeated calls replace the rows rather than
		// append to them.
		this.settingItems = new ArrayList();
		// The first constructor argument differs on every row. The two rows whose last argument is
		// 4 (this one and title_set_advanced) pass -1 for both detail strings. The others pass a
		// title and two detail strings.
		this.settingItems.add(new ThemeStyle(0, -1, R.string.title_set_normal, -1, -1, 4));
		this.settingItems.add(new ThemeStyle(1, -1, R.string.server_startlock_title, R.string.server_startlock_detail,R.string.server_unlock_detail, 0));
		this.settingItems.add(new ThemeStyle(3, -1, R.string.pwdsetting_modify_title, R.string.pwdsetting_modify_detail,R.string.pwdsetting_modify_detail, 1));
		this.settingItems.add(new ThemeStyle(4, -1, R.string.pwdsetting_secret_title, R.string.pwdsetting_secret_detail,R.string.pwdsetting_secret_detail, 1));
		this.settingItems.add(new ThemeStyle(20, -1, R.string.title_set_advanced, -1,-1, 4));
		this.settingItems.add(new ThemeStyle(5, -1, R.string.pwdsetting_advance_uninstallapp_title, R.string.pwdsetting_advance_uninstallapp_title,R.string.pwdsetting_advance_uninstallapp_title, 1));
		this.settingItems.add(new ThemeStyle(23, -1, R.string.pwdsetting_advance_tipsnewapp_title, R.string.pwdsetting_advance_tipsnewapp_title,R.string.pwdsetting_advance_tipsnewapp_title, 0));
		this.settingItems.add(new ThemeStyle(21, -1, R.string.pwdsetting_advance_aoturecordpic__title, R.string.pwdsetting_advance_aoturecordpic__detail,R.string.pwdsetting_advance_noaoturecordpic__detail, 0));
		this.settingItems.add(new ThemeStyle(22, -1, R.string.pwdsetting_advance_playwarringsound__title, R.string.pwdsetting_advance_playwarringsound__detail,R.string.pwdsetting_advance_noplaywarringsound__detail, 0));
		this.settingItems.add(new ThemeStyle(24, -1, R.string.pwdsetting_advance_allowleave_title, R.string.pwdsetting_advance_allowleave_detail,R.string.pwdsetting_advance_noallowleave_detail, 0));
		// The only row whose final argument is 2.
		this.settingItems.add(new ThemeStyle(25, -1, R.string.pwdsetting_advance_allowleavetime_title, R.string.pwdsetting_advance_allowleavetime_detail_30second,R.string.pwdsetting_advance_allowleavetime_detail_30second, 2));
	}
}

/*
 * Lists the saved Wi-Fi lock rules. A new adapter is built from the repository in each onResume,
 * so rules changed in the editor show on return. The add button opens WifiLockEditActivity when
 * Wi-Fi is on, and otherwise shows a dialog that offers to turn it on. The switch listener, the
 * touch listener and the adapter each receive this activity and reach its repository and service
 * fields through it.
 */
package com.fendenor.applock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.service.WifiLockAppService;
import com.fendenor.applock.service.WifiLockRepository;
import com.fendenor.applock.ui.BaseActivity;
import com.gc.materialdesign.widgets.Dialog;

/**
 * The Wi-Fi rules: each with its switch; a long press shows its edit bar.
 */
public class WifiLockMgrActivity extends BaseActivity {

	/**
	 * Set to this activity in onCreate, and null before that runs.
	 */
	WifiLockMgrActivity activity;

	private ListView listView;

	WifiLockRepository wifiLockService;
	WifiLockAppService lockService;

	WifiLockMgrAdapter lockAdapter;

	WifiLockMgrSwitchListener lockCheckListener = new WifiLockMgrSwitchListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wifilock_mgr);
		activity = this;
		this.listView = ((ListView) this.findViewById(R.id.listview));
		// layout_none is shown in place of the list whenever the adapter has no rules.
		this.listView.setEmptyView(findViewById(R.id.layout_none));
		this.wifiLockService = new WifiLockRepository(activity);
		this.lockService = new WifiLockAppService(activity);
		this.listView.setOnTouchListener(new WifiLockMgrTouchListener(this));
	}

	@Override
	protected void onResume() {
		// Rules are read again on every resume, not just once in onCreate.
		this.lockAdapter = new WifiLockMgrAdapter(this, this.activity, this.wifiLockService.getAll());
		this.listView.setAdapter(this.lockAdapter);
		super.onResume();
	}

	/**
	 * The rule's network is picked among the configured ones, which Wi-Fi must be on to list.
	 */
	private void openEditor() {
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifi.isWifiEnabled()) {
			startActivity(new Intent(this.activity, WifiLockEditActivity.class));
			return;
		}
		// The accept listener gets the dialog as well as this activity.
		Dialog dialog = new Dialog(this.activity, getString(R.string.wifi_off_title), getString(R.string.wifi_off_text));
		dialog.addAcceptButton(R.string.dialog_open_btn, new WifiEnableClickListener(this, dialog));
		dialog.addCancelButton(R.string.cancel, null);
		dialog.show();
	}

	@Override
	public void onClickEvent(View v) {
		if (v.getId() == R.id.btn_add_wifilock) {
			openEditor();
		}
		// Every click, including the add button, is also passed on to BaseActivity.
		super.onClickEvent(v);
	}
}

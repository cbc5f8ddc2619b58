/*
 * Shows a help screen whose back button closes it. Its start button turns the help off, opens
 * ChooseAppsActivity with "app_list_flag" 3 and the lock_user name, and closes this screen.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dotools.applock.R;
import com.fendenor.applock.image.LocaleUtil;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.ui.BaseActivity;

/**
 * 访客设置介绍
 */
public class UserHelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_help);
	}

	@Override
	protected void onResume() {
		if (LocaleUtil.isChinese()) {
			ImageView tipImage = (ImageView) findViewById(R.id.iv_tips);
			tipImage.setImageResource(R.drawable.guest_pic_cn);
		}
		super.onResume();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_none:
			// Disabled before leaving, and finish() follows startActivity, so going back from the
			// chooser skips this screen.
			LockManager.setUserHelpEnabled(false);
			Intent intent = new Intent(this, ChooseAppsActivity.class);
			intent.putExtra("app_list_flag", 3);
			intent.putExtra("model_name", getString(R.string.lock_user));
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
		super.onClickEvent(v);
	}
}

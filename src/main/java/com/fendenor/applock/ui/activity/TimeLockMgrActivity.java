/*
 * Lists every stored time lock and opens the editor for new ones. onResume rebuilds the store, the
 * manager and the adapter from getAll() each time, so returning from TimeLockEditActivity shows
 * the current records. It reveals the empty-state layout when the adapter has no rows. The add
 * button and the empty-state button both open the editor without an id, which starts a new lock.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.image.LocaleUtil;
import com.fendenor.applock.service.TimeLockManager;
import com.fendenor.applock.service.TimeManagerStore;
import com.fendenor.applock.ui.BaseActivity;

/**
 * 时间模式管理
 */
public class TimeLockMgrActivity extends BaseActivity {

	TimeLockMgrActivity activity;

	private ListView listView;
	private View emptyView;

	TimeManagerStore timeLockService;
	TimeLockManager lockService;

	LockListAdapter lockAdapter;

	CompoundButton.OnCheckedChangeListener lockCheckListener = new LockCheckListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timelock_mgr);
		activity = this;
		this.listView = ((ListView)this.findViewById(R.id.listview));
		this.emptyView = findViewById(R.id.layout_none);
	}

	@Override
	protected void onResume() {
		// Chinese locales swap in a localized tip image.
		if (LocaleUtil.isChinese()) {
			ImageView tipImage = (ImageView) findViewById(R.id.iv_tips);
			tipImage.setImageResource(R.drawable.time_pic_cn);
		}
		this.timeLockService = new TimeManagerStore(activity);
		this.lockService = new TimeLockManager(this.activity);

		this.lockAdapter = new LockListAdapter(this, this.activity, this.timeLockService.getAll());
		this.listView.setAdapter(this.lockAdapter);
		this.listView.setOnTouchListener(new ListTouchListener(this));

		// The empty-state view follows the adapter's row count from this resume.
		if (this.lockAdapter.getCount() == 0)
			this.emptyView.setVisibility(View.VISIBLE);
		else {
			// INVISIBLE hides the empty view but keeps its layout space.
			this.emptyView.setVisibility(View.INVISIBLE);
		}
		super.onResume();
	}

	private void openEditor() {
		startActivity(new Intent(this.activity, TimeLockEditActivity.class));
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				this.finish();
				break;
			case R.id.btn_add_timelock:
				this.openEditor();
				break;
			case R.id.btn_none:
				this.openEditor();
				break;
			default:
				break;
		}
		super.onClickEvent(v);
	}
}

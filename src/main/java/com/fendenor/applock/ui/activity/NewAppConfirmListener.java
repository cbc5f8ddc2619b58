/*
 * Handles the confirm tap on the new-app tip. It locks the activity's package through the
 * repository, broadcasts the LOCK_SERVICE_REFRESH_DB action, then logs an analytics event.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fendenor.applock.analytics.Analytics;
import com.fendenor.applock.service.AppLockRepository;

class NewAppConfirmListener implements View.OnClickListener {

	final TipsLockActivity activity;
	final AppLockRepository lockRepository;

	NewAppConfirmListener(TipsLockActivity activity, AppLockRepository lockRepository) {
		this.activity = activity;
		this.lockRepository = lockRepository;
	}

	@Override
	public void onClick(View v) {
		lockRepository.lockApp(activity.packageName);
		activity.sendBroadcast(new Intent("LOCK_SERVICE_REFRESH_DB"));
		Analytics.onEventWithLabel(activity, "ni", "nisl");
	}

}

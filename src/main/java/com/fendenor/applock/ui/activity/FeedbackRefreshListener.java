/*
 * Links the swipe-to-refresh gesture to FeedbackActivity, so each pull calls the activity's
 * loadConversation to fetch the conversation again.
 */
package com.fendenor.applock.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FeedbackActivity activity;

    FeedbackRefreshListener(
            FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadConversation();
    }
}

/*
 * Shows a feedback conversation screen: it looks up its views, binds a reply adapter to the list,
 * then syncs the agent's default conversation through a callback object and clears the stored
 * reply count. Send clicks and pull-to-refresh are handled by separate listener classes that each
 * receive this activity.
 */
package com.fendenor.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.ui.BaseActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

public class FeedbackActivity extends BaseActivity{
	ListView replyList;	
	private ImageView sendButton;
	
	private FeedbackAgent feedbackAgent;
	EditText contentEdit;
	SwipeRefreshLayout refreshLayout;
	Handler handler = new FeedbackHandler(this);
	Context context;
	Conversation conversation;
	FeedbackReplyAdapter adapter;
	private final String TAG = FeedbackActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.umeng_fb_activity_conversation);
		setRootView(findViewById(R.id.layout_root));
		context = this;
		
		// Runs before the adapter is set, because replyList is only assigned inside initViews.
		initViews();
		
		feedbackAgent = new FeedbackAgent(this);
		conversation = feedbackAgent.getDefaultConversation();
		
		adapter = new FeedbackReplyAdapter(this);
		
		replyList.setAdapter(adapter);
		// Needs conversation to be assigned above, or sync would be called on null.
		loadConversation();
		resetReplyCount();
	}
  
	private void resetReplyCount(){
		// Opening this screen resets the stored count to zero.
		LockPreferences.setRetryMsgSize(this,0);
		
	}
	private void initViews() {		
		replyList = (ListView)findViewById(R.id.fb_reply_list);
		sendButton = (ImageView)findViewById(R.id.fb_send_btn);
		contentEdit = (EditText) findViewById(R.id.fb_send_content);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
		refreshLayout.setColorScheme(R.color.bg_red,R.color.text_password_wrong ,R.color.lock_bg_blue, R.color.tab_selected);
		sendButton.setOnClickListener(new FeedbackSendClickListener(this));
		refreshLayout.setOnRefreshListener(new FeedbackRefreshListener(this));				
	}
	
	final void loadConversation(){
		conversation.sync(new FeedbackReplyCallback(this));
	}	
	
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {			
		case R.id.btn_menu:
			finish();
			break;
        }
		// Base handling still runs for every view id, even after finish() for the menu button.
		super.onClickEvent(v);
	}
}

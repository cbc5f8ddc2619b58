/*
 * Builds the profile tab, which shows the app version, the lock state and a count of developer
 * replies, and opens the guide, feedback, settings, log and share screens from its rows. Each
 * onStart and onResume rereads the lock flag and the stored reply count, then syncs the feedback
 * conversation. The sync's reply callback adds new replies to the stored count and redraws it. The
 * update row starts a check through UmengUpdateAgent, and the result is reported to
 * onUpdateReturned.
 */
package com.fendenor.applock.ui.activity.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.image.BitmapCache;
import com.fendenor.applock.ui.activity.FeedbackActivity;
import com.fendenor.applock.ui.activity.GuideActivity;
import com.fendenor.applock.ui.activity.LookMyPrivateActivity;
import com.fendenor.applock.ui.activity.SettingActivity;
import com.titan.common.ui.BaseFragment;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.util.List;

/**
 * This fragment passes itself to UmengUpdateAgent.setUpdateListener when an update check starts,
 * and onUpdateReturned below handles the reported status.
 */
public class PersonTabFragment extends BaseFragment implements OnClickListener,UmengUpdateListener
{
	private TextView versionText;
	private TextView replyCountText;
	private TextView lockStatusText;
	/**
	 * Shows the enabled or disabled status icon, and tapping it rereads the lock state.
	 */
	private ImageView logoView;
	/**
	 * This stops a second update check from starting while one is pending. It is cleared only in
	 * onUpdateReturned.
	 */
	private boolean updateChecking;

	private FeedbackAgent feedbackAgent;
	private Conversation feedbackConversation;
	
	String label = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_setting, container,false);
		initViews();
		return rootView;
	}

	private void initViews(){
		versionText = (TextView)findView(R.id.txt_drawer_version_num);
		replyCountText = (TextView)findView(R.id.txt_drawer_info_reply);
		lockStatusText = (TextView)findView(R.id.tv_lock_status);
		logoView = (ImageView)findView(R.id.drawer_logo);
		findView(R.id.slide_app).setOnClickListener(this);
		findView(R.id.slide_check_update).setOnClickListener(this);
		findView(R.id.slide_share).setOnClickListener(this);
		findView(R.id.slide_appsetting).setOnClickListener(this);
		findView(R.id.slide_feedback).setOnClickListener(this);
		findView(R.id.drawer_logo).setOnClickListener(this);
		findView(R.id.slide_interceptlog).setOnClickListener(this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		refreshVersionInfo();
		refreshLockStatus();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refreshLockStatus();
		refreshVersionInfo();
	}
	
	private void refreshLockStatus(){	
		// The label and the icon are always set together, so both views stay in step with the
		// stored flag.
		if(LockPreferences.getAppLockState(context)){
			lockStatusText.setText(R.string.server_startlock_detail);
			logoView.setImageResource(R.drawable.status_icon_enable);
		}else{
			lockStatusText.setText(R.string.server_unlock_detail);
			logoView.setImageResource(R.drawable.status_icon_disable);
		}
	}
	
	private void refreshVersionInfo(){
		AppLockApplication app = AppLockApplication.getInstance();
		versionText.setText(getString(R.string.version_now)+app.getVersionName());
		// The stored count is shown first, so the label is already filled before the sync below
		// reports anything new.
		showReplyCount(LockPreferences.getRetryMsgSize(context));
		// Both onStart and onResume call this, so each call builds a new agent and conversation,
		// replaces the ones held here and registers a new listener.
		feedbackAgent = new FeedbackAgent(context);
		feedbackConversation = feedbackAgent.getDefaultConversation();
		registerReplyListener();
	}
	
	private void registerReplyListener(){
		feedbackConversation.sync(new SyncListener() {
			
			@Override
			public void onReceiveDevReply(List replies) {
				AppLockApplication.getInstance();
				int count = LockPreferences.getRetryMsgSize(context);
				// A null list counts as zero new replies; otherwise the list size is added. For
				// example, a stored 2 plus 3 replies saves and shows 5, and the total only grows
				// here.
				if(replies!=null){
					count += replies.size();
				}
				LockPreferences.setRetryMsgSize(context, count);
				showReplyCount(count);
			}
			
			@Override
			public void onSendUserReply(List replies) {
				
			}
		});
	}
	
	private void showReplyCount(int count){
		// A count of zero clears the label instead of showing zero; any other value fills the
		// received_replies format.
		if(count!=0){
			replyCountText.setText(getString(R.string.received_replies, count));
		}else{
			replyCountText.setText("");
		}		
	}
	
	void showAppPage(){
		startActivity(new Intent(context, GuideActivity.class));
	}
	
	void openFeedback(){
		Intent intent = new Intent(context, FeedbackActivity.class);
	    startActivity(intent);
	}
	void shareApp(){
		// The launcher icon is written to a cache file so that it can go with the share. If the
		// returned path is null, the share is sent as text only.
		String path = BitmapCache.saveToCache(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher), context);
		String shareTitle = getString(R.string.pwdsetting_share_detail);
		// The same string serves as both the chooser title and the subject, and the text is the
		// share template filled with the app name and the download location.
		sendShareIntent(shareTitle, shareTitle, getString(
				R.string.pwdsetting_share_text,
				getString(com.dotools.applock.R.string.app_name),
				"http://downloads.example/applock_share.apk"),path);
	}


	public void sendShareIntent(String title, String subject, String text,String path) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT,subject);
		share.putExtra(Intent.EXTRA_TEXT, text);
		share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (path != null) {
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		}
		// The chooser wraps the intent, so the user picks the target app each time instead of
		// using a default.
		startActivity(Intent.createChooser(share, title));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.slide_app:
			showAppPage();
			break;
		case R.id.slide_feedback:
			openFeedback();
			break;
		case R.id.slide_check_update:
			{
				if(!updateChecking){
					// The check is allowed on any network. Turning auto popup off leaves the
					// result to onUpdateReturned, which shows the update dialog itself.
					UmengUpdateAgent.setUpdateOnlyWifi(false);
					UmengUpdateAgent.setUpdateListener(this);
					UmengUpdateAgent.setUpdateAutoPopup(false);
					UmengUpdateAgent.update(context);
					updateChecking = true;
				}
				// The toast shows on every press, including presses that are ignored while a check
				// is pending.
				Toast.makeText(context, getString(R.string.updating), Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.slide_appsetting:
			{
				Intent intent = new Intent(context, SettingActivity.class);
			    startActivity(intent);
			}
			break;
		case R.id.drawer_logo:
			refreshLockStatus();
			break;
		case R.id.slide_share:
			shareApp();
			break;
		case R.id.slide_interceptlog:
			{
				Intent intent = new Intent(context, LookMyPrivateActivity.class);
			    startActivity(intent);
			}
			break;
		}
	
	}
	@Override
	public void onUpdateReturned(int status, UpdateResponse response) {
		// The flag is cleared before the switch, so any status, including ones not handled below,
		// allows a new check. Unhandled statuses show nothing.
		updateChecking = false;
		// 0: update available, 1: no update, 3: check failed
		switch(status){
		case 3:
			Toast.makeText(context, R.string.update_failed, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(context, R.string.no_update, Toast.LENGTH_SHORT).show();
			break;
		case 0:
			UmengUpdateAgent.showUpdateDialog(context, response);
			break;
		}
		
	}
}

/*
 * Builds the app-lock tab. It shows a list of apps from AppListAdapter under a header with two
 * sort choices, plus a guide panel that asks for usage access. Clicking a sort choice recolors
 * both choices and switches the adapter's sort mode. The grant button opens the system
 * usage-access settings. pendingUsageAccess ties that click to a later onResume, which logs a
 * follow-up event once the guide can be hidden.
 */
package com.fendenor.applock.ui.activity.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.analytics.Analytics;
import com.fendenor.applock.image.UsageStatsHelper;
import com.fendenor.applock.ui.adapter.AppListAdapter;
import com.titan.common.ui.BaseFragment;

public class AppLockTabFragment extends BaseFragment implements OnClickListener {
	
	private AppListAdapter adapter;
	private ListView appList;
	private TextView sortAlphaView;
	private TextView sortDefaultView;
	private Button authButton;
	private FrameLayout guideView;
	
	/**
	 * Set by the grant button and cleared by onResume once the guide is hidden. This logs the
	 * follow-up event at most once per press. If access is still missing on the first return, the
	 * event waits for a later resume.
	 */
	private boolean pendingUsageAccess;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.pager_applock,container,false);
		appList = (ListView)rootView.findViewById(R.id.lv_apps);
		authButton = (Button)rootView.findViewById(R.id.auth_btn);
		guideView = (FrameLayout)rootView.findViewById(R.id.usage_guide_view);
		adapter = new AppListAdapter(context);
		authButton.setOnClickListener(this);
		View header=inflater.inflate(R.layout.pager_applock_header, null);
		sortAlphaView = (TextView)header.findViewById(R.id.sort_alpha);
		sortDefaultView = (TextView)header.findViewById(R.id.sort_default);
		sortAlphaView.setOnClickListener(this);
		sortDefaultView.setOnClickListener(this);
		// The header is added before setAdapter because older platform versions reject
		// addHeaderView afterwards. It takes list position 0, so adapter rows are shifted by one
		// in list callbacks.
		appList.addHeaderView(header);
		appList.setAdapter(adapter);
		appList.setDivider(new ColorDrawable(getResources().getColor(R.color.pager_applock_list_div)));
		appList.setDividerHeight(1);
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// the guide stays visible while usage access is needed but not yet granted
		if(UsageStatsHelper.isUsageAccessRequired(context) && !UsageStatsHelper.hasUsageAccess(getActivity()))
			guideView.setVisibility(View.VISIBLE);
		else{
			guideView.setVisibility(View.GONE);
			if(pendingUsageAccess){
				pendingUsageAccess = false;
				Analytics.onEventWithLabel(context, "um", "ous");
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.sort_default:
			sortAlphaView.setTextColor(getResources().getColor(R.color.pager_applock_header_unselected));
			sortDefaultView.setTextColor(getResources().getColor(R.color.pager_applock_header_selected));
			// The sort_default view selects mode 1 and sort_alpha selects mode 2, and the header
			// colors mark whichever was pressed last.
			adapter.setSortMode(1);
			break;
		case R.id.sort_alpha:
			sortAlphaView.setTextColor(getResources().getColor(R.color.pager_applock_header_selected));
			sortDefaultView.setTextColor(getResources().getColor(R.color.pager_applock_header_unselected));
			adapter.setSortMode(2);
			break;
		case R.id.auth_btn:
			UsageStatsHelper.openUsageAccessSettings(context);
			Analytics.onEventWithLabel(context, "um", "coum");
			pendingUsageAccess = true;
			break;
		}
	}
	
}

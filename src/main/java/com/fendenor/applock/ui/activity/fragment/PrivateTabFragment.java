/*
 * Shows the vault entries from SafeBoxAdapter in a divided list and asks the adapter to rebind its
 * rows on each resume.
 */
package com.fendenor.applock.ui.activity.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dotools.applock.R;
import com.fendenor.applock.ui.adapter.SafeBoxAdapter;
import com.titan.common.ui.BaseFragment;

public class PrivateTabFragment extends BaseFragment {
	
	private SafeBoxAdapter adapter;
	private ListView boxList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		adapter = new SafeBoxAdapter(context);
		rootView = inflater.inflate(R.layout.pager_safebox,container,false);
		boxList = (ListView)rootView.findViewById(R.id.lv_boxes);
		boxList.setAdapter(adapter);
		boxList.setDivider(new ColorDrawable(getResources().getColor(R.color.pager_applock_list_div)));
		// setDivider takes the drawable's intrinsic height, which a ColorDrawable lacks, so the
		// 1-pixel height must be set after it.
		boxList.setDividerHeight(1);
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// the counts change while a vault screen is open
		adapter.notifyDataSetChanged();
	}
	
}

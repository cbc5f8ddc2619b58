/*
 * GridView with the four standard constructors, plus a helper that sizes a three-column grid to
 * the screen width and sets its spacing and margins as a side effect.
 */
package com.fendenor.applock.files.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.GridView;

import com.gc.materialdesign.utils.Utils;

public class BGridView extends GridView {

	public BGridView(Context context) {
		super(context);
	}

	public BGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BGridView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * 用于设定Gridview的最适合尺寸
	 * 
	 * @param winManager
	 * @param hSpacing
	 * @param vSpacing
	 * @return int
	 */
	public int calculateColumnWidth(WindowManager winManager, int hSpacing,
			int vSpacing) {
		@SuppressWarnings("deprecation")
		int screenWidth = winManager.getDefaultDisplay().getWidth();

		// hSpacing sets both the horizontal and the vertical spacing; vSpacing is used only for
		// the four margins.
		int dpSpacing = Utils.dpToPx(hSpacing, getResources());
		int dpVspacing = Utils.dpToPx(vSpacing, getResources());
		android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(dpVspacing, dpVspacing, dpVspacing, dpVspacing);

		setHorizontalSpacing(dpSpacing);
		setVerticalSpacing(dpSpacing);
		// Replaces whatever layout params the view had before with RelativeLayout params.
		setLayoutParams(lp);

		// The screen width, minus both side margins and two column gaps, is split three ways. For
		// example, 1080 px with 24 px margins and 12 px spacing gives (1080-48-24)/3 = 336.
		return (screenWidth - dpVspacing * 2 - dpSpacing * 2) / 3;
	}
}

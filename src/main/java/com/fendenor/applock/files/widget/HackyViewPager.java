/*
 * ViewPager whose touch interception swallows an IllegalArgumentException from the base class
 * instead of letting it propagate.
 */
package com.fendenor.applock.files.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 忽略触摸拦截时抛出的IllegalArgumentException
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			// Returning false leaves the event to the child views for this step of the gesture.
			return false;
		}
	}

}

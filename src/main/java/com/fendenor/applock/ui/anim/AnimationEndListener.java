/*
 * Sets one view's visibility from an animation's start or end callback, picked by the mode passed
 * in. Hiding uses INVISIBLE rather than GONE, so the view keeps its layout space. Modes other than
 * 0 and 1 change nothing.
 */
package com.fendenor.applock.ui.anim;

import android.view.View;
import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener{

	private View targetView;
	// 0 shows the view when the animation starts, 1 hides it when the animation ends
	private int visibilityMode;
	
	public AnimationEndListener(View v,int visibity){
		targetView = v;
		visibilityMode = visibity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if (1 == visibilityMode) {
			targetView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (View.VISIBLE == visibilityMode) {
			targetView.setVisibility(View.VISIBLE);
		}
	}

}

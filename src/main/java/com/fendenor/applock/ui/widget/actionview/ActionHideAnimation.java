package com.fendenor.applock.ui.widget.actionview;

/**
 * Three dots: the menu to open.
 */
public class ActionHideAnimation extends Action {

	public ActionHideAnimation() {
		// Dots on the centre line at heights 0.2, 0.5 and 0.8.
		super(new float[] { 0.5f, 0.2f, 0.5f, 0.2f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.8f, 0.5f, 0.8f });
	}
}

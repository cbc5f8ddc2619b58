package com.fendenor.applock.ui.widget.actionview;

/**
 * A cross: the open menu, to close.
 */
public class ActionShowAnimation extends Action {

	public ActionShowAnimation() {
		// The middle dot stays at the centre, where the dots' middle one is.
		super(new float[] { 0.25f, 0.25f, 0.75f, 0.75f, 0.5f, 0.5f, 0.5f, 0.5f, 0.25f, 0.75f, 0.75f, 0.25f });
	}
}

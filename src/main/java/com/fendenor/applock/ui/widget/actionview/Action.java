package com.fendenor.applock.ui.widget.actionview;

/**
 * What an ActionView draws: three lines, each x1, y1, x2, y2 in a unit square. A line whose ends
 * meet is a dot.
 */
public class Action {

	/**
	 * Always twelve values; ActionView reads twelve from each Action.
	 */
	final float[] lines;

	protected Action(float[] lines) {
		this.lines = lines;
	}
}

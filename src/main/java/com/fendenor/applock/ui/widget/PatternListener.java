package com.fendenor.applock.ui.widget;

import java.util.List;

/**
 * Hears a LockPatternView; the lists hold its cells in the order they were drawn.
 */
public interface PatternListener {

	void onPatternStart();

	void onPatternCleared();

	void onPatternProgress(List pattern);

	/**
	 * Called only when the finger lifts with at least one cell drawn.
	 */
	void onPatternDetected(List pattern);
}

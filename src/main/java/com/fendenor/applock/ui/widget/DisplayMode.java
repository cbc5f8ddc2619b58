/*
 * Two states that set the colours a LockPatternView draws its pattern in.
 */
package com.fendenor.applock.ui.widget;

public enum DisplayMode {
	Correct, Wrong
}

/*
 * Holds attribute-id arrays for four custom views, each followed by index constants. Each constant
 * gives the position of one named attribute within its array. The index constants are declared in
 * name order, not by position, so each value must be checked against its array when the arrays
 * change.
 */
package com.fendenor.applock;

/**
 * Styleable attribute arrays and the indices of their entries.
 */
public final class StyleableIds {
    /**
     * Two entries: av_color uses index 0 and av_action uses index 1.
     */
    public static final int[] ActionView = { 0x7f010000, 0x7f010001 };
    public static final int ActionView_av_action = 1;
    public static final int ActionView_av_color = 0;
    /**
     * Seventeen entries, so the CustomAttributes indices run from 0 to 16 with each used once.
     * Inserting or reordering an entry shifts every index after it, and the constants below must
     * be renumbered to match.
     */
    public static final int[] CustomAttributes = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };
    public static final int CustomAttributes_animate = 14;
    public static final int CustomAttributes_check = 8;
    public static final int CustomAttributes_checkBoxSize = 10;
    public static final int CustomAttributes_clickAfterRipple = 16;
    public static final int CustomAttributes_iconDrawable = 12;
    public static final int CustomAttributes_iconSize = 13;
    public static final int CustomAttributes_max = 3;
    public static final int CustomAttributes_min = 4;
    public static final int CustomAttributes_progress = 6;
    public static final int CustomAttributes_ringWidth = 7;
    public static final int CustomAttributes_rippleBorderRadius = 15;
    public static final int CustomAttributes_rippleColor = 0;
    public static final int CustomAttributes_rippleSpeed = 1;
    public static final int CustomAttributes_showNumberIndicator = 2;
    public static final int CustomAttributes_thumbSize = 11;
    public static final int CustomAttributes_unchecked = 9;
    public static final int CustomAttributes_value = 5;
    /**
     * Nine entries, with indices 0 to 8: aspect is 0 and arrowRedUp is the last, 8.
     */
    public static final int[] LockPatternView = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b };
    public static final int LockPatternView_arrowGreenUp = 7;
    public static final int LockPatternView_arrowRedUp = 8;
    public static final int LockPatternView_aspect = 0;
    public static final int LockPatternView_btnNormal = 2;
    public static final int LockPatternView_btnTouched = 3;
    public static final int LockPatternView_circleGreen = 5;
    public static final int LockPatternView_circleNormal = 4;
    public static final int LockPatternView_circleRed = 6;
    public static final int LockPatternView_line = 1;
    /**
     * Eight entries, with indices 0 to 7: titlePadding is 0 and footerTriangleHeight is 7.
     */
    public static final int[] TitleIndicator = { 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023 };
    public static final int TitleIndicator_clipPadding = 1;
    public static final int TitleIndicator_footerColor = 6;
    public static final int TitleIndicator_footerLineHeight = 5;
    public static final int TitleIndicator_footerTriangleHeight = 7;
    public static final int TitleIndicator_textSizeNormal = 3;
    public static final int TitleIndicator_textSizeSelected = 4;
    public static final int TitleIndicator_titleColor = 2;
    public static final int TitleIndicator_titlePadding = 0;
}

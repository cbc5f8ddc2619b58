package com.fendenor.applock.model;

/**
 * A row of a folder listing: its title, a detail line and the icon state that tells a file from a folder.
 */
public class LockEntry {
    /** A folder: opened on a tap, never checked. */
    public static final int STATE_DISABLED = 0;
    /** A file: can be checked. */
    public static final int STATE_ENABLED = 1;

    private String title;
    private String detail;
    private int iconRes;

    public LockEntry(String title, String detail, int iconRes) {
        this.title = title;
        this.detail = detail;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}

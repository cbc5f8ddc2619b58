package com.fendenor.applock.model;

/**
 * A row of a folder listing: its title, a detail line and the state that tells a file from a folder.
 */
public class LockEntry {
    /** A folder: opened on a tap, never checked. */
    public static final int STATE_DISABLED = 0;
    /** A file: can be checked. */
    public static final int STATE_ENABLED = 1;

    private String title;
    private String detail;
    /**
     * The constructor stores any int as given. Only STATE_DISABLED and STATE_ENABLED have a
     * meaning here.
     */
    private int state;

    public LockEntry(String title, String detail, int state) {
        this.title = title;
        this.detail = detail;
        this.state = state;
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

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

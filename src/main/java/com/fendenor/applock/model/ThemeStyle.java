/*
 * Holds the six int values of one settings row in a mutable bean. The constructor fills them, and
 * getters and setters read or replace them; no value is checked.
 */
package com.fendenor.applock.model;

/**
 * A settings row; type 4 is a section title, 0 a switch, 1 an item that opens something, 2 a value.
 */
public class ThemeStyle {
    private int id;
    private int icon;
    private int title;
    private int detailOn;
    private int detailOff;
    /**
     * The constructor and setType accept any int, so a value other than 0, 1, 2 or 4 is kept as
     * given.
     */
    private int type;

    public ThemeStyle(int id, int icon, int title, int detailOn, int detailOff, int type) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.detailOn = detailOn;
        this.detailOff = detailOff;
        this.type = type;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return this.icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return this.title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getDetailOn() {
        return this.detailOn;
    }

    public void setDetailOn(int detailOn) {
        this.detailOn = detailOn;
    }

    public int getDetailOff() {
        return this.detailOff;
    }

    public void setDetailOff(int detailOff) {
        this.detailOff = detailOff;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

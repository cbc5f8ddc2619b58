/*
 * Plain holder of an app's id, name, package, label, icon path and timestamp, all set together by
 * the constructor and each changeable through its setter; no field is checked or derived.
 */
package com.fendenor.applock.model;

/**
 * An installed app as the lists show it.
 */
public class AppRecord {
    private int id;
    private String name;
    private String packageName;
    private String label;
    private String iconPath;
    /**
     * Set by the caller; this class gives it no unit.
     */
    private long timestamp;

    /**
     * Arguments are stored in the order given; name and label are separate fields with no rule
     * tying them.
     */
    public AppRecord(int id, String name, String packageName, String label, String iconPath, long timestamp) {
        this.id = id;
        this.name = name;
        this.packageName = packageName;
        this.label = label;
        this.iconPath = iconPath;
        this.timestamp = timestamp;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

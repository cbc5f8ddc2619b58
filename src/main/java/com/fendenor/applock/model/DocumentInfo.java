/*
 * One class holds two kinds of record: a file record built by the constructor with name, path,
 * type, extension, parent folder, size and date, and a video record built by forVideo that fills
 * the media fields instead. Fields a kind doesn't use stay null or zero, so callers must know
 * which kind they hold: title, album, artist and duration are unset on file records, and name,
 * extension, parent path and date added on video records.
 */
package com.fendenor.applock.model;

/**
 * A device document, or a video item of the media store.
 */
public class DocumentInfo {
    private int id;
    private String name;
    private String path;
    private String displayName;
    private String mimeType;
    private String extension;
    private String parentPath;
    /**
     * Stays 0 on video records.
     */
    private long dateAdded;
    private long size;
    private String title;
    private String album;
    private String artist;
    /**
     * Set only by forVideo or setDuration; 0 on file records.
     */
    private long duration;

    /**
     * Size comes before dateAdded in the parameters, the reverse of the field order.
     */
    public DocumentInfo(int id, String name, String path, String displayName, String mimeType, String extension, String parentPath, long size, long dateAdded) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.extension = extension;
        this.parentPath = parentPath;
        this.size = size;
        this.dateAdded = dateAdded;
    }

    /**
     * A video item; its parameters have the file constructor's types, so it can't be a second constructor.
     */
    public static DocumentInfo forVideo(int id, String title, String album, String artist, String displayName, String mimeType, String path, long size, long duration) {
        // Starts as an empty file record carrying only the id, then overwrites the video fields;
        // name, extension, parentPath and dateAdded keep their null or zero.
        DocumentInfo info = new DocumentInfo(id, null, null, null, null, null, null, 0L, 0L);
        info.title = title;
        info.album = album;
        info.artist = artist;
        info.displayName = displayName;
        info.mimeType = mimeType;
        info.path = path;
        // Size and duration are stored as given, with no unit conversion.
        info.size = size;
        info.duration = duration;
        return info;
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

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtension() {
        return this.extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getParentPath() {
        return this.parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return this.album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return this.artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

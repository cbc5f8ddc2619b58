/*
 * Holds one video record: title, album, artist, display name, MIME type, duration, size, the path
 * before and after a move, a group number, a move date and an id. Every field is a nullable
 * wrapper or String, so any of them can be missing. The twelve-argument constructor sets all
 * fields in a fixed order, and the no-argument constructor leaves them all null for the setters to
 * fill.
 */
package com.fendenor.applock.data;

import java.util.Date;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class HideVideo {
   /**
    * Null until the object has a database id; the class does not set it by itself.
    */
   private Long id;
   private Integer beyondGroupId;
   private String title;
   private String album;
   private String artist;
   private String oldPathUrl;
   private String displayName;
   private String mimeType;
   /**
    * Held as a Long here, while HideAudio keeps its duration as a String.
    */
   private Long duration;
   private String newPathUrl;
   private Long size;
   private Long moveDate;

   /**
    * Leaves every field null.
    */
   public HideVideo() {
   }

   /**
    * Arguments must be passed in this order, because the parameter position decides which field
    * receives each value.
    */
   public HideVideo(Long id, Integer beyondGroupId, String title, String album, String artist, String oldPathUrl, String displayName, String mimeType, Long duration, String newPathUrl, Long size, Long moveDate) {
      this.id = id;
      this.beyondGroupId = beyondGroupId;
      this.title = title;
      this.album = album;
      this.artist = artist;
      this.oldPathUrl = oldPathUrl;
      this.displayName = displayName;
      this.mimeType = mimeType;
      this.duration = duration;
      this.newPathUrl = newPathUrl;
      this.size = size;
      this.moveDate = moveDate;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public Integer getBeyondGroupId() {
      return this.beyondGroupId;
   }

   public void setBeyondGroupId(Integer beyondGroupId) {
      this.beyondGroupId = beyondGroupId;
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

   public String getOldPathUrl() {
      return this.oldPathUrl;
   }

   public void setOldPathUrl(String oldPathUrl) {
      this.oldPathUrl = oldPathUrl;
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

   public Long getDuration() {
      return this.duration;
   }

   public void setDuration(Long duration) {
      this.duration = duration;
   }

   public String getNewPathUrl() {
      return this.newPathUrl;
   }

   public void setNewPathUrl(String newPathUrl) {
      this.newPathUrl = newPathUrl;
   }

   public Long getSize() {
      return this.size;
   }

   public void setSize(Long size) {
      this.size = size;
   }

   public Long getMoveDate() {
      return this.moveDate;
   }

   public void setMoveDate(Long moveDate) {
      this.moveDate = moveDate;
   }
}

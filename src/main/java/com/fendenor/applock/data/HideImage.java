/*
 * Holds one HideImage row: a title, a display name, a MIME type, the path before and after a move,
 * a size, a group number and a move date, each of which may be null. HideImageDao builds it with
 * the nine-argument constructor, in table column order, and updates existing objects through the
 * setters. Apart from the id, which is set after insert, the class does not change its fields by
 * itself.
 */
package com.fendenor.applock.data;

import java.util.Date;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class HideImage {
   /**
    * Null until inserted; HideImageDao then sets it to the SQLite row id.
    */
   private Long id;
   private Integer beyondGroupId;
   private String title;
   private String displayName;
   private String mimeType;
   private String oldPathUrl;
   private String newPathUrl;
   /**
    * Stored in an INTEGER column and bound with bindLong, so it holds whole numbers only.
    */
   private Long size;
   private Long moveDate;

   /**
    * Leaves every field null.
    */
   public HideImage() {
   }

   /**
    * Parameters must stay in this order, because HideImageDao.readEntity passes cursor columns 0
    * to 8 by position.
    */
   public HideImage(Long id, Integer beyondGroupId, String title, String displayName, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long moveDate) {
      this.id = id;
      this.beyondGroupId = beyondGroupId;
      this.title = title;
      this.displayName = displayName;
      this.mimeType = mimeType;
      this.oldPathUrl = oldPathUrl;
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

   public String getOldPathUrl() {
      return this.oldPathUrl;
   }

   public void setOldPathUrl(String oldPathUrl) {
      this.oldPathUrl = oldPathUrl;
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

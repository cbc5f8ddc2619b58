/*
 * Holds one HideFile row: a name, the path before and after a move, a group number and a move
 * date, each of which may be null. HideFileDao creates it with the six-argument constructor, whose
 * parameter order follows the table's column order, and uses the setters to refresh an object that
 * already exists.
 */
package com.fendenor.applock.data;

import java.util.Date;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class HideFile {
   /**
    * Stays null until the row is inserted; after that, HideFileDao sets it to the row id.
    */
   private Long id;
   private Integer beyondGroupId;
   private String name;
   private String oldPathUrl;
   private String newPathUrl;
   private Long moveDate;

   /**
    * Leaves every field null.
    */
   public HideFile() {
   }

   public HideFile(Long id, Integer beyondGroupId, String name, String oldPathUrl, String newPathUrl, Long moveDate) {
      this.id = id;
      this.beyondGroupId = beyondGroupId;
      this.name = name;
      this.oldPathUrl = oldPathUrl;
      this.newPathUrl = newPathUrl;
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

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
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

   public Long getMoveDate() {
      return this.moveDate;
   }

   public void setMoveDate(Long moveDate) {
      this.moveDate = moveDate;
   }
}

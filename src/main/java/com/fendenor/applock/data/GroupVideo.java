/*
 * Plain holder for a GroupVideo table row: id, parent id, name and createDate. GroupVideoDao binds
 * and reads these in that order. Each field is boxed, so a NULL column reads back as null.
 */
package com.fendenor.applock.data;

import java.util.Date;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class GroupVideo {
   private Long id;
   /**
    * Left unbound by GroupVideoDao when null, so the PARENT_ID column stays NULL.
    */
   private Integer parentId;
   private String name;
   /**
    * A Long, not a Date, despite the Date import, and stored in an INTEGER column.
    */
   private Long createDate;

   public GroupVideo() {
   }

   /**
    * The argument order matches the column order that GroupVideoDao.readEntity reads in, offset+0
    * to offset+3.
    */
   public GroupVideo(Long id, Integer parentId, String name, Long createDate) {
      this.id = id;
      this.parentId = parentId;
      this.name = name;
      this.createDate = createDate;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public Integer getParentId() {
      return this.parentId;
   }

   public void setParentId(Integer parentId) {
      this.parentId = parentId;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public Long getCreateDate() {
      return this.createDate;
   }

   public void setCreateDate(Long createDate) {
      this.createDate = createDate;
   }
}

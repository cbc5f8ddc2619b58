/*
 * Plain holder for one row: a Long id, a Date and two strings, with a no-argument constructor and
 * one taking every field in column order.
 */
package com.fendenor.applock.data;

import java.util.Date;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class LookMyPrivate {
   private Long id;
   /**
    * LookMyPrivateDao stores this as its getTime() milliseconds and builds a new Date on read, so
    * a loaded value equals, but is not the same object as, the one saved.
    */
   private Date lookDate;
   private String resolver;
   private String picPath;

   public LookMyPrivate() {
   }

   public LookMyPrivate(Long id, Date lookDate, String resolver, String picPath) {
      this.id = id;
      this.lookDate = lookDate;
      this.resolver = resolver;
      this.picPath = picPath;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public Date getLookDate() {
      return this.lookDate;
   }

   public void setLookDate(Date lookDate) {
      this.lookDate = lookDate;
   }

   public String getResolver() {
      return this.resolver;
   }

   public void setResolver(String resolver) {
      this.resolver = resolver;
   }

   public String getPicPath() {
      return this.picPath;
   }

   public void setPicPath(String picPath) {
      this.picPath = picPath;
   }
}

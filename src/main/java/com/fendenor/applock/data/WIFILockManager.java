/*
 * Holds one WIFILockManager row as plain fields, read and written by WIFILockManagerDao through
 * the four-argument constructor, the setters and the getters.
 */
package com.fendenor.applock.data;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class WIFILockManager {
   private Long id;
   private String ssidName;
   private String lockName;
   /**
    * Primitive, so it is never null. It is stored as 1 or 0 in the NOT NULL IS_ON column.
    */
   private boolean isOn;

   public WIFILockManager() {
   }

   public WIFILockManager(Long id, String ssidName, String lockName, boolean isOn) {
      this.id = id;
      this.ssidName = ssidName;
      this.lockName = lockName;
      this.isOn = isOn;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public String getSsidName() {
      return this.ssidName;
   }

   public void setSsidName(String ssidName) {
      this.ssidName = ssidName;
   }

   public String getLockName() {
      return this.lockName;
   }

   public void setLockName(String lockName) {
      this.lockName = lockName;
   }

   public boolean getIsOn() {
      return this.isOn;
   }

   public void setIsOn(boolean isOn) {
      this.isOn = isOn;
   }
}

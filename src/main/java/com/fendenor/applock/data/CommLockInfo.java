/*
 * Holds one row of the lock table, an id, a package name and a locked flag, which CommLockInfoDao
 * binds and reads column by column, plus an ApplicationInfo that is set in memory only.
 */
package com.fendenor.applock.data;

import android.content.pm.ApplicationInfo;

/**
 * A stored app and its lock state; appInfo is filled from the package manager and never stored.
 */
public class CommLockInfo {
   /**
    * Null until the row is inserted; CommLockInfoDao then writes the assigned row id back through
    * setId.
    */
   private Long id;
   private String packageName;
   private boolean isLocked;
   /**
    * Being transient also keeps it out of Java serialization.
    */
   private transient ApplicationInfo appInfo;

   public CommLockInfo() {
   }

   public CommLockInfo(Long id, String packageName, boolean isLocked) {
      this.id = id;
      this.packageName = packageName;
      this.isLocked = isLocked;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public String getPackageName() {
      return this.packageName;
   }

   public void setPackageName(String packageName) {
      this.packageName = packageName;
   }

   public boolean getIsLocked() {
      return this.isLocked;
   }

   public void setIsLocked(boolean isLocked) {
      this.isLocked = isLocked;
   }

   public ApplicationInfo getAppInfo() {
      return this.appInfo;
   }

   public void setAppInfo(ApplicationInfo appInfo) {
      this.appInfo = appInfo;
   }
}

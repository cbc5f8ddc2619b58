/*
 * Holds one record of a Long id, a nullable Integer and a package name string, with a no-argument
 * constructor and one that sets all three in field order.
 */
package com.fendenor.applock.data;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class TimeLockInfo {
   private Long id;
   /**
    * An Integer rather than int, so it can be null when unset.
    */
   private Integer beyondTimeManager;
   private String packageName;

   public TimeLockInfo() {
   }

   public TimeLockInfo(Long id, Integer beyondTimeManager, String packageName) {
      this.id = id;
      this.beyondTimeManager = beyondTimeManager;
      this.packageName = packageName;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public Integer getBeyondTimeManager() {
      return this.beyondTimeManager;
   }

   public void setBeyondTimeManager(Integer beyondTimeManager) {
      this.beyondTimeManager = beyondTimeManager;
   }

   public String getPackageName() {
      return this.packageName;
   }

   public void setPackageName(String packageName) {
      this.packageName = packageName;
   }
}

/*
 * Holds one WIFILockInfo row as plain fields. WIFILockInfoDao fills it through the three-argument
 * constructor or the setters, and reads it back through the getters.
 */
package com.fendenor.applock.data;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class WIFILockInfo {
   private Long id;
   private String beyoundWifiManager;
   private String packageName;

   public WIFILockInfo() {
   }

   /**
    * The argument order matches the columns _id, BEYOUND_WIFI_MANAGER and PACKAGE_NAME, which is
    * the order readEntity passes them in.
    */
   public WIFILockInfo(Long id, String beyoundWifiManager, String packageName) {
      this.id = id;
      this.beyoundWifiManager = beyoundWifiManager;
      this.packageName = packageName;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public String getBeyoundWifiManager() {
      return this.beyoundWifiManager;
   }

   public void setBeyoundWifiManager(String beyoundWifiManager) {
      this.beyoundWifiManager = beyoundWifiManager;
   }

   public String getPackageName() {
      return this.packageName;
   }

   public void setPackageName(String packageName) {
      this.packageName = packageName;
   }
}

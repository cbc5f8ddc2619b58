/*
 * Holds one timed record: a Long id, a name, start and end values as longs, two booleans and a
 * detail string, with a no-argument constructor and one taking all seven fields in the order
 * TimeManagerInfoDao reads them.
 */
package com.fendenor.applock.data;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class TimeManagerInfo {
   private Long id;
   private String timeName;
   /**
    * Primitive, so a no-argument instance starts at 0 rather than null; TimeManagerInfoDao stores
    * this and the other primitives in NOT NULL columns and always binds them.
    */
   private long startTime;
   private long endTime;
   private boolean isRepeact;
   private String repeactDetail;
   private boolean timeIsOn;

   public TimeManagerInfo() {
   }

   public TimeManagerInfo(Long id, String timeName, long startTime, long endTime, boolean isRepeact, String repeactDetail, boolean timeIsOn) {
      this.id = id;
      this.timeName = timeName;
      this.startTime = startTime;
      this.endTime = endTime;
      this.isRepeact = isRepeact;
      this.repeactDetail = repeactDetail;
      this.timeIsOn = timeIsOn;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public String getTimeName() {
      return this.timeName;
   }

   public void setTimeName(String timeName) {
      this.timeName = timeName;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   /**
    * Has a get prefix although it returns boolean, matching the isRepeact property that
    * TimeManagerInfoDao reads and writes through getIsRepeact and setIsRepeact.
    */
   public boolean getIsRepeact() {
      return this.isRepeact;
   }

   public void setIsRepeact(boolean isRepeact) {
      this.isRepeact = isRepeact;
   }

   public String getRepeactDetail() {
      return this.repeactDetail;
   }

   public void setRepeactDetail(String repeactDetail) {
      this.repeactDetail = repeactDetail;
   }

   public boolean getTimeIsOn() {
      return this.timeIsOn;
   }

   public void setTimeIsOn(boolean timeIsOn) {
      this.timeIsOn = timeIsOn;
   }
}

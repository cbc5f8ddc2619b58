/*
 * Converts TimeManagerInfo objects to and from rows of a seven-column SQLite table for greenDAO's
 * AbstractDao. bindValues fills a compiled statement for writes, readKey and the two readEntity
 * methods read cursor columns offset through offset + 6, and updateKeyAfterInsert writes the new
 * row id back after an insert. Unlike the nullable fields, the four primitive fields map to NOT
 * NULL columns, are always bound and are read without a null check.
 */
package com.fendenor.applock.data.TimeManagerInfoDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.TimeManagerInfo;

/**
 * Maps TimeManagerInfo to the TimeManagerInfo table, keyed by a Long row id.
 */
public class TimeManagerInfoDao extends AbstractDao<TimeManagerInfo, Long> {
   /**
    * greenDAO's DaoConfig reads this constant by reflection; createTable and dropTable repeat the
    * name as a literal, so all three must agree.
    */
   public static final String TABLENAME = "TimeManagerInfo";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property TimeName = new Property(1, String.class, "timeName", false, "TIME_NAME");
      public static final Property StartTime = new Property(2, long.class, "startTime", false, "START_TIME");
      public static final Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
      public static final Property IsRepeact = new Property(4, boolean.class, "isRepeact", false, "IS_REPEACT");
      public static final Property RepeactDetail = new Property(5, String.class, "repeactDetail", false, "REPEACT_DETAIL");
      public static final Property TimeIsOn = new Property(6, boolean.class, "timeIsOn", false, "TIME_IS_ON");
   }

   public TimeManagerInfoDao(DaoConfig config) {
      super(config);
   }

   public TimeManagerInfoDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'TimeManagerInfo' (");
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'TIME_NAME' TEXT,");
      // NOT NULL matches the primitive long field, which has no null to store.
      builder.append("'START_TIME' INTEGER NOT NULL,");
      builder.append("'END_TIME' INTEGER NOT NULL,");
      // SQLite has no boolean type, so the flag is stored as INTEGER 1 or 0.
      builder.append("'IS_REPEACT' INTEGER NOT NULL,");
      builder.append("'REPEACT_DETAIL' TEXT,");
      builder.append("'TIME_IS_ON' INTEGER NOT NULL");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'TimeManagerInfo'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, TimeManagerInfo info) {
      // Statements are reused, so clearing first makes a null name or detail bind as NULL rather
      // than the previous row's text.
      statement.clearBindings();
      Long id = info.getId();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      String timeName = info.getTimeName();
      if(timeName != null) {
         statement.bindString(2, timeName);
      }

      // Always bound, with no null check, since the getters return primitives; each SQLite
      // parameter index is the Properties ordinal plus one.
      statement.bindLong(3, info.getStartTime());
      statement.bindLong(4, info.getEndTime());
      // true binds 1, false binds 0.
      statement.bindLong(5, info.getIsRepeact() ? 1L : 0L);
      String repeactDetail = info.getRepeactDetail();
      if(repeactDetail != null) {
         statement.bindString(6, repeactDetail);
      }

      statement.bindLong(7, info.getTimeIsOn() ? 1L : 0L);
   }

   @Override
   public Long getKey(TimeManagerInfo info) {
      return info != null ? info.getId() : null;
   }

   @Override
   protected boolean isEntityUpdateable() {
      return true;
   }

   @Override
   public Long readKey(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
   }

   @Override
   public TimeManagerInfo readEntity(Cursor cursor, int offset) {
      // The field at ordinal k comes from column offset + k. The boolean columns are read with
      // getShort and any nonzero value counts as true, so a stored 2 reads as true.
      return new TimeManagerInfo(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
         cursor.getLong(offset + 2),
         cursor.getLong(offset + 3),
         cursor.getShort(offset + 4) != 0,
         cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
         cursor.getShort(offset + 6) != 0);
   }

   @Override
   public void readEntity(Cursor cursor, TimeManagerInfo info, int offset) {
      // Same columns and order as the constructor path above but fills an existing object; the two
      // must change together.
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setTimeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
      info.setStartTime(cursor.getLong(offset + 2));
      info.setEndTime(cursor.getLong(offset + 3));
      info.setIsRepeact(cursor.getShort(offset + 4) != 0);
      info.setRepeactDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
      info.setTimeIsOn(cursor.getShort(offset + 6) != 0);
   }

   @Override
   protected Long updateKeyAfterInsert(TimeManagerInfo info, long rowId) {
      // Copies SQLite's new row id into the entity so later updates and deletes find it by key.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

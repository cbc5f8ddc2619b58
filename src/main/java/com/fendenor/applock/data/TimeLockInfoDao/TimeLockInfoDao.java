/*
 * Maps TimeLockInfo objects to rows of the TimeLock table and back for greenDAO. The static
 * methods build the table's DDL, bindValues fills insert and update statements, readKey and
 * readEntity decode cursor rows, and updateKeyAfterInsert copies the new row id back into the
 * object. Column positions are fixed by Properties (id 0, beyondTimeManager 1, packageName 2), and
 * every read and bind follows that order.
 */
package com.fendenor.applock.data.TimeLockInfoDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.TimeLockInfo;
import de.greenrobot.dao.Property;

public class TimeLockInfoDao extends AbstractDao<TimeLockInfo, Long> {
   public static final String TABLENAME = "TimeLock";

   public static class Properties {
      /**
       * The primary-key flag and _id column make this the key that getKey and readKey deal in.
       */
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property BeyondTimeManager = new Property(1, Integer.class, "beyondTimeManager", false, "BEYOND_TIME_MANAGER");
      public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
   }

   public TimeLockInfoDao(DaoConfig config) {
      super(config);
   }

   public TimeLockInfoDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      String constraint;
      if(ifNotExists) {
         constraint = "IF NOT EXISTS ";
      } else {
         constraint = "";
      }

      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'TimeLock' (");
      // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert with a null id lets
      // SQLite pick one, which updateKeyAfterInsert stores.
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'BEYOND_TIME_MANAGER' INTEGER,");
      builder.append("'PACKAGE_NAME' TEXT");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      StringBuilder builder = new StringBuilder();
      String constraint;
      if(ifExists) {
         constraint = "IF EXISTS ";
      } else {
         constraint = "";
      }

      builder.append("DROP TABLE ").append(constraint).append("'TimeLock'");
      database.execSQL(builder.toString());
   }

   protected void bindValues(SQLiteStatement statement, TimeLockInfo info) {
      // The compiled statement is reused, and a null field is skipped below, so without this clear
      // it would keep the previous entity's value instead of binding NULL.
      statement.clearBindings();
      Long id = info.getId();
      if(id != null) {
         // Bind indexes start at 1, one above the Properties ordinal: id goes to 1 and packageName
         // to 3.
         statement.bindLong(1, id.longValue());
      }

      Integer beyondTimeManager = info.getBeyondTimeManager();
      if(beyondTimeManager != null) {
         statement.bindLong(2, (long)beyondTimeManager.intValue());
      }

      String packageName = info.getPackageName();
      if(packageName != null) {
         statement.bindString(3, packageName);
      }
   }

   /**
    * Returns null both for a null entity and for one not yet inserted.
    */
   public Long getKey(TimeLockInfo info) {
      Long key;
      if(info != null) {
         key = info.getId();
      } else {
         key = null;
      }

      return key;
   }

   @Override
   protected boolean isEntityUpdateable() {
      return true;
   }

   @Override
   public Long readKey(Cursor cursor, int offset) {
      Long key;
      // offset is where this entity's columns start in the cursor; with offset 0 the id is column
      // 0 and packageName column 2.
      if(cursor.isNull(offset + 0)) {
         key = null;
      } else {
         key = Long.valueOf(cursor.getLong(offset + 0));
      }

      return key;
   }

   @Override
   public TimeLockInfo readEntity(Cursor cursor, int offset) {
      Long id;
      if(cursor.isNull(offset + 0)) {
         id = null;
      } else {
         id = Long.valueOf(cursor.getLong(offset + 0));
      }

      Integer beyondTimeManager;
      // The null check keeps an unset column as null instead of letting getInt turn it into 0.
      if(cursor.isNull(offset + 1)) {
         beyondTimeManager = null;
      } else {
         beyondTimeManager = Integer.valueOf(cursor.getInt(offset + 1));
      }

      String packageName;
      if(cursor.isNull(offset + 2)) {
         packageName = null;
      } else {
         packageName = cursor.getString(offset + 2);
      }

      return new TimeLockInfo(id, beyondTimeManager, packageName);
   }

   /**
    * Refreshes an existing object in place, in the same column order as the other readEntity,
    * overwriting every field even with null.
    */
   public void readEntity(Cursor cursor, TimeLockInfo info, int offset) {
      Long id;
      if(cursor.isNull(offset + 0)) {
         id = null;
      } else {
         id = Long.valueOf(cursor.getLong(offset + 0));
      }

      info.setId(id);
      Integer beyondTimeManager;
      if(cursor.isNull(offset + 1)) {
         beyondTimeManager = null;
      } else {
         beyondTimeManager = Integer.valueOf(cursor.getInt(offset + 1));
      }

      info.setBeyondTimeManager(beyondTimeManager);
      String packageName;
      if(cursor.isNull(offset + 2)) {
         packageName = null;
      } else {
         packageName = cursor.getString(offset + 2);
      }

      info.setPackageName(packageName);
   }

   protected Long updateKeyAfterInsert(TimeLockInfo info, long rowId) {
      // rowId equals _id here; a first insert into an empty table gets 1, so the entity's id
      // becomes 1.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

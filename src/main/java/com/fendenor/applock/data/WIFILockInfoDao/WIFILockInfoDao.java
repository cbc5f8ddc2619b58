/*
 * Maps WIFILockInfo objects to a three-column SQLite table through greenDAO. createTable and
 * dropTable run raw SQL. bindValues fills a compiled insert or update statement from an entity's
 * getters, and readEntity builds or refills an entity from a cursor row. updateKeyAfterInsert
 * copies the new row id into the inserted object. The column order is shared by Properties, the
 * SQL, the 1-based bind indexes and the 0-based cursor offsets, so all of them must change
 * together.
 */
package com.fendenor.applock.data.WIFILockInfoDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.WIFILockInfo;

/**
 * Maps WIFILockInfo to the WIFILockInfo table, keyed by a Long row id.
 */
public class WIFILockInfoDao extends AbstractDao<WIFILockInfo, Long> {
   public static final String TABLENAME = "WIFILockInfo";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property BeyoundWifiManager = new Property(1, String.class, "beyoundWifiManager", false, "BEYOUND_WIFI_MANAGER");
      public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
   }

   public WIFILockInfoDao(DaoConfig config) {
      super(config);
   }

   public WIFILockInfoDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS 'WIFILockInfo' (...);
      // with false, running it against an existing table makes execSQL throw.
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'WIFILockInfo' (");
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'BEYOUND_WIFI_MANAGER' TEXT,");
      builder.append("'PACKAGE_NAME' TEXT");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'WIFILockInfo'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, WIFILockInfo info) {
      // Cleared first because each null field is skipped and would otherwise keep the previous
      // entity's binding; unbound slots are stored as NULL, and a NULL _id lets SQLite assign the
      // row id.
      statement.clearBindings();
      Long id = info.getId();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      String beyoundWifiManager = info.getBeyoundWifiManager();
      if(beyoundWifiManager != null) {
         statement.bindString(2, beyoundWifiManager);
      }

      String packageName = info.getPackageName();
      if(packageName != null) {
         statement.bindString(3, packageName);
      }
   }

   @Override
   public Long getKey(WIFILockInfo info) {
      // A null entity and an entity that was never inserted both give a null key.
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
   public WIFILockInfo readEntity(Cursor cursor, int offset) {
      // The columns are read relative to offset, so with offset 2 the values come from columns 2,
      // 3 and 4 as _id, BEYOUND_WIFI_MANAGER and PACKAGE_NAME. A NULL column gives a null field.
      return new WIFILockInfo(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
   }

   @Override
   public void readEntity(Cursor cursor, WIFILockInfo info, int offset) {
      // Refills an existing instance in place, with the same offsets and null handling as the
      // constructor form.
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setBeyoundWifiManager(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
      info.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
   }

   @Override
   protected Long updateKeyAfterInsert(WIFILockInfo info, long rowId) {
      // After an insert with a null id, the entity holds the row id SQLite chose, for example 12,
      // so later updates and deletes can find its row.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

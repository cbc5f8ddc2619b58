/*
 * Maps WIFILockManager objects to a four-column SQLite table through greenDAO. createTable and
 * dropTable run raw SQL. bindValues fills a compiled insert or update statement from the getters,
 * and readEntity builds or refills an entity from a cursor row. updateKeyAfterInsert copies the
 * new row id into the inserted object. The column order is shared by Properties, the SQL, the
 * 1-based bind indexes and the 0-based cursor offsets. The boolean isOn is stored as an integer 1
 * or 0.
 */
package com.fendenor.applock.data.WIFILockManagerDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.WIFILockManager;

/**
 * Maps WIFILockManager to the WIFILockManager table, keyed by a Long row id.
 */
public class WIFILockManagerDao extends AbstractDao<WIFILockManager, Long> {
   public static final String TABLENAME = "WIFILockManager";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property SsidName = new Property(1, String.class, "ssidName", false, "SSID_NAME");
      public static final Property LockName = new Property(2, String.class, "lockName", false, "LOCK_NAME");
      /**
       * Declared as primitive boolean, matching the NOT NULL integer column below.
       */
      public static final Property IsOn = new Property(3, boolean.class, "isOn", false, "IS_ON");
   }

   public WIFILockManagerDao(DaoConfig config) {
      super(config);
   }

   public WIFILockManagerDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS 'WIFILockManager' (...);
      // with false, running it against an existing table makes execSQL throw.
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'WIFILockManager' (");
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'SSID_NAME' TEXT,");
      builder.append("'LOCK_NAME' TEXT,");
      builder.append("'IS_ON' INTEGER NOT NULL");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'WIFILockManager'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, WIFILockManager info) {
      // Cleared first because null text fields are skipped and would otherwise keep the previous
      // entity's binding; a NULL _id lets SQLite assign the row id.
      statement.clearBindings();
      Long id = info.getId();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      String ssidName = info.getSsidName();
      if(ssidName != null) {
         statement.bindString(2, ssidName);
      }

      String lockName = info.getLockName();
      if(lockName != null) {
         statement.bindString(3, lockName);
      }

      // Always bound, since the value cannot be null and IS_ON is NOT NULL: true is stored as 1
      // and false as 0.
      statement.bindLong(4, info.getIsOn() ? 1L : 0L);
   }

   @Override
   public Long getKey(WIFILockManager info) {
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
   public WIFILockManager readEntity(Cursor cursor, int offset) {
      // The columns are read relative to offset, so with offset 0 the values come from columns 0
      // to 3 as _id, SSID_NAME, LOCK_NAME and IS_ON.
      return new WIFILockManager(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
         cursor.getShort(offset + 3) != 0);
   }

   @Override
   public void readEntity(Cursor cursor, WIFILockManager info, int offset) {
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setSsidName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
      info.setLockName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
      // Any nonzero IS_ON reads as true, so a stored 1 gives true and 0 gives false. Unlike the
      // text columns, there is no null check.
      info.setIsOn(cursor.getShort(offset + 3) != 0);
   }

   @Override
   protected Long updateKeyAfterInsert(WIFILockManager info, long rowId) {
      // After an insert with a null id, the entity holds the row id SQLite chose, so later updates
      // and deletes can find its row.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

/*
 * Moves CommLockInfo objects into and out of SQLite for greenDAO. createTable and dropTable manage
 * the table, and bindValues fills an insert or update statement in column order. readKey and the
 * readEntity overloads turn a cursor row back into an object at the same offsets. After an insert,
 * updateKeyAfterInsert writes the new row id into the object. DaoMaster registers this class, and
 * DaoSession builds the instance used at run time.
 */
package com.fendenor.applock.data.CommLockInfoDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.CommLockInfo;

/**
 * Maps CommLockInfo to the CommLockInfo table, keyed by a Long row id.
 */
public class CommLockInfoDao extends AbstractDao<CommLockInfo, Long> {
   public static final String TABLENAME = "CommLockInfo";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      /**
       * The true flag makes this the primary key property; it maps the id field to the _id column.
       */
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
      public static final Property IsLocked = new Property(2, boolean.class, "isLocked", false, "IS_LOCKED");
   }

   public CommLockInfoDao(DaoConfig config) {
      super(config);
   }

   public CommLockInfoDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   /**
    * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run against
    * a database that already has the table without failing.
    */
   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'CommLockInfo' (");
      // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so an insert that leaves position 1
      // unbound gets a fresh row id.
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'PACKAGE_NAME' TEXT,");
      // NOT NULL holds because bindValues always binds position 3, whether the flag is true or
      // false.
      builder.append("'IS_LOCKED' INTEGER NOT NULL");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'CommLockInfo'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, CommLockInfo info) {
      // The statement is reused between entities, so clearing matters: a null id or packageName
      // then goes in as NULL instead of keeping the previous entity's value.
      statement.clearBindings();
      Long id = info.getId();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      String packageName = info.getPackageName();
      if(packageName != null) {
         statement.bindString(2, packageName);
      }

      // The boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
      statement.bindLong(3, info.getIsLocked() ? 1L : 0L);
   }

   @Override
   public Long getKey(CommLockInfo info) {
      return info != null ? info.getId() : null;
   }

   @Override
   protected boolean isEntityUpdateable() {
      return true;
   }

   @Override
   public Long readKey(Cursor cursor, int offset) {
      // Offset 0 is the _id column. A NULL there reads as a null key, not as 0.
      return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
   }

   @Override
   public CommLockInfo readEntity(Cursor cursor, int offset) {
      // Reads columns offset+0 to offset+2 in Properties order. For example, a row (5, 'pkg', 1)
      // becomes new CommLockInfo(5L, "pkg", true).
      return new CommLockInfo(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
         cursor.getShort(offset + 2) != 0);
   }

   /**
    * Same mapping as the overload above, but it overwrites the fields of an object the caller
    * already has instead of creating one.
    */
   @Override
   public void readEntity(Cursor cursor, CommLockInfo info, int offset) {
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
      info.setIsLocked(cursor.getShort(offset + 2) != 0);
   }

   @Override
   protected Long updateKeyAfterInsert(CommLockInfo info, long rowId) {
      // For example, inserting new CommLockInfo(null, "pkg", true) leaves position 1 unbound; if
      // SQLite assigns rowid 7, getId() returns 7 afterwards.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

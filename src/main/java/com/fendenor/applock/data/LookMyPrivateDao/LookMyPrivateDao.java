/*
 * Converts LookMyPrivate objects to and from rows of a four-column SQLite table for greenDAO's
 * AbstractDao. bindValues fills a compiled statement for writes, readKey and the two readEntity
 * methods read cursor columns offset through offset + 3, and updateKeyAfterInsert copies the new
 * row id back after an insert; createTable, Properties, bindValues and both readers share one
 * column order.
 */
package com.fendenor.applock.data.LookMyPrivateDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.LookMyPrivate;

import java.util.Date;

/**
 * Maps LookMyPrivate to the LookMyPrivate table, keyed by a Long row id.
 */
public class LookMyPrivateDao extends AbstractDao<LookMyPrivate, Long> {
   public static final String TABLENAME = "LookMyPrivate";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      /**
       * Declared as Date but kept in an INTEGER column, as milliseconds.
       */
      public static final Property LookDate = new Property(1, Date.class, "lookDate", false, "LOOK_DATE");
      public static final Property Resolver = new Property(2, String.class, "resolver", false, "RESOLVER");
      public static final Property PicPath = new Property(3, String.class, "picPath", false, "PIC_PATH");
   }

   public LookMyPrivateDao(DaoConfig config) {
      super(config);
   }

   public LookMyPrivateDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   /**
    * With ifNotExists true the statement gains IF NOT EXISTS and succeeds even if the table is
    * present; onCreate passes false.
    */
   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'LookMyPrivate' (");
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'LOOK_DATE' INTEGER,");
      builder.append("'RESOLVER' TEXT,");
      builder.append("'PIC_PATH' TEXT");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'LookMyPrivate'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, LookMyPrivate info) {
      // Statements are reused, so clearing first lets each null field below bind as NULL instead
      // of a stale value.
      statement.clearBindings();
      Long id = info.getId();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      Date lookDate = info.getLookDate();
      if(lookDate != null) {
         // getTime() gives milliseconds since the epoch; a Date of 1500 ms binds 1500, and
         // readEntity turns it back with new Date(1500).
         statement.bindLong(2, lookDate.getTime());
      }

      String resolver = info.getResolver();
      if(resolver != null) {
         statement.bindString(3, resolver);
      }

      String picPath = info.getPicPath();
      if(picPath != null) {
         statement.bindString(4, picPath);
      }
   }

   @Override
   public Long getKey(LookMyPrivate info) {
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
   public LookMyPrivate readEntity(Cursor cursor, int offset) {
      // The field at ordinal k comes from column offset + k; each is null-checked so a NULL
      // LOOK_DATE yields a null Date rather than the epoch.
      return new LookMyPrivate(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)),
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
         cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
   }

   @Override
   public void readEntity(Cursor cursor, LookMyPrivate info, int offset) {
      // Same columns and order as the constructor path above, filling an existing object instead;
      // keep both in step.
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setLookDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
      info.setResolver(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
      info.setPicPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
   }

   @Override
   protected Long updateKeyAfterInsert(LookMyPrivate info, long rowId) {
      // Stores SQLite's new row id in the entity, so a later update or delete can find it by key.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

/*
 * Maps VisitorModel objects to rows of a two-column SQLite table through greenDAO. createTable and
 * dropTable run raw SQL, bindValues writes an entity into a compiled insert or update statement,
 * the two readEntity methods turn a cursor row into a new or an existing entity, and
 * updateKeyAfterInsert copies the row id SQLite chose back into the inserted object. Properties,
 * the SQL, the bind indexes and the cursor offsets all follow the same column order, so a column
 * added in one place must be added in all of them.
 */
package com.fendenor.applock.data.VisitorModelDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.VisitorModel;

/**
 * Maps VisitorModel to the VisitorModel table, keyed by a Long row id.
 */
public class VisitorModelDao extends AbstractDao<VisitorModel, Long> {
   public static final String TABLENAME = "VisitorModel";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
   }

   public VisitorModelDao(DaoConfig config) {
      super(config);
   }

   public VisitorModelDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS 'VisitorModel' ('_id'
      // INTEGER PRIMARY KEY ,'PACKAGE_NAME' TEXT); with false, running it against an existing
      // table makes execSQL throw.
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'VisitorModel' (");
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'PACKAGE_NAME' TEXT");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'VisitorModel'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, VisitorModel info) {
      // Cleared first because a null field is skipped below and would otherwise keep the value
      // bound for the previous entity; unbound slots are written as NULL, and a NULL _id lets
      // SQLite assign the row id.
      statement.clearBindings();
      Long id = info.getId();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      String packageName = info.getPackageName();
      if(packageName != null) {
         statement.bindString(2, packageName);
      }
   }

   @Override
   public Long getKey(VisitorModel info) {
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
   public VisitorModel readEntity(Cursor cursor, int offset) {
      // offset is where this entity's columns begin in the cursor: with offset 0, _id comes from
      // column 0 and PACKAGE_NAME from column 1.
      return new VisitorModel(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
   }

   @Override
   public void readEntity(Cursor cursor, VisitorModel info, int offset) {
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
   }

   @Override
   protected Long updateKeyAfterInsert(VisitorModel info, long rowId) {
      // After a VisitorModel with a null id is inserted, the object holds the new row id, for
      // example 5, so later updates and deletes can find its row.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

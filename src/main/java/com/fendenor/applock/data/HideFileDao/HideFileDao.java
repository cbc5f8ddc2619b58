/*
 * Converts HideFile objects to and from rows of a six-column SQLite table for greenDAO. The
 * Properties ordinals fix one column order that is shared by the CREATE TABLE text, the statement
 * slots in bindValues (ordinal plus one) and the cursor reads (offset plus ordinal). Inserting
 * goes through bindValues and then updateKeyAfterInsert, which stores the generated row id back on
 * the entity. Loading goes through readKey and readEntity, either into a new object or into one
 * that already exists.
 */
package com.fendenor.applock.data.HideFileDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.HideFile;

/**
 * Maps HideFile to the HideFile table, keyed by a Long row id.
 */
public class HideFileDao extends AbstractDao<HideFile, Long> {
   /**
    * Also written in quotes inside createTable and dropTable, so a rename must change all three
    * places.
    */
   public static final String TABLENAME = "HideFile";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property BeyondGroupId = new Property(1, Integer.class, "beyondGroupId", false, "BEYOND_GROUP_ID");
      public static final Property Name = new Property(2, String.class, "name", false, "NAME");
      public static final Property OldPathUrl = new Property(3, String.class, "oldPathUrl", false, "OLD_PATH_URL");
      public static final Property NewPathUrl = new Property(4, String.class, "newPathUrl", false, "NEW_PATH_URL");
      public static final Property MoveDate = new Property(5, Long.class, "moveDate", false, "MOVE_DATE");
   }

   public HideFileDao(DaoConfig config) {
      super(config);
   }

   public HideFileDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   /**
    * With ifNotExists false, creating an existing table fails in execSQL. _id is INTEGER PRIMARY
    * KEY, so it is the rowid and SQLite assigns it when no value is bound.
    */
   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'HideFile' (");
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'BEYOND_GROUP_ID' INTEGER,");
      builder.append("'NAME' TEXT,");
      builder.append("'OLD_PATH_URL' TEXT,");
      builder.append("'NEW_PATH_URL' TEXT,");
      // The final column has no trailing comma. A new column must be added in the same position
      // here, in Properties, in bindValues and in both readEntity methods.
      builder.append("'MOVE_DATE' INTEGER");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   /**
    * Without IF EXISTS, a missing table makes execSQL throw.
    */
   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'HideFile'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, HideFile info) {
      // Null fields are left unbound and so become NULL, which only holds if bindings from the
      // previous use of this statement are cleared first.
      statement.clearBindings();
      Long id = info.getId();
      // When the id is null, slot 1 stays NULL and SQLite picks the next row id.
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      Integer beyondGroupId = info.getBeyondGroupId();
      if(beyondGroupId != null) {
         // Widened to long because SQLiteStatement has no int binder; readEntity reads it back
         // with getInt.
         statement.bindLong(2, (long)beyondGroupId.intValue());
      }

      String name = info.getName();
      if(name != null) {
         statement.bindString(3, name);
      }

      String oldPathUrl = info.getOldPathUrl();
      if(oldPathUrl != null) {
         statement.bindString(4, oldPathUrl);
      }

      String newPathUrl = info.getNewPathUrl();
      if(newPathUrl != null) {
         statement.bindString(5, newPathUrl);
      }

      Long moveDate = info.getMoveDate();
      if(moveDate != null) {
         // Slot 6 is the last placeholder, matching ordinal 5 for MoveDate.
         statement.bindLong(6, moveDate.longValue());
      }
   }

   @Override
   public Long getKey(HideFile info) {
      // Gives null for a null entity and for one not yet inserted.
      return info != null ? info.getId() : null;
   }

   @Override
   protected boolean isEntityUpdateable() {
      // Allows updateKeyAfterInsert to write the id into the passed object.
      return true;
   }

   @Override
   public Long readKey(Cursor cursor, int offset) {
      // Reads only the _id cell at offset, without building an entity; NULL gives null.
      return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
   }

   @Override
   public HideFile readEntity(Cursor cursor, int offset) {
      // The isNull checks are needed because getLong and getInt return primitives, so a NULL
      // column could not otherwise come back as null. For example, with offset 3, the name is read
      // from cursor column 5.
      return new HideFile(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)),
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
         cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
         cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
         cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
   }

   @Override
   public void readEntity(Cursor cursor, HideFile info, int offset) {
      // Overwrites every field of the existing object, including setting fields to null where the
      // column is NULL.
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setBeyondGroupId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
      info.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
      info.setOldPathUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
      info.setNewPathUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
      info.setMoveDate(cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
   }

   @Override
   protected Long updateKeyAfterInsert(HideFile info, long rowId) {
      // Storing the returned row id makes getKey non-null, so later updates and deletes of this
      // object address the new row.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

/*
 * Moves GroupVideo objects into and out of SQLite for greenDAO. createTable and dropTable manage
 * the table, and bindValues fills an insert or update statement in column order. readKey and the
 * readEntity overloads turn a cursor row back into an object at the same offsets. Every column but
 * _id accepts NULL, and each null field is stored and read back as null. DaoMaster registers this
 * class, and DaoSession builds the instance used at run time.
 */
package com.fendenor.applock.data.GroupVideoDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.GroupVideo;

/**
 * Maps GroupVideo to the GroupVideo table, keyed by a Long row id.
 */
public class GroupVideoDao extends AbstractDao<GroupVideo, Long> {
   public static final String TABLENAME = "GroupVideo";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      /**
       * The true flag makes this the primary key property; it maps the id field to the _id column.
       */
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property ParentId = new Property(1, Integer.class, "parentId", false, "PARENT_ID");
      public static final Property Name = new Property(2, String.class, "name", false, "NAME");
      public static final Property CreateDate = new Property(3, Long.class, "createDate", false, "CREATE_DATE");
   }

   public GroupVideoDao(DaoConfig config) {
      super(config);
   }

   public GroupVideoDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   /**
    * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run against
    * a database that already has the table without failing.
    */
   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'GroupVideo' (");
      // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so an insert that leaves position 1
      // unbound gets a fresh row id.
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      // No column here is NOT NULL, so bindValues may skip any of positions 2 to 4.
      builder.append("'PARENT_ID' INTEGER,");
      builder.append("'NAME' TEXT,");
      builder.append("'CREATE_DATE' INTEGER");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'GroupVideo'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, GroupVideo info) {
      // The statement is reused between entities, so clearing matters: each field skipped below
      // goes in as NULL instead of keeping the previous entity's value.
      statement.clearBindings();
      Long id = info.getId();
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      Integer parentId = info.getParentId();
      if(parentId != null) {
         // The int is widened to long for binding; readEntity reads it back with getInt, which
         // holds because only int values are written.
         statement.bindLong(2, (long)parentId.intValue());
      }

      String name = info.getName();
      if(name != null) {
         statement.bindString(3, name);
      }

      Long createDate = info.getCreateDate();
      if(createDate != null) {
         // For example, new GroupVideo(null, 3, "Trips", null) binds only positions 2 and 3, so
         // the stored row has PARENT_ID 3, NAME 'Trips' and CREATE_DATE NULL.
         statement.bindLong(4, createDate.longValue());
      }
   }

   @Override
   public Long getKey(GroupVideo info) {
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
   public GroupVideo readEntity(Cursor cursor, int offset) {
      // Each column is checked with isNull before it is read, because getInt and getLong would
      // return 0 for NULL. The row from the example above reads back with createDate null, not 0.
      return new GroupVideo(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)),
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
         cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
   }

   @Override
   public void readEntity(Cursor cursor, GroupVideo info, int offset) {
      // Same mapping as the overload above, but it overwrites the fields of an object the caller
      // already has instead of creating one.
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setParentId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
      info.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
      info.setCreateDate(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
   }

   @Override
   protected Long updateKeyAfterInsert(GroupVideo info, long rowId) {
      // The row id SQLite assigned on insert becomes the object's id, so a later update or delete
      // of that object finds its row.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

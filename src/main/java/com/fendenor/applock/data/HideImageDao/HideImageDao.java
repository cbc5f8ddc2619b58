/*
 * Converts HideImage objects to and from rows of a nine-column SQLite table for greenDAO. One
 * column order, fixed by the Properties ordinals, is shared by the CREATE TABLE text, the
 * statement slots in bindValues (ordinal plus one) and the cursor reads (offset plus ordinal). An
 * insert binds the fields and then stores the generated row id on the entity through
 * updateKeyAfterInsert. Reads use readKey for the id alone, or readEntity to fill a new or an
 * existing object.
 */
package com.fendenor.applock.data.HideImageDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.HideImage;

/**
 * Maps HideImage to the HideImage table, keyed by a Long row id.
 */
public class HideImageDao extends AbstractDao<HideImage, Long> {
   /**
    * The table name is repeated in quotes in createTable and dropTable, so all three places must
    * change together.
    */
   public static final String TABLENAME = "HideImage";

   /**
    * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
    */
   public static class Properties {
      public static final Property Id = new Property(0, Long.class, "id", true, "_id");
      public static final Property BeyondGroupId = new Property(1, Integer.class, "beyondGroupId", false, "BEYOND_GROUP_ID");
      public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
      public static final Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
      public static final Property MimeType = new Property(4, String.class, "mimeType", false, "MIME_TYPE");
      public static final Property OldPathUrl = new Property(5, String.class, "oldPathUrl", false, "OLD_PATH_URL");
      public static final Property NewPathUrl = new Property(6, String.class, "newPathUrl", false, "NEW_PATH_URL");
      public static final Property Size = new Property(7, Long.class, "size", false, "SIZE");
      public static final Property MoveDate = new Property(8, Long.class, "moveDate", false, "MOVE_DATE");
   }

   public HideImageDao(DaoConfig config) {
      super(config);
   }

   public HideImageDao(DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   /**
    * With ifNotExists false, execSQL fails if the table already exists. _id is INTEGER PRIMARY
    * KEY, making it the rowid that SQLite assigns when an insert leaves it unbound.
    */
   public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder builder = new StringBuilder();
      builder.append("CREATE TABLE ").append(constraint).append("'HideImage' (");
      builder.append("'_id' INTEGER PRIMARY KEY ,");
      builder.append("'BEYOND_GROUP_ID' INTEGER,");
      builder.append("'TITLE' TEXT,");
      builder.append("'DISPLAY_NAME' TEXT,");
      builder.append("'MIME_TYPE' TEXT,");
      builder.append("'OLD_PATH_URL' TEXT,");
      builder.append("'NEW_PATH_URL' TEXT,");
      builder.append("'SIZE' INTEGER,");
      // This is the last column and has no comma. A new column must go in the same position here,
      // in Properties, in bindValues and in both readEntity methods.
      builder.append("'MOVE_DATE' INTEGER");
      builder.append(");");
      database.execSQL(builder.toString());
   }

   /**
    * Without IF EXISTS, dropping a missing table makes execSQL throw.
    */
   public static void dropTable(SQLiteDatabase database, boolean ifExists) {
      String constraint = ifExists ? "IF EXISTS " : "";
      database.execSQL("DROP TABLE " + constraint + "'HideImage'");
   }

   @Override
   protected void bindValues(SQLiteStatement statement, HideImage info) {
      // A null field is skipped and so stays NULL. That only holds when bindings from the previous
      // entity on this statement are cleared here first.
      statement.clearBindings();
      Long id = info.getId();
      // A null id leaves slot 1 NULL, so SQLite assigns the next row id.
      if(id != null) {
         statement.bindLong(1, id.longValue());
      }

      Integer beyondGroupId = info.getBeyondGroupId();
      if(beyondGroupId != null) {
         // Widened to long because SQLiteStatement binds whole numbers only as long; readEntity
         // reads it back with getInt.
         statement.bindLong(2, (long)beyondGroupId.intValue());
      }

      String title = info.getTitle();
      if(title != null) {
         statement.bindString(3, title);
      }

      String displayName = info.getDisplayName();
      if(displayName != null) {
         statement.bindString(4, displayName);
      }

      String mimeType = info.getMimeType();
      if(mimeType != null) {
         statement.bindString(5, mimeType);
      }

      String oldPathUrl = info.getOldPathUrl();
      if(oldPathUrl != null) {
         statement.bindString(6, oldPathUrl);
      }

      String newPathUrl = info.getNewPathUrl();
      if(newPathUrl != null) {
         statement.bindString(7, newPathUrl);
      }

      Long size = info.getSize();
      if(size != null) {
         // Size goes to slot 8, one above its ordinal 7.
         statement.bindLong(8, size.longValue());
      }

      Long moveDate = info.getMoveDate();
      if(moveDate != null) {
         // Slot 9 is the last placeholder, matching MoveDate at ordinal 8.
         statement.bindLong(9, moveDate.longValue());
      }
   }

   @Override
   public Long getKey(HideImage info) {
      // Returns null for a null entity and for an entity that has no id yet.
      return info != null ? info.getId() : null;
   }

   @Override
   protected boolean isEntityUpdateable() {
      // Lets updateKeyAfterInsert set the id on the inserted object.
      return true;
   }

   @Override
   public Long readKey(Cursor cursor, int offset) {
      // Reads only the _id cell at offset, without building an entity; NULL gives null.
      return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
   }

   @Override
   public HideImage readEntity(Cursor cursor, int offset) {
      // Column positions are relative to offset, so a row whose image columns come after other
      // columns can still be read. For example, with offset 2, size is read from cursor column 9.
      // Each cell is tested with isNull because getLong and getInt return primitives and cannot
      // give null.
      return new HideImage(
         cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
         cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)),
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
         cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
         cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
         cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
         cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
         cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)),
         cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)));
   }

   @Override
   public void readEntity(Cursor cursor, HideImage info, int offset) {
      // Every field is overwritten, so a NULL column clears the matching field of the existing
      // object.
      info.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
      info.setBeyondGroupId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
      info.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
      info.setDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
      info.setMimeType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
      info.setOldPathUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
      info.setNewPathUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
      info.setSize(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
      info.setMoveDate(cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)));
   }

   @Override
   protected Long updateKeyAfterInsert(HideImage info, long rowId) {
      // Storing the SQLite row id makes getKey return it, so later updates and deletes of this
      // object find its row.
      info.setId(rowId);
      return Long.valueOf(rowId);
   }
}

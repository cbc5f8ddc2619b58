/*
 * Maps GroupAudio entities to rows of the GroupAudio table: a Long key in _id, an Integer parent
 * id, a text name and a Long create date, each nullable. bindValues writes an entity into an
 * insert or update statement. readKey and the two readEntity methods turn cursor rows back into
 * objects, and updateKeyAfterInsert records the key SQLite assigns. Each column's position is
 * fixed by its Properties ordinal and must match the CREATE TABLE order.
 */
package com.fendenor.applock.data.GroupAudioDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.GroupAudio;
import de.greenrobot.dao.Property;

public class GroupAudioDao extends AbstractDao<GroupAudio, Long> {
    public static final String TABLENAME = "GroupAudio";

    public static class Properties {
        /**
         * The fields are listed out of order, but ordinals 0 to 3 follow the table's column order,
         * which binding and reading rely on.
         */
        public static final Property CreateDate = new Property(3, Long.class, "createDate", false, "CREATE_DATE");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(2, String.class, "name", false, "NAME");
        public static final Property ParentId = new Property(1, Integer.class, "parentId", false, "PARENT_ID");
    }

    public GroupAudioDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public GroupAudioDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
        // The column order _id, PARENT_ID, NAME, CREATE_DATE is the order that the ordinals and
        // cursor offsets assume; _id aliases the rowid, so inserts without an id get one assigned.
        database.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'GroupAudio' (" + "'_id' INTEGER PRIMARY KEY ," + "'PARENT_ID' INTEGER," + "'NAME' TEXT," + "'CREATE_DATE' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase database, boolean ifExists) {
        database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GroupAudio'");
    }

    @Override
    protected void bindValues(SQLiteStatement statement, GroupAudio groupAudio) {
        // The statement is reused across rows, so clearing stops a null field from keeping the
        // previous row's value; unbound slots are written as NULL.
        statement.clearBindings();
        Long id = groupAudio.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer parentId = groupAudio.getParentId();
        if (parentId != null) {
            // SQLite binds integers as 64-bit, so the Integer is widened here; readEntity narrows
            // it back with getInt.
            statement.bindLong(2, (long) parentId.intValue());
        }
        String name = groupAudio.getName();
        if (name != null) {
            statement.bindString(3, name);
        }
        Long createDate = groupAudio.getCreateDate();
        if (createDate != null) {
            statement.bindLong(4, createDate.longValue());
        }
    }

    @Override
    public Long getKey(GroupAudio groupAudio) {
        return groupAudio != null ? groupAudio.getId() : null;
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
    public GroupAudio readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first so that a missing value stays null in the entity
        // instead of becoming whatever getInt or getLong returns for NULL.
        return new GroupAudio(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
    }

    @Override
    public void readEntity(Cursor cursor, GroupAudio groupAudio, int offset) {
        // Fills an existing object in place, so every field, id included, is overwritten from the
        // row at the given offset.
        groupAudio.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        groupAudio.setParentId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        groupAudio.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        groupAudio.setCreateDate(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
    }

    @Override
    protected Long updateKeyAfterInsert(GroupAudio groupAudio, long rowId) {
        // Stores the assigned rowid in the entity; an insert that lands as row 12 leaves getId()
        // returning 12.
        groupAudio.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }
}

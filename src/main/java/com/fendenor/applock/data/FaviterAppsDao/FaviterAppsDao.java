/*
 * Maps FaviterApps entities to rows of the FAVITER_APPS table, with a Long key in _id and a
 * nullable package name. Three things share the column positions: the Properties ordinals, the
 * bind indexes (ordinal plus one, since SQLite binds from 1) and the cursor reads (offset plus
 * ordinal). Changing the CREATE TABLE column order means changing all three together.
 */
package com.fendenor.applock.data.FaviterAppsDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fendenor.applock.data.FaviterApps;
import de.greenrobot.dao.Property;

public class FaviterAppsDao extends AbstractDao<FaviterApps, Long> {
    public static final String TABLENAME = "FAVITER_APPS";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key and is also this column's place in the CREATE statement.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public FaviterAppsDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public FaviterAppsDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(SQLiteDatabase database, boolean ifNotExists) {
        // '_id' INTEGER PRIMARY KEY aliases SQLite's rowid, so a row inserted with no id gets the
        // next rowid.
        database.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FAVITER_APPS' (" + "'_id' INTEGER PRIMARY KEY ," + "'PACKAGE_NAME' TEXT);");
    }

    public static void dropTable(SQLiteDatabase database, boolean ifExists) {
        database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FAVITER_APPS'");
    }

    @Override
    protected void bindValues(SQLiteStatement statement, FaviterApps faviterApps) {
        // The compiled statement is reused between rows, so old values must be cleared; a null
        // field then stays unbound and is written as NULL rather than as the previous row's value.
        statement.clearBindings();
        Long id = faviterApps.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String packageName = faviterApps.getPackageName();
        if (packageName != null) {
            statement.bindString(2, packageName);
        }
    }

    @Override
    public Long getKey(FaviterApps faviterApps) {
        return faviterApps != null ? faviterApps.getId() : null;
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
    public FaviterApps readEntity(Cursor cursor, int offset) {
        // offset lets an entity be read from a cursor whose columns start later; with offset 2,
        // _id comes from column 2 and PACKAGE_NAME from column 3.
        return new FaviterApps(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, FaviterApps faviterApps, int offset) {
        faviterApps.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        faviterApps.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(FaviterApps faviterApps, long rowId) {
        // Writes the row id SQLite assigned back into the entity; inserting a null-id entity that
        // lands as row 7 leaves getId() returning 7.
        faviterApps.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }
}

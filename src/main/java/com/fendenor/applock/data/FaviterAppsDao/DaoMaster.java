/*
 * Sets up the SQLite schema for the FAVITER_APPS table and hands out sessions over one open
 * database. The constructor registers FaviterAppsDao so its DaoConfig is placed in daoConfigMap,
 * and every newSession call passes that map to DaoSession. The static create and drop helpers
 * forward to the DAO's own table statements. OpenHelper builds the tables when the database file
 * is first created, and DevOpenHelper answers any version rise by dropping and rebuilding them,
 * which discards stored rows.
 */
package com.fendenor.applock.data.FaviterAppsDao;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.AbstractDaoMaster;

import android.database.sqlite.SQLiteDatabase;
import android.content.Context;
import com.fendenor.applock.image.Logger;
import android.database.sqlite.SQLiteOpenHelper;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to SQLiteOpenHelper; raising it makes Android call onUpgrade on existing databases
     * that carry the older number.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase database) {
        super(database, SCHEMA_VERSION);
        registerDaoClass(FaviterAppsDao.class);
    }

    public static void createAllTables(SQLiteDatabase database, boolean ifNotExists) {
        FaviterAppsDao.createTable(database, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase database, boolean ifExists) {
        FaviterAppsDao.dropTable(database, ifExists);
    }

    @Override
    public DaoSession newSession() {
        // Session scope makes each session cache loaded entities by key, so repeated loads of one
        // id within a session return the same object.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType identityScopeType) {
        return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
    }

    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            Logger.debug("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop uses IF EXISTS so a partly built database does not fail here; onCreate then
            // creates without IF NOT EXISTS, which works only because the drop ran first.
            DaoMaster.dropAllTables(database, true);
            onCreate(database);
        }
    }

    public abstract static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            Logger.debug("greenDAO", "Creating tables for schema version 1");
            DaoMaster.createAllTables(database, false);
        }
    }
}

package com.fendenor.applock.data.FaviterAppsDao;

import a.a.a.b.d;
import a.a.a.b_2;

import android.database.sqlite.SQLiteDatabase;

/**
 * Registers the one entity DAO for this schema; sessions created here get its config from the
 * registered map.
 */
public class DaoMaster extends b_2 {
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
        // Defaults to session-scoped identity, so repeated loads of one key within a session share
        // an object.
        return new DaoSession(this.db, d.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(d identityScopeType) {
        return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
    }
}

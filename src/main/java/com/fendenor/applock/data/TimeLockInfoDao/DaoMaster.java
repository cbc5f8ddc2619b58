package com.fendenor.applock.data.TimeLockInfoDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.database.sqlite.SQLiteDatabase;

/**
 * Entry point for the TimeLock schema; it registers TimeLockInfoDao so sessions can build its
 * config.
 */
public class DaoMaster extends AbstractDaoMaster {
   public static final int SCHEMA_VERSION = 1;

   public DaoMaster(SQLiteDatabase database) {
      // The version passed here must match SCHEMA_VERSION and the version the open helper hands to
      // SQLiteOpenHelper.
      super(database, 1);
      registerDaoClass(TimeLockInfoDao.class);
   }

   public static void createAllTables(SQLiteDatabase database, boolean ifNotExists) {
      TimeLockInfoDao.createTable(database, ifNotExists);
   }

   public static void dropAllTables(SQLiteDatabase database, boolean ifExists) {
      TimeLockInfoDao.dropTable(database, ifExists);
   }

   @Override
   public DaoSession newSession() {
      // The default session uses session identity scope, so repeated loads of one key within a
      // session return the same object.
      return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
   }

   @Override
   public DaoSession newSession(IdentityScopeType type) {
      return new DaoSession(this.db, type, this.daoConfigMap);
   }
}

/*
 * Sets up the SQLite schema for the TimeLock table and creates sessions that share one database
 * handle. The constructor registers TimeLockInfoDao, and each newSession call hands that DAO's
 * config to a new DaoSession. The nested helpers create the table when a database is first opened,
 * and DevOpenHelper rebuilds it when the version changes.
 */
package com.fendenor.applock.data.TimeLockInfoDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.database.sqlite.SQLiteDatabase;
import android.content.Context;
import com.fendenor.applock.image.Logger;
import android.database.sqlite.SQLiteOpenHelper;

public class DaoMaster extends AbstractDaoMaster {
   /**
    * Passed to SQLiteOpenHelper: raising it makes Android call onUpgrade on databases stored at a
    * lower version, which for DevOpenHelper drops the table and every row in it.
    */
   public static final int SCHEMA_VERSION = 1;

   public DaoMaster(SQLiteDatabase database) {
      super(database, SCHEMA_VERSION);
      // Builds the DaoConfig that newSession later looks up in daoConfigMap; without it the
      // session constructor gets null from the map.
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
      return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
   }

   @Override
   public DaoSession newSession(IdentityScopeType type) {
      return new DaoSession(this.db, type, this.daoConfigMap);
   }

   public static class DevOpenHelper extends OpenHelper {
      public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
         super(context, name, factory);
      }

      @Override
      public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         Logger.debug("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
         // IF EXISTS keeps the drop from failing when the table is absent, and onCreate then
         // rebuilds it empty.
         DaoMaster.dropAllTables(database, true);
         this.onCreate(database);
      }
   }

   public abstract static class OpenHelper extends SQLiteOpenHelper {
      public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
         super(context, name, factory, SCHEMA_VERSION);
      }

      @Override
      public void onCreate(SQLiteDatabase database) {
         Logger.debug("greenDAO", "Creating tables for schema version 1");
         // Uses plain CREATE TABLE, since SQLiteOpenHelper calls onCreate only for a database that
         // has no schema yet.
         DaoMaster.createAllTables(database, false);
      }
   }
}

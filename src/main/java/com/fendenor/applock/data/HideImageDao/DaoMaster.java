/*
 * Opens the HideImage schema for greenDAO. The constructor registers HideImageDao so that
 * daoConfigMap holds its config, and newSession passes that map to a new DaoSession.
 * createAllTables and dropAllTables create and drop the single HideImage table. OpenHelper runs
 * table creation when SQLiteOpenHelper opens a new database, and DevOpenHelper adds handling of
 * version changes.
 */
package com.fendenor.applock.data.HideImageDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendenor.applock.image.Logger;

/**
 * Entry point for the HideImage schema; it registers HideImageDao so sessions can build its config.
 */
public class DaoMaster extends AbstractDaoMaster {
   /**
    * Used as both the greenDAO schema version and the SQLiteOpenHelper version. Raising it
    * triggers onUpgrade the next time an existing database opens.
    */
   public static final int SCHEMA_VERSION = 1;

   public DaoMaster(SQLiteDatabase database) {
      super(database, SCHEMA_VERSION);
      registerDaoClass(HideImageDao.class);
   }

   public static void createAllTables(SQLiteDatabase database, boolean ifNotExists) {
      HideImageDao.createTable(database, ifNotExists);
   }

   public static void dropAllTables(SQLiteDatabase database, boolean ifExists) {
      HideImageDao.dropTable(database, ifExists);
   }

   @Override
   public DaoSession newSession() {
      // Uses the session identity scope by default, so within one session the same key maps to the
      // same object.
      return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
   }

   @Override
   public DaoSession newSession(IdentityScopeType type) {
      return new DaoSession(this.db, type, this.daoConfigMap);
   }

   /**
    * Declared abstract because onUpgrade, which SQLiteOpenHelper requires, is left to subclasses.
    */
   public abstract static class OpenHelper extends SQLiteOpenHelper {
      public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
         super(context, name, factory, SCHEMA_VERSION);
      }

      @Override
      public void onCreate(SQLiteDatabase database) {
         Logger.debug("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
         // Passes false because onCreate is only called for a new database, where the table cannot
         // exist yet.
         DaoMaster.createAllTables(database, false);
      }
   }

   /**
    * Any version change drops the tables of this schema; stored rows are not migrated.
    */
   public static class DevOpenHelper extends OpenHelper {
      public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
         super(context, name, factory);
      }

      @Override
      public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         Logger.debug("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
         // IF EXISTS keeps an upgrade from failing when the table is missing. onCreate then
         // rebuilds the table empty.
         DaoMaster.dropAllTables(database, true);
         this.onCreate(database);
      }
   }
}

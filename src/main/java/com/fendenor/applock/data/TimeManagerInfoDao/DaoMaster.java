/*
 * Bootstraps the database that backs TimeManagerInfo entities: table creation and removal are
 * passed to TimeManagerInfoDao's static methods. The master, built over an open SQLiteDatabase,
 * registers that DAO so sessions can be made from it. The open helpers pass SCHEMA_VERSION to
 * Android, which calls onCreate for a new database and onUpgrade for one stored at an older
 * version.
 */
package com.fendenor.applock.data.TimeManagerInfoDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.database.sqlite.SQLiteDatabase;
import android.content.Context;
import com.fendenor.applock.image.Logger;
import android.database.sqlite.SQLiteOpenHelper;

public class DaoMaster extends AbstractDaoMaster {
   public static final int SCHEMA_VERSION = 1;

   public DaoMaster(SQLiteDatabase database) {
      super(database, SCHEMA_VERSION);
      // Must run before any newSession call, because the session reads the DAO's config from
      // daoConfigMap.
      registerDaoClass(TimeManagerInfoDao.class);
   }

   public static void createAllTables(SQLiteDatabase database, boolean ifNotExists) {
      TimeManagerInfoDao.createTable(database, ifNotExists);
   }

   public static void dropAllTables(SQLiteDatabase database, boolean ifExists) {
      TimeManagerInfoDao.dropTable(database, ifExists);
   }

   @Override
   public DaoSession newSession() {
      return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
   }

   @Override
   public DaoSession newSession(IdentityScopeType type) {
      // Lets a caller pick another identity scope, such as None, to skip caching of loaded
      // entities.
      return new DaoSession(this.db, type, this.daoConfigMap);
   }

   public static class DevOpenHelper extends OpenHelper {
      public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
         super(context, name, factory);
      }

      @Override
      public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         Logger.debug("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
         // Any version change wipes the data: tables are dropped and rebuilt empty rather than
         // migrated.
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
         // false means no IF NOT EXISTS guard, which holds because onCreate runs only on an empty
         // database.
         DaoMaster.createAllTables(database, false);
      }
   }
}

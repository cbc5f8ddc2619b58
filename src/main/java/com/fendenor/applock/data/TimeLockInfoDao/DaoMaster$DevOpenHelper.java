package com.fendenor.applock.data.TimeLockInfoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.image.Logger;

/**
 * Any version change wipes the TimeLock table, so stored time locks are lost rather than migrated.
 */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
   public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
   }

   @Override
   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      Logger.debug("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // The drop uses IF EXISTS so an upgrade still works when the table was never created.
      DaoMaster.dropAllTables(database, true);
      // Recreates the tables right after the drop so the database is never left without its table.
      this.onCreate(database);
   }
}

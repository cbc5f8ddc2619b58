package com.fendenor.applock.data.TimeManagerInfoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.image.Logger;

/**
 * Any version change drops every table of this schema, so stored time manager data is lost, not
 * migrated.
 */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
   public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
   }

   @Override
   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      Logger.debug("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // The drop uses IF EXISTS so an upgrade still works when a table is missing.
      DaoMaster.dropAllTables(database, true);
      // Recreates the tables right after the drop so the database is never left without them.
      this.onCreate(database);
   }
}

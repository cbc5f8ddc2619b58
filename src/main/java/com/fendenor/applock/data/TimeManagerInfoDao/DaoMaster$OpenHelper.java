package com.fendenor.applock.data.TimeManagerInfoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendenor.applock.image.Logger;

/**
 * Pins the database to version 1; raising it triggers onUpgrade in the subclass.
 */
public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {
   public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase database) {
      Logger.debug("greenDAO", "Creating tables for schema version 1");
      // False means CREATE TABLE fails on an existing table, which is fine because onCreate runs
      // only on a new database.
      DaoMaster.createAllTables(database, false);
   }
}

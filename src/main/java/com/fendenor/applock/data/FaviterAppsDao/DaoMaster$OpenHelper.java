package com.fendenor.applock.data.FaviterAppsDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendenor.applock.image.Logger;

public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {

    public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        // Version passed to SQLiteOpenHelper comes from DaoMaster, so bumping SCHEMA_VERSION
        // triggers onUpgrade.
        super(context, name, cursorFactory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Logger.debug("greenDAO", "Creating tables for schema version 1");
        // Passing false means create fails if the table already exists; onCreate runs only on a
        // fresh database.
        DaoMaster.createAllTables(database, false);
    }
}

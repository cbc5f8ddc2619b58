package com.fendenor.applock.data.FaviterAppsDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fendenor.applock.image.Logger;

public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {

    public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
        super(context, name, cursorFactory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every upgrade discards all stored rows; nothing is migrated between versions.
        Logger.debug("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        DaoMaster.dropAllTables(database, true);
        // Recreates tables after the drop, so the schema matches SCHEMA_VERSION again.
        onCreate(database);
    }
}

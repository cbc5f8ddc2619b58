/*
 * Serves the "media" authority for tests from an in-memory SQLite database. It keeps one table for
 * each media collection, all with the same columns. register installs it through Robolectric. Each
 * call maps its Uri to a table name and passes the query, insert, update or delete straight to
 * SQLite.
 */
package com.fendenor.applock;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * A small media store for the tests: one table for each of its external collections.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * These names must match what table() builds from a Uri's second and third path segments.
     */
    private static final String[] TABLES = {"images_media", "video_media", "video_thumbnails", "audio_media"};
    private SQLiteDatabase db;

    public static MediaStoreProvider register() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        // Passing null to create gives an in-memory database, which starts empty with each new
        // provider.
        db = SQLiteDatabase.create(null);
        for (String table : TABLES) {
            // Every table gets every column, so any collection's query can name any of these
            // columns.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _display_name TEXT,"
                    + " mime_type TEXT, _size INTEGER, duration INTEGER, artist TEXT, album TEXT, date_modified INTEGER, video_id INTEGER)");
        }
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1) + "_" + uri.getPathSegments().get(2);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The returned Uri ends in the new row id, the value that SQLiteDatabase.insert returns.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

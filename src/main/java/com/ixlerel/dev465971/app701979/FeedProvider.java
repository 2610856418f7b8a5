/*
 * Stores feed rows in one SQLite table and serves them through a content provider. Every URI maps
 * to that same table; selection, arguments and sort order go straight to SQLite. Inserts, updates
 * and deletes that change rows notify CONTENT_URI. Cursors returned by query watch that URI, so
 * they hear of every write.
 */
package com.ixlerel.dev465971.app701979;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.ixlerel.dev465971.app701979.FeedContract.FeedTable;

/**
 * The feed store over SQLite, reached through {@link FeedTable#CONTENT_URI}.
 */
public class FeedProvider extends ContentProvider {

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Opens "feed.db" at version 1; onUpgrade does nothing.
        helper = new SQLiteOpenHelper(getContext(), "feed.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The UNIQUE pair allows one row per video per feed. A second insert of the same
                // pair fails, and insert then returns null.
                db.execSQL("CREATE TABLE " + FeedTable.TABLE_NAME + " ("
                        + FeedTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + FeedTable.CHANNEL_ID + " INTEGER NOT NULL, "
                        + FeedTable.VIDEO_ID + " TEXT NOT NULL, "
                        + FeedTable.TITLE + " TEXT, "
                        + FeedTable.THUMBNAIL_URL + " TEXT, "
                        + FeedTable.PUBLISHED + " TEXT, "
                        + FeedTable.POSITION + " INTEGER, "
                        + FeedTable.LAST_UPDATE + " TEXT, "
                        + "UNIQUE (" + FeedTable.CHANNEL_ID + ", " + FeedTable.VIDEO_ID + "))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not used to choose rows; only the selection filters them.
        Cursor cursor = helper.getReadableDatabase().query(FeedTable.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
        Context context = getContext();
        // Observers of this cursor are told of any change to CONTENT_URI.
        cursor.setNotificationUri(context.getContentResolver(), FeedTable.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the directory type, since there is no single-row path.
        return "vnd.android.cursor.dir/vnd." + FeedContract.AUTHORITY + "." + FeedTable.TABLE_NAME;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(FeedTable.TABLE_NAME, null, values);
        // SQLiteDatabase.insert returns -1 when the row cannot be written. That gives null and
        // sends no notification.
        if (id < 0)
            return null;
        notifyChange();
        return ContentUris.withAppendedId(FeedTable.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(FeedTable.TABLE_NAME, selection, selectionArgs);
        // Observers are notified only when rows actually changed.
        if (count > 0)
            notifyChange();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(FeedTable.TABLE_NAME, values, selection, selectionArgs);
        if (count > 0)
            notifyChange();
        return count;
    }

    private void notifyChange() {
        // A null observer means no registered observer is left out of the notification.
        getContext().getContentResolver().notifyChange(FeedTable.CONTENT_URI, null);
    }
}

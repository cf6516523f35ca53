/*
 * Serves one SQLite table of reminders through four URI shapes: all rows, one row by id, the alert
 * rows, and one alert row by id. Query, update and delete all pass through where(), which ANDs
 * type and id clauses onto the caller's selection, so an alerts URI cannot reach a NOTE row.
 * Insert sets the type itself when it comes through an alerts URI. Each write notifies observers
 * of the URI it was given, and each query's cursor watches that same URI.
 */
package com.zalrilia.awareness.project;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the reminders in SQLite behind ReminderContract's URIs.
 */
public class ReminderProvider extends ContentProvider {
    private static final String TABLE = "reminders";
    private static final int ALL = 1, ALL_ID = 2, ALERTS = 3, ALERT_ID = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ReminderContract.AUTHORITY, "reminders", ALL);
        MATCHER.addURI(ReminderContract.AUTHORITY, "reminders/#", ALL_ID);
        MATCHER.addURI(ReminderContract.AUTHORITY, "alerts", ALERTS);
        MATCHER.addURI(ReminderContract.AUTHORITY, "alerts/#", ALERT_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The get*Database calls open the database lazily. onUpgrade is empty, so raising the
        // version number alone would leave an existing table as it is.
        helper = new SQLiteOpenHelper(getContext(), "reminders.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "title TEXT, content TEXT, time INTEGER, type TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The caller's selection narrowed to the URI's type and id; arguments are appended to args[0]. */
    private String where(Uri uri, String selection, String[][] args) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The type clause goes in before the id clause, and the arguments follow the same order.
        // For example, alerts/7 with a null selection gives "(type = ?) AND (_id = ?)" with
        // {"ALERT", "7"}.
        if (match == ALERTS || match == ALERT_ID) {
            selection = DatabaseUtils.concatenateWhere(selection, "type = ?");
            args[0] = DatabaseUtils.appendSelectionArgs(args[0], new String[]{ReminderType.ALERT.name()});
        }
        if (match == ALL_ID || match == ALERT_ID) {
            selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
            args[0] = DatabaseUtils.appendSelectionArgs(args[0], new String[]{uri.getLastPathSegment()});
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The one-element array lets where() hand back the widened argument list beside the
        // returned selection.
        String[][] args = {selectionArgs};
        String where = where(uri, selection, args);
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where, args[0], null, null, sortOrder);
        // The cursor is told of changes that notifyChange fires on this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int match = MATCHER.match(uri);
        // Unknown URIs are not rejected here; they fall through to the dir type.
        return (match == ALL_ID || match == ALERT_ID ? "vnd.android.cursor.item" : "vnd.android.cursor.dir")
                + "/vnd.com.zalrilia.awareness.project.reminder";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        // Only the collection URIs accept inserts; an id URI is refused.
        if (match != ALL && match != ALERTS) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        // Works on a copy, so forcing the type leaves the caller's ContentValues unchanged.
        values = new ContentValues(values);
        if (match == ALERTS) {
            // Overrides any type the caller gave, so a row inserted through alerts is always an
            // ALERT.
            values.put("type", ReminderType.ALERT.name());
        }
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[][] args = {selectionArgs};
        // Observers are notified even when no row matched.
        int count = helper.getWritableDatabase().update(TABLE, values, where(uri, selection, args), args[0]);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[][] args = {selectionArgs};
        int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection, args), args[0]);
        notifyChange(uri);
        return count;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}

/*
 * Rows are keyed by the url column. get returns the first row whose url equals the id, and put
 * looks the id up first to choose between insert and update. The database file is made with schema
 * version 1 through onCreate on first open. release closes the helper, and SQLiteOpenHelper
 * reopens the database on the next getReadableDatabase or getWritableDatabase.
 */
package sourceinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import source.SourceInfo;

/**
 * Keeps each url's SourceInfo in a SQLite table, one row a url, until release closes the database.
 */
final class SourceInfoStorageImpl extends SQLiteOpenHelper implements SourceInfoStorage {

    private static final String TABLE = "SourceInfo";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_LENGTH = "length";
    private static final String COLUMN_MIME = "mime";
    private static final String[] ALL_COLUMNS = new String[]{COLUMN_ID, COLUMN_URL, COLUMN_LENGTH, COLUMN_MIME};
    /**
     * The table's column order differs from ALL_COLUMNS, so get reads each value by name through
     * getColumnIndexOrThrow, never by position. The url column has no unique constraint; one row
     * per url comes only from put checking first.
     */
    private static final String CREATE_SQL = "CREATE TABLE " + TABLE + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + COLUMN_URL + " TEXT NOT NULL,"
            + COLUMN_MIME + " TEXT,"
            + COLUMN_LENGTH + " INTEGER"
            + ");";

    SourceInfoStorageImpl(Context context) {
        // Version 1 with no migration: onUpgrade throws, so raising this number without also
        // changing onUpgrade makes opening the database fail.
        super(context, "AndroidVideoCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("Should not be called. There is no any migration");
    }

    @Override
    public SourceInfo get(String id) {
        // try-with-resources closes the cursor on every path, including the early null return when
        // no row matches.
        try (Cursor cursor = getReadableDatabase().query(TABLE, ALL_COLUMNS, COLUMN_URL + "=?",
                new String[]{id}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new SourceInfo(
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LENGTH)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MIME)));
        }
    }

    @Override
    public void put(String id, SourceInfo sourceInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, sourceInfo.url);
        values.put(COLUMN_LENGTH, sourceInfo.length);
        values.put(COLUMN_MIME, sourceInfo.mime);
        // Existence is decided by id, the same key get uses. An update then rewrites every row
        // whose url equals id.
        if (get(id) == null) {
            getWritableDatabase().insert(TABLE, null, values);
        } else {
            getWritableDatabase().update(TABLE, values, COLUMN_URL + "=?", new String[]{id});
        }
    }

    @Override
    public void release() {
        // Closes the open database; nothing else is held.
        close();
    }
}

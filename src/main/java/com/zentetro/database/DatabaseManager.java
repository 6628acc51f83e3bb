/*
 * Process-wide singleton that caches read and write SQLiteDatabase handles obtained from one
 * SQLiteOpenHelper. initializeInstance must run before getInstance, which otherwise throws
 * IllegalStateException. Later initialize calls are ignored, so the first helper passed stays in
 * use. Handles open lazily on first request and are reused until a close method clears both.
 */
package com.zentetro.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {

    private static DatabaseManager instance;
    /**
     * Static and set only on the first initializeInstance call, so every handle the instance opens
     * comes from that helper.
     */
    private static SQLiteOpenHelper mDatabaseHelper;

    private SQLiteDatabase mReadDatabase;
    private SQLiteDatabase mWriteDatabase;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null)
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        return instance;
    }

    public static synchronized void initializeInstance(SQLiteOpenHelper databaseHelper) {
        if (instance == null) {
            instance = new DatabaseManager();
            mDatabaseHelper = databaseHelper;
        }
    }

    public synchronized SQLiteDatabase readDatabase() {
        if (mReadDatabase == null) {
            mReadDatabase = mDatabaseHelper.getReadableDatabase();
        }
        return mReadDatabase;
    }

    public synchronized SQLiteDatabase writeDatabase() {
        if (mWriteDatabase == null) {
            mWriteDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mWriteDatabase;
    }

    /**
     * The helper hands out one connection for reading and writing, so closing either drops both
     * cached fields; the next call opens a new one.
     */
    public synchronized void closeReadDatabase() {
        // Requires readDatabase to have been called since the last close, because mReadDatabase is
        // null otherwise.
        mReadDatabase.close();
        mReadDatabase = mWriteDatabase = null;
    }

    public synchronized void closeWriteDatabase() {
        // Requires writeDatabase to have been called since the last close. Both fields are
        // cleared, so the next read or write request reopens through the helper.
        mWriteDatabase.close();
        mReadDatabase = mWriteDatabase = null;
    }
}

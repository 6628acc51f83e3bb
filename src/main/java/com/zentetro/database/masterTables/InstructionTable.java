/*
 * Data-access helper for a three-column instruction table of id, header and description. It
 * supplies the table's DDL, clears it, bulk-inserts InstructionModel rows in one transaction,
 * reads them back sorted by id and counts rows. Every method uses the SQLiteDatabase the caller
 * passes in.
 */
package com.zentetro.database.masterTables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zentetro.retrofit.loginResponse.dbModel.InstructionModel;

import java.util.ArrayList;
import java.util.List;

public class InstructionTable {

    public static final String INSTRUCTION_TABLE = "instructionTable";
    public static final String ID = "id";
    private static final String HEADER = "header";
    public static final String DESCRIPTION = "description";

    public static final String CREATE_INSTRUCTION_TABLE = "CREATE TABLE IF NOT EXISTS " + INSTRUCTION_TABLE + " (" +
            ID + " INTEGER DEFAULT 0, " +
            HEADER + " TEXT NULL, " +
            DESCRIPTION + " TEXT NULL" +
            ")";

    public void eraseTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM " + INSTRUCTION_TABLE);
    }

    /**
     * All rows go in one transaction, so a throw midway leaves the table as it was. id has no
     * uniqueness constraint, so calling this twice without eraseTable duplicates rows.
     */
    public void insertInstructions(SQLiteDatabase db, List<InstructionModel> modelList) {
        try {
            db.beginTransaction();

            for (InstructionModel model : modelList) {
                ContentValues values = new ContentValues();
                values.put(ID, model.getId());
                values.put(HEADER, model.getHeader());
                values.put(DESCRIPTION, model.getDescription());

                db.insert(INSTRUCTION_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<InstructionModel> instructionModelList(SQLiteDatabase db) {
        List<InstructionModel> modalList = new ArrayList<>();
        // Rows come back in ascending id order; rows that share an id come back in no defined
        // order. An empty table yields an empty list, not null.
        Cursor cursor = db.rawQuery("SELECT * FROM " + INSTRUCTION_TABLE + " ORDER BY " + ID, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                InstructionModel modal = new InstructionModel();
                modal.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                modal.setHeader(cursor.getString(cursor.getColumnIndex(HEADER)));
                modal.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));

                modalList.add(modal);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return modalList;
    }

    public int numberOfRows(SQLiteDatabase db) {
        // queryNumEntries returns a long, and the int cast is exact for any count up to
        // Integer.MAX_VALUE.
        return (int) DatabaseUtils.queryNumEntries(db, INSTRUCTION_TABLE);
    }
}

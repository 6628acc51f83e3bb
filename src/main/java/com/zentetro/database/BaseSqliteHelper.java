/*
 * Opens the local SQLite database "Supervision" at schema version 2 through SQLiteOpenHelper,
 * which creates six tables on first open. Two tables are built from inline SQL, two from the DDL
 * constants of CustomerTable and InstructionTable, and two more are a route table and a state/city
 * table. On upgrade only the route table is dropped before the create step reruns.
 */
package com.zentetro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.InstructionTable;

public class BaseSqliteHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing database
     * file with a lower version is opened.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "Supervision";

    public BaseSqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //Mobile (read) database instance
    public SQLiteDatabase dbRead() {
        return getReadableDatabase();
    }

    //Mobile (write) database instance
    public SQLiteDatabase dbWrite() {
        return getWritableDatabase();
    }

    public void dbClose(SQLiteDatabase db) {
        db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        /*Delete the route table from the previous version of the Database*/
        db.execSQL("DROP TABLE IF EXISTS V_SD_Route_Master");
        // Only the dropped route table is actually rebuilt here, and it comes back empty. Every
        // other CREATE uses IF NOT EXISTS, so those tables and their rows survive the upgrade.
        onCreate(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ModuleTypeDetail (recId INTEGER DEFAULT 0, mTypeId INTEGER DEFAULT 0, headerId INTEGER DEFAULT 0, description TEXT NULL, sequence INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ProductGroup (recId INTEGER DEFAULT 0, groupType TEXT NULL, description TEXT NULL, mTypeId INTEGER DEFAULT 0)");
        db.execSQL(CustomerTable.CREATE_CUSTOMER_TABLE);
        db.execSQL("CREATE TABLE IF NOT EXISTS V_SD_Route_Master (Depot_id TEXT NULL, Depot_Name TEXT NULL, Route_Id TEXT NULL, Route_Name TEXT NULL, com_id TEXT NULL)");
        db.execSQL(InstructionTable.CREATE_INSTRUCTION_TABLE);
        db.execSQL("CREATE TABLE IF NOT EXISTS StateCityMaster (stateName TEXT NULL, cityName TEXT NULL)");
    }
}

/*
 * Stores state and city pairs in the StateCityMaster table and serves them as dropdown lists.
 * insertStateCity bulk-loads the table inside one transaction, and eraseTable empties it.
 * stateNames and cityNames each return distinct, alphabetically ordered values headed by a
 * "--Select--" entry. The table has no constraints, so repeated pairs are stored and the distinct
 * queries hide them.
 */
package com.zentetro.database.masterTables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zentetro.retrofit.loginResponse.dbModel.StateCityModel;
import com.zentetro.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class StateCityTable {

    public static final String STATE_CITY_TABLE = "StateCityMaster";

    private static final String STATE_NAME = "stateName";
    private static final String CITY_NAME = "cityName";

    public static final String CREATE_STATE_CITY_TABLE = "CREATE TABLE IF NOT EXISTS " + STATE_CITY_TABLE + " (" +
            STATE_NAME + " TEXT NULL, "+ CITY_NAME + " TEXT NULL)";

    /**
     * Matches stateName exactly through a bound parameter, so an unknown or misspelled state
     * returns a list holding only "--Select--".
     */
    public List<String> cityNames(SQLiteDatabase db,String stateName){
        List<String> cityNames = new ArrayList<>();
        // The placeholder is added before the query and is not part of the SQL ordering, so it
        // always stays at index 0.
        cityNames.add("--Select--");

        Cursor cursor = db.rawQuery("SELECT distinct cityName FROM " + STATE_CITY_TABLE +
                " where stateName=? ORDER BY cityName",new String[]{Utility.getString(stateName)});
        if(cursor.moveToFirst())
            while (!cursor.isAfterLast()){
                String city = cursor.getString(cursor.getColumnIndex(CITY_NAME));
                cityNames.add(city);
                cursor.moveToNext();
            }
        cursor.close();
        return cityNames;
    }

    public void eraseTable(SQLiteDatabase db){
        db.execSQL("DELETE FROM "+ STATE_CITY_TABLE);
    }

    /**
     * Either every pair is committed or, if an exception escapes, none are; an empty list commits
     * an empty transaction.
     */
    public void insertStateCity(SQLiteDatabase db, List<StateCityModel> stateCityList){
        try{
            db.beginTransaction();
            for (StateCityModel stateCity :stateCityList) {
                ContentValues values = new ContentValues();
                values.put(STATE_NAME, stateCity.getState());
                values.put(CITY_NAME, stateCity.getCity());
                db.insert(STATE_CITY_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        }finally {
            db.endTransaction();
        }
    }

    public int numberOfRows(SQLiteDatabase db){
        return (int) DatabaseUtils.queryNumEntries(db, STATE_CITY_TABLE);
    }

    /**
     * A null stateName in any row appears once as a null element right after "--Select--", since
     * SQLite orders NULL first.
     */
    public List<String> stateNames(SQLiteDatabase db){
        List<String> stateNames = new ArrayList<>();
        stateNames.add("--Select--");

        Cursor cursor = db.rawQuery("SELECT distinct stateName FROM " + STATE_CITY_TABLE + " ORDER BY stateName",
                null);
        if(cursor.moveToFirst())
            while (!cursor.isAfterLast()){
                String state = cursor.getString(cursor.getColumnIndex(STATE_NAME));
                stateNames.add(state);
                cursor.moveToNext();
            }
        cursor.close();
        return stateNames;
    }

}

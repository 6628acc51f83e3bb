/*
 * Data-access helper for the RetailerMaster SQLite table, holding its column names and CREATE
 * statement. It offers bulk loading, single-row reads and per-column updates, all keyed on recId
 * and run on the SQLiteDatabase the caller passes in. Insert paths write identity, address,
 * laysAvailable, rusksAvailable and cakesUpdated. hgAvailable, cakesAvailable, overallFreshness,
 * rackAvailable and onlyHGAvailable start at 0 and change only through their own update methods.
 * Read methods close their own cursors and return 0 or an empty ShopModel when no row matches.
 */
package com.zentetro.database.masterTables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zentetro.retrofit.loginResponse.dbModel.ShopModel;
import com.zentetro.utils.Constant;
import com.zentetro.utils.Utility;

import java.util.List;

public class CustomerTable {

    public static final String CUSTOMER_TABLE = "RetailerMaster";

    //column
    public static final String REC_ID = "recId";
    public static final String ROUTE = "route";
    public static final String C_TYPE = "c_type";
    public static final String SHOP_NAME = "shopName";
    private static final String OWNER_NAME = "ownerName";
    private static final String ADDRESS = "address";
    public static final String CITY = "city";
    private static final String STATE = "state";
    private static final String PINCODE = "pincode";
    private static final String CONTACT_NO = "contactNo";
    private static final String LAYS_AVAILABLE = "laysAvailable";
    private static final String RUSKS_AVAILABLE = "rusksAvailable";
    private static final String CAKES_UPDATED = "cakesUpdated";
    private static final String HG_AVAILABLE = "hgAvailable";
    private static final String CAKES_AVAILABLE = "cakesAvailable";
    private static final String OVERALL_FRESHNESS = "overallFreshness";
    private static final String HAS_RACK = "rackAvailable";
    private static final String ONLY_HG_AVAILABLE = "onlyHGAvailable";

    /**
     * recId carries no PRIMARY KEY or UNIQUE constraint, so plain inserts can store several rows
     * with one recId. Lookups read only the first match, while updates change every match.
     */
    public static final String CREATE_CUSTOMER_TABLE = "CREATE TABLE IF NOT EXISTS " + CUSTOMER_TABLE
            + " ("
            + REC_ID + " INTEGER DEFAULT 0, "
            + ROUTE + " TEXT NULL, "
            + C_TYPE + " TEXT NULL, "
            + SHOP_NAME + " TEXT NULL, "
            + OWNER_NAME + " TEXT NULL, "
            + ADDRESS + " TEXT NULL, "
            + CITY + " TEXT NULL, "
            + STATE + " TEXT NULL, "
            + PINCODE + " TEXT NULL, "
            + CONTACT_NO + " TEXT NULL, "
            + LAYS_AVAILABLE + " INTEGER DEFAULT 0, "
            + RUSKS_AVAILABLE + " INTEGER DEFAULT 0, "
            + CAKES_UPDATED + " INTEGER DEFAULT 0, "
            + HG_AVAILABLE + " INTEGER DEFAULT 0, "
            + CAKES_AVAILABLE + " INTEGER DEFAULT 0, "
            + OVERALL_FRESHNESS + " INTEGER DEFAULT 0, "
            + HAS_RACK + " INTEGER DEFAULT 0, "
            + ONLY_HG_AVAILABLE + " INTEGER DEFAULT 0"
            + ")";

    /**
     * Deletes every row but keeps the table and its schema. Calling the list insertOutlet after
     * this reloads the table from scratch.
     */
    public void eraseTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM " + CUSTOMER_TABLE);
    }

    /**
     * Wraps a single insert in its own transaction. SQLiteDatabase.insert reports a failed row by
     * returning -1 rather than throwing, so the transaction still commits.
     */
    public void insertOutlet(SQLiteDatabase db, ShopModel shop) {
        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put(REC_ID, shop.getRecId());
            values.put(ROUTE, shop.getRoute());
            values.put(C_TYPE, shop.getCType());
            values.put(SHOP_NAME, shop.getShopName());
            values.put(OWNER_NAME, shop.getOwnerName());
            values.put(ADDRESS, shop.getAddress());
            values.put(CITY, shop.getCity());
            values.put(STATE, shop.getState());
            values.put(PINCODE, shop.getPincode());
            values.put(CONTACT_NO, shop.getContactNo());
            values.put(LAYS_AVAILABLE, shop.getLaysAvailable());
            values.put(RUSKS_AVAILABLE, shop.getRusksAvailable());
            values.put(CAKES_UPDATED, shop.getCakesUpdated());

            db.insert(CUSTOMER_TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally rolls the work back whenever setTransactionSuccessful was
            // not reached, for example when a ShopModel getter throws.
            db.endTransaction();
        }
    }

    /**
     * One transaction covers the whole list, so either all rows commit or, if anything throws
     * midway, none do. An empty list commits nothing.
     */
    public void insertOutlet(SQLiteDatabase db, List<ShopModel> modelList) {
        try {
            db.beginTransaction();

            for (ShopModel shop : modelList) {
                ContentValues values = new ContentValues();
                values.put(REC_ID, shop.getRecId());
                values.put(ROUTE, shop.getRoute());
                values.put(C_TYPE, shop.getCType());
                values.put(SHOP_NAME, shop.getShopName());
                values.put(OWNER_NAME, shop.getOwnerName());
                values.put(ADDRESS, shop.getAddress());
                values.put(CITY, shop.getCity());
                values.put(STATE, shop.getState());
                values.put(PINCODE, shop.getPincode());
                values.put(CONTACT_NO, shop.getContactNo());
                values.put(LAYS_AVAILABLE, shop.getLaysAvailable());
                values.put(RUSKS_AVAILABLE, shop.getRusksAvailable());
                values.put(CAKES_UPDATED, shop.getCakesUpdated());

                db.insert(CUSTOMER_TABLE, null, values);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upsert by recId: first updates the rows with this recId, and inserts only when none matched.
     * For example, with recIds 5 and 9 where only 5 is stored, row 5 is overwritten (1 affected
     * row) and 9 is inserted. Columns absent from values, such as hgAvailable, keep their stored
     * values on the update path.
     */
    public void insertUpdateOutlet(SQLiteDatabase db, List<ShopModel> modelList) {
        try {
            db.beginTransaction();

            for (ShopModel shop : modelList) {
                ContentValues values = new ContentValues();
                int recId = shop.getRecId();
                values.put(REC_ID, recId);
                values.put(ROUTE, shop.getRoute());
                values.put(C_TYPE, shop.getCType());
                values.put(SHOP_NAME, shop.getShopName());
                values.put(OWNER_NAME, shop.getOwnerName());
                values.put(ADDRESS, shop.getAddress());
                values.put(CITY, shop.getCity());
                values.put(STATE, shop.getState());
                values.put(PINCODE, shop.getPincode());
                values.put(CONTACT_NO, shop.getContactNo());
                values.put(LAYS_AVAILABLE, shop.getLaysAvailable());
                values.put(RUSKS_AVAILABLE, shop.getRusksAvailable());
                values.put(CAKES_UPDATED, shop.getCakesUpdated());

                // recId is bound as its decimal string. SQLite applies the column's INTEGER
                // affinity to the bound text, so "5" matches the stored integer 5.
                int affectedRows = db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{String.valueOf(recId)});
                if (affectedRows == 0) {
                    db.insert(CUSTOMER_TABLE, null, values);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the shop's identity and address fields plus a route name that RouteTable looks up on
     * the same db; flag columns are not copied. When no row matches, the freshly constructed model
     * is returned with nothing set, never null.
     */
    public ShopModel customerInformation(SQLiteDatabase db, String recId) {
        RouteTable routeTable = new RouteTable();
        ShopModel modal = new ShopModel();

        String query = "SELECT * FROM " + CUSTOMER_TABLE + " where " + REC_ID + "=?";
        Cursor cursor = db.rawQuery(query, new String[]{Utility.getString(recId)});
        // Only the first matching row is read, so any duplicates of recId are ignored.
        if (cursor.moveToFirst()) {
            String routeId = cursor.getString(cursor.getColumnIndex(ROUTE));

            modal.setRecId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
            modal.setRoute(routeId);
            modal.setRouteName(routeTable.getRouteName(db, routeId));
            modal.setCType(cursor.getString(cursor.getColumnIndex(C_TYPE)));
            modal.setShopName(cursor.getString(cursor.getColumnIndex(SHOP_NAME)));
            modal.setOwnerName(cursor.getString(cursor.getColumnIndex(OWNER_NAME)));
            modal.setAddress(cursor.getString(cursor.getColumnIndex(ADDRESS)));
            modal.setCity(cursor.getString(cursor.getColumnIndex(CITY)));
            modal.setState(cursor.getString(cursor.getColumnIndex(STATE)));
            modal.setPincode(cursor.getString(cursor.getColumnIndex(PINCODE)));
            modal.setContactNo(cursor.getString(cursor.getColumnIndex(CONTACT_NO)));
        }

        cursor.close();
        return modal;
    }

    /**
     * Returns the stored laysAvailable value, or 0 when no row has this recId. A missing shop
     * therefore reads the same as a stored 0.
     */
    public int customerLaysAvailable(SQLiteDatabase db, String recId) {
        int value = 0;
        String query = "SELECT " + LAYS_AVAILABLE + " FROM " + CUSTOMER_TABLE + " WHERE " + REC_ID + "=?";
        Cursor cursor = db.rawQuery(query, new String[]{Utility.getString(recId)});
        if (cursor.moveToFirst()) {
            value = cursor.getInt(cursor.getColumnIndex(LAYS_AVAILABLE));
        }
        cursor.close();
        return value;
    }

    /**
     * Same pattern as customerLaysAvailable, applied to the rusksAvailable column.
     */
    public int customerRusksAvailable(SQLiteDatabase db, String recId) {
        int value = 0;
        String query = "SELECT " + RUSKS_AVAILABLE + " FROM " + CUSTOMER_TABLE + " WHERE " + REC_ID + "=?";
        Cursor cursor = db.rawQuery(query, new String[]{Utility.getString(recId)});
        if (cursor.moveToFirst()) {
            value = cursor.getInt(cursor.getColumnIndex(RUSKS_AVAILABLE));
        }
        cursor.close();
        return value;
    }

    /**
     * Reads onlyHGAvailable, a column no insert path writes. It stays 0 until
     * updateCustomerOnlyHgAvailable sets it.
     */
    public int customerOnlyHgAvailable(SQLiteDatabase db, String recId) {
        int value = 0;
        String query = "SELECT " + ONLY_HG_AVAILABLE + " FROM " + CUSTOMER_TABLE + " WHERE " + REC_ID + "=?";
        Cursor cursor = db.rawQuery(query, new String[]{Utility.getString(recId)});
        if (cursor.moveToFirst()) {
            value = cursor.getInt(cursor.getColumnIndex(ONLY_HG_AVAILABLE));
        }
        cursor.close();
        return value;
    }


    /**
     * Reads cakesUpdated, which updateCustomerCakesUpdated sets to Constant.FLAG_UPDATED.
     */
    public int customerCakesUpdated(SQLiteDatabase db, String recId) {
        int value = 0;
        String query = "SELECT " + CAKES_UPDATED + " FROM " + CUSTOMER_TABLE + " WHERE " + REC_ID + "=?";
        Cursor cursor = db.rawQuery(query, new String[]{Utility.getString(recId)});
        if (cursor.moveToFirst()) {
            value = cursor.getInt(cursor.getColumnIndex(CAKES_UPDATED));
        }
        cursor.close();
        return value;
    }

    /**
     * Each of these setters writes one column on every row with this recId and returns the
     * affected-row count. The count is 0 when recId is unknown, and no row is inserted in that
     * case.
     */
    public int updateCustomerRusksAvailable(SQLiteDatabase db, String recId, int value) {
        ContentValues values = new ContentValues();
        values.put(RUSKS_AVAILABLE, value);
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    public int updateCustomerLaysAvailable(SQLiteDatabase db, String recId, int value) {
        ContentValues values = new ContentValues();
        values.put(LAYS_AVAILABLE, value);
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    public int updateCustomerOnlyHgAvailable(SQLiteDatabase db, String recId, int value) {
        ContentValues values = new ContentValues();
        values.put(ONLY_HG_AVAILABLE, value);
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    public int updateCustomerHgAvailable(SQLiteDatabase db, String recId, int value) {
        ContentValues values = new ContentValues();
        values.put(HG_AVAILABLE, value);
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    public int updateCustomerCakesAvailable(SQLiteDatabase db, String recId, int value) {
        ContentValues values = new ContentValues();
        values.put(CAKES_AVAILABLE, value);
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    /**
     * Unlike the other setters this takes no value; it always writes Constant.FLAG_UPDATED.
     */
    public int updateCustomerCakesUpdated(SQLiteDatabase db, String recId) {
        ContentValues values = new ContentValues();
        values.put(CAKES_UPDATED, Constant.FLAG_UPDATED);
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    public int updateCustomerOverallFreshness(SQLiteDatabase db, String recId, int value) {
        ContentValues values = new ContentValues();
        values.put(OVERALL_FRESHNESS, value);
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    public int updateCustomerHasRack(SQLiteDatabase db, String recId, int value) {
        ContentValues values = new ContentValues();
        values.put(HAS_RACK, value);
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    /**
     * Overwrites the five address and contact columns from shop but leaves the shop and owner
     * names alone. A null getter stores SQL NULL in that column.
     */
    public int updateShopDetail(SQLiteDatabase db, String recId, ShopModel shop) {
        ContentValues values = new ContentValues();
        values.put(ADDRESS, shop.getAddress());
        values.put(CITY, shop.getCity());
        values.put(STATE, shop.getState());
        values.put(PINCODE, shop.getPincode());
        values.put(CONTACT_NO, shop.getContactNo());
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

    /**
     * Same as updateShopDetail plus shopName and ownerName. The row is chosen by the recId
     * parameter, not by shop.getRecId().
     */
    public int updateCustomerInfo(SQLiteDatabase db, String recId, ShopModel shop) {
        ContentValues values = new ContentValues();
        values.put(SHOP_NAME, shop.getShopName());
        values.put(OWNER_NAME, shop.getOwnerName());
        values.put(ADDRESS, shop.getAddress());
        values.put(CITY, shop.getCity());
        values.put(STATE, shop.getState());
        values.put(PINCODE, shop.getPincode());
        values.put(CONTACT_NO, shop.getContactNo());
        return db.update(CUSTOMER_TABLE, values, REC_ID + "=?", new String[]{Utility.getString(recId)});
    }

}

/*
 * Stores product groups (record id, group type, description, module type id) in SQLite and reads
 * them back. insertProductGroup bulk-loads rows in one transaction and eraseTable clears them.
 * productGroup returns every row with all four columns, while companyNames returns only the rows
 * of one module type as Brand objects.
 */
package com.zentetro.database.masterTables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zentetro.adapter.competition.Brand;
import com.zentetro.retrofit.loginResponse.dbModel.ProductGroupModel;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupTable {

    public static final String PRODUCT_GROUP_TABLE = "ProductGroup";

    private static final String REC_ID = "recId";
    private static final String GROUP_TYPE = "groupType";
    private static final String DESCRIPTION = "description";
    private static final String M_TYPE_ID = "mTypeId";

    /**
     * There is no primary key or unique constraint, so reloading without erasing first stores each
     * group twice.
     */
    public static final String CREATE_PRODUCT_GROUP_TABLE = "CREATE TABLE IF NOT EXISTS "
            + PRODUCT_GROUP_TABLE + " (" + REC_ID
            + " INTEGER DEFAULT 0, " + GROUP_TYPE + " TEXT NULL, " + DESCRIPTION + " TEXT NULL, " + M_TYPE_ID + " INTEGER DEFAULT 0)";

    /**
     * DatabaseUtils.queryNumEntries returns a long, which is narrowed to int here.
     */
    public int numberOfRows(SQLiteDatabase sqLiteDatabase) {
        return (int) DatabaseUtils.queryNumEntries(sqLiteDatabase, PRODUCT_GROUP_TABLE);
    }

    /**
     * An exception from any row rolls back the whole list, while an empty list commits an empty
     * transaction. SQLiteDatabase.insert signals a failed row by returning -1, so that row is
     * skipped and the others still commit.
     */
    public void insertProductGroup(SQLiteDatabase sqLiteDatabase, List<ProductGroupModel> productGroupModels) {
        try {
            sqLiteDatabase.beginTransaction();
            for (ProductGroupModel productGroupModel : productGroupModels) {
                ContentValues contentValues = new ContentValues();

                contentValues.put(REC_ID, productGroupModel.getRecId());
                contentValues.put(GROUP_TYPE, productGroupModel.getGroupType());
                contentValues.put(DESCRIPTION, productGroupModel.getDescription());
                contentValues.put(M_TYPE_ID, productGroupModel.getMTypeId());
                sqLiteDatabase.insert(PRODUCT_GROUP_TABLE, null, contentValues);
            }
            // Without this mark, endTransaction in the finally block discards every insert made in
            // the loop.
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Deletes all rows but keeps the table so insertProductGroup can reload it.
     */
    public void eraseTable(SQLiteDatabase sqLiteDatabase) {
        String sql = "DELETE FROM " + PRODUCT_GROUP_TABLE;
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * Reads every row with no filter or ORDER BY, so the list comes back in whatever order SQLite
     * returns and is empty, never null, for an empty table.
     */
    public List<ProductGroupModel> productGroup(SQLiteDatabase sqLiteDatabase) {
        List<ProductGroupModel> productGroupModels = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + PRODUCT_GROUP_TABLE;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ProductGroupModel productGroupModel = new ProductGroupModel();
                productGroupModel.setRecId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                productGroupModel.setGroupType(cursor.getString(cursor.getColumnIndex(GROUP_TYPE)));
                productGroupModel.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                productGroupModel.setMTypeId(cursor.getInt(cursor.getColumnIndex(M_TYPE_ID)));
                productGroupModels.add(productGroupModel);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return productGroupModels;
    }

    /**
     * Maps every row of the given module type to a Brand, with recId as the id and description as
     * the name. The group type is not copied.
     */
    public List<Brand> companyNames(SQLiteDatabase sqLiteDatabase, int mTypeId) {
        List<Brand> companyNames = new ArrayList<>();

        // With no ORDER BY, the order of the returned brands depends on how SQLite returns the
        // rows.
        String selectQuery = "SELECT * FROM " + PRODUCT_GROUP_TABLE + " WHERE " + M_TYPE_ID + "=?";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Brand brand = new Brand();
                brand.setBrandId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                brand.setBrandName(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                companyNames.add(brand);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return companyNames;
    }

}

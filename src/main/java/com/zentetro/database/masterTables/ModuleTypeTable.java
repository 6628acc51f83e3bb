/*
 * Stores flat module-type rows (record id, module type id, header id, description, sequence) in
 * SQLite and turns them back into screen beans. insertModuleType bulk-loads rows in one
 * transaction and eraseTable clears them. Every reader filters on mTypeId and maps recId to an id
 * and description to a label or name. headerId makes a two-level tree: rows with headerId 0 are
 * top-level entries, and rows whose headerId equals such an entry's recId are its children, which
 * actionHeaders and customerCompetition load with one extra query per entry. brandsAvailable also
 * reads CustomerTable flags to drop up to three record ids for one customer.
 */
package com.zentetro.database.masterTables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zentetro.R;
import com.zentetro.adapter.actionPlan.ActionHeader;
import com.zentetro.adapter.actionPlan.ActionOption;
import com.zentetro.adapter.competition.Brand;
import com.zentetro.adapter.competition.Product;
import com.zentetro.bean.ImageType;
import com.zentetro.bean.PointOfSale;
import com.zentetro.retrofit.loginResponse.dbModel.ModuleTypeModel;
import com.zentetro.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class ModuleTypeTable {

    public static final String MODULE_TYPE_TABLE = "ModuleTypeDetail";

    public static final String REC_ID = "recId";
    private static final String M_TYPE_ID = "mTypeId";
    /**
     * Zero marks a top-level row; a nonzero value holds the recId of the parent row whose children
     * brandProducts and actionOptions look up.
     */
    private static final String HEADER_ID = "headerId";
    public static final String DESCRIPTION = "description";
    /**
     * Only saturationProduct and brandProducts sort by this column; the other readers sort by
     * mTypeId or recId.
     */
    private static final String SEQUENCE = "sequence";

    /**
     * No primary key or unique constraint is declared, so inserting the same models twice stores
     * duplicate rows rather than replacing them.
     */
    public static final String CREATE_MODULE_TYPE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + MODULE_TYPE_TABLE + " (" + REC_ID
            + " INTEGER DEFAULT 0, " + M_TYPE_ID + " INTEGER DEFAULT 0, " + HEADER_ID + " INTEGER DEFAULT 0, " +
            DESCRIPTION + " TEXT NULL, " + SEQUENCE + " INTEGER DEFAULT 0)";

    /**
     * DatabaseUtils.queryNumEntries returns a long, which is narrowed to int here.
     */
    public int numberOfRows(SQLiteDatabase sqLiteDatabase) {
        return (int) DatabaseUtils.queryNumEntries(sqLiteDatabase, MODULE_TYPE_TABLE);
    }

    /**
     * All inserts share one transaction, so an exception from any row rolls back the whole batch,
     * while an empty list commits nothing. SQLiteDatabase.insert reports a failed row by returning
     * -1 instead of throwing, so such a row is skipped and the rest still commit.
     */
    public void insertModuleType(SQLiteDatabase sqLiteDatabase, List<ModuleTypeModel> moduleTypeModels) {
        try {
            sqLiteDatabase.beginTransaction();
            for (ModuleTypeModel moduleTypeModel : moduleTypeModels) {
                ContentValues contentValues = new ContentValues();

                contentValues.put(REC_ID, moduleTypeModel.getRecId());
                contentValues.put(M_TYPE_ID, moduleTypeModel.getMTypeId());
                contentValues.put(HEADER_ID, moduleTypeModel.getHeaderId());
                contentValues.put(DESCRIPTION, moduleTypeModel.getDescription());
                contentValues.put(SEQUENCE, moduleTypeModel.getSequence());
                sqLiteDatabase.insert(MODULE_TYPE_TABLE, null, contentValues);
            }
            // Without this mark, endTransaction in the finally block rolls back every insert made
            // in the loop.
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Removes every row but keeps the table, so insertModuleType can reload it without recreating
     * the schema.
     */
    public void eraseTable(SQLiteDatabase sqLiteDatabase) {
        String sql = "DELETE FROM " + MODULE_TYPE_TABLE;
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * Returns one PointOfSale per row of the module type, or an empty list when none match; the
     * list is never null.
     */
    public List<PointOfSale> pointOfSale(SQLiteDatabase sqLiteDatabase, int mTypeId) {
        List<PointOfSale> pointOfSales = new ArrayList<>();

        // The module type is passed as a bound argument rather than concatenated into the SQL.
        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " ORDER BY " + M_TYPE_ID;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                PointOfSale pointOfSale = new PointOfSale();
                // The module type comes from the argument, not from the cursor; the WHERE clause
                // makes the two equal.
                pointOfSale.setMType(mTypeId);
                pointOfSale.setId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                pointOfSale.setLabel(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                // Each point of sale starts with the default switch result.
                pointOfSale.setResult(Constant.DEFAULT_SWITCH_RESULT);
                pointOfSales.add(pointOfSale);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return pointOfSales;
    }

    /**
     * Maps each row of the module type to an ImageType that holds only the record id and
     * description.
     */
    public List<ImageType> imageTypes(SQLiteDatabase sqLiteDatabase, int mTypeId) {
        List<ImageType> imageTypes = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " ORDER BY " + M_TYPE_ID;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ImageType imageType = new ImageType();
                imageType.setId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                imageType.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                imageTypes.add(imageType);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return imageTypes;
    }

    //customer details
    public List<PointOfSale> brandsAvailable(Context context, SQLiteDatabase sqLiteDatabase, String customerCode, int mTypeId) {
        // Builds the same PointOfSale list as pointOfSale, but first removes rows the customer's
        // flags exclude.
        List<PointOfSale> pointOfSales = new ArrayList<>();

        CustomerTable customerTable = new CustomerTable();
        // A flag equal to 1 turns into the matching resource integer to exclude; any other value
        // turns into 0. Example: lays flag 1 and the other two flags 0 give the arguments
        // (mTypeId, lays id, 0, 0), so the lays row is dropped.
        int hiddenLaysId = customerTable.customerLaysAvailable(sqLiteDatabase, customerCode) == 1 ? context.
                getResources().getInteger(R.integer.lays_available) : 0;
        int hiddenRusksId = customerTable.customerRusksAvailable(sqLiteDatabase, customerCode) == 1 ? context.
                getResources().getInteger(R.integer.rusks_available) : 0;
        int hiddenCakesId = customerTable.customerCakesUpdated(sqLiteDatabase, customerCode) == 1 ? context.
                getResources().getInteger(R.integer.cakes_available) : 0;

        // The three placeholders are always bound, so a 0 placeholder also excludes any row whose
        // recId is 0.
        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " and " +
                REC_ID + " not in(?,?,?)" + " ORDER BY " + M_TYPE_ID;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId), String.
                valueOf(hiddenLaysId), String.valueOf(hiddenRusksId), String.valueOf(hiddenCakesId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                PointOfSale pointOfSale = new PointOfSale();
                pointOfSale.setMType(mTypeId);
                pointOfSale.setId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                pointOfSale.setLabel(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                pointOfSale.setResult(Constant.DEFAULT_SWITCH_RESULT);
                pointOfSales.add(pointOfSale);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return pointOfSales;
    }

    /**
     * Returns every row of the module type as a Product, ordered by the sequence column.
     */
    public List<Product> saturationProduct(SQLiteDatabase sqLiteDatabase, int mTypeId) {
        List<Product> products = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " ORDER BY " + SEQUENCE;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Product product = new Product();
                product.setProductId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                product.setProductName(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                products.add(product);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return products;
    }

    /**
     * Returns the children of one header row as Products, ordered by sequence; customerCompetition
     * uses this for each brand's products.
     */
    public List<Product> brandProducts(SQLiteDatabase sqLiteDatabase, int mTypeId, int headerId) {
        List<Product> products = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " and " +
                HEADER_ID + "=?" + " ORDER BY " + SEQUENCE;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId), String.valueOf(headerId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Product product = new Product();
                product.setProductId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                product.setProductName(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                products.add(product);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return products;
    }

    /**
     * Loads the top-level rows (headerId 0) as ActionHeaders and attaches each header's options.
     */
    public List<ActionHeader> actionHeaders(Context context, SQLiteDatabase sqLiteDatabase, String customerCode, int mTypeId) {
        List<ActionHeader> actionHeaders = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " and " +
                HEADER_ID + "=0 ORDER BY " + M_TYPE_ID;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ActionHeader actionHeader = new ActionHeader();
                int actionId = cursor.getInt(cursor.getColumnIndex(REC_ID));
                actionHeader.setActionId(actionId);
                actionHeader.setActionName(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                // Runs one nested query per header while the outer cursor is still open, so a
                // module type with N headers costs N + 1 queries.
                actionHeader.setActionOptions(actionOptions(sqLiteDatabase, mTypeId, actionId));
                actionHeaders.add(actionHeader);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return actionHeaders;
    }

    /**
     * Children of the given header, ordered by recId; actionHeaders passes a header's recId as
     * headerId.
     */
    public List<ActionOption> actionOptions(SQLiteDatabase sqLiteDatabase, int mTypeId, int headerId) {
        List<ActionOption> actionOptions = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " and " +
                HEADER_ID + "=?" + " ORDER BY " + REC_ID;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId), String.valueOf(headerId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ActionOption actionOption = new ActionOption();
                actionOption.setOptionId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                actionOption.setOptionName(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                // Every option starts with status 0.
                actionOption.setStatus(0);
                actionOptions.add(actionOption);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return actionOptions;
    }

    /**
     * Loads the top-level rows ordered by recId and fills each Brand with its child products
     * through brandProducts.
     */
    public List<Brand> customerCompetition(SQLiteDatabase sqLiteDatabase, int mTypeId) {
        List<Brand> brands = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " and " +
                HEADER_ID + "=0 ORDER BY " + REC_ID;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Brand brand = new Brand();
                int brandId = cursor.getInt(cursor.getColumnIndex(REC_ID));
                brand.setBrandId(brandId);
                brand.setBrandName(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                // The brand's recId is used as the header id, so the products are the rows whose
                // headerId points to this brand.
                brand.setProducts(brandProducts(sqLiteDatabase, mTypeId, brandId));
                brands.add(brand);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return brands;
    }

    /**
     * Reads the same top-level rows as customerCompetition but leaves each Brand's products unset
     * and orders by mTypeId instead of recId.
     */
    public List<Brand> customerCakeRusk(SQLiteDatabase sqLiteDatabase, int mTypeId) {
        List<Brand> brands = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + MODULE_TYPE_TABLE + " where " + M_TYPE_ID + "=?" + " and " +
                HEADER_ID + "=0 ORDER BY " + M_TYPE_ID;

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(mTypeId)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Brand brand = new Brand();
                brand.setBrandId(cursor.getInt(cursor.getColumnIndex(REC_ID)));
                brand.setBrandName(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                brands.add(brand);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return brands;
    }

}

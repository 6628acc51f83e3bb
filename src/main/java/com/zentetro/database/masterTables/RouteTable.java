/*
 * Keeps depot and route rows in the V_SD_Route_Master SQLite table and reads them back as lists
 * for selection screens. insertRoutes bulk-loads the table in one transaction, and eraseTable
 * empties it. The query methods return depots, routes, customers and dealers. The customer and
 * dealer queries inner-join the table with RetailerMaster on RetailerMaster.route = Route_Id, so a
 * route with no retailers produces no customer rows. Every method works on an open SQLiteDatabase
 * supplied by the caller and closes the cursor it reads, never the database.
 */
package com.zentetro.database.masterTables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zentetro.bean.DepotModel;
import com.zentetro.bean.DepotRouteModel;
import com.zentetro.bean.RouteCustomerModel;
import com.zentetro.retrofit.loginResponse.dbModel.RouteModel;
import com.zentetro.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RouteTable {

    public static final String ROUTE_TABLE = "V_SD_Route_Master";

    private static final String DEPOT_ID = "Depot_id";
    private static final String DEPOT_NAME = "Depot_Name";
    private static final String ROUTE_ID = "Route_Id";
    private static final String ROUTE_NAME = "Route_Name";
    private static final String COM_ID = "com_id";

    /**
     * Every column is nullable TEXT with no key or unique constraint, so loading the same route
     * twice stores two rows; that is why several reads use distinct.
     */
    public static final String CREATE_ROUTE_TABLE = "CREATE TABLE IF NOT EXISTS " + ROUTE_TABLE + " (" +
            DEPOT_ID + " TEXT NULL, " + DEPOT_NAME + " TEXT NULL, " +
            ROUTE_ID + " TEXT NULL, " + ROUTE_NAME + " TEXT NULL, " + COM_ID + " TEXT NULL)";

    /**
     * SQLite sorts NULL first, so a row without com_id yields a single null element at the head of
     * the list.
     */
    public List<String> customerComIds(SQLiteDatabase db){
        List<String> comIds = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT distinct com_id FROM " + ROUTE_TABLE + " order by com_id",null);

        if(cursor.moveToFirst())
            while (!cursor.isAfterLast()){
                String comId = cursor.getString(cursor.getColumnIndex(COM_ID));
                comIds.add(comId);
                cursor.moveToNext();
            }
        cursor.close();
        return comIds;
    }

    /**
     * The leading entry has an empty depot id, which depotCustomerList treats as "no depot
     * filter", so choosing "All" lists customers of every depot; the rest matches getDepots.
     */
    public List<DepotModel> customerDepots(SQLiteDatabase db) {
        List<DepotModel> depots = new ArrayList<>();
        depots.add(new DepotModel("","All"));

        Cursor cursor = db.rawQuery("SELECT distinct Depot_id, Depot_Name FROM " + ROUTE_TABLE + " order by Depot_Name", null);
        if (cursor.moveToFirst())
            while (!cursor.isAfterLast()) {
                DepotModel depot = new DepotModel();
                depot.setDepotId(cursor.getString(cursor.getColumnIndex(DEPOT_ID)));
                depot.setDepotName(cursor.getString(cursor.getColumnIndex(DEPOT_NAME)));
                depots.add(depot);
                cursor.moveToNext();
            }
        cursor.close();
        return depots;
    }

    /**
     * A retailer is returned once per matching route row, so duplicated route rows give duplicated
     * customers; depotId must be non-null because isEmpty is called on it.
     */
    public ArrayList<RouteCustomerModel> depotCustomerList(SQLiteDatabase db, String depotId) {
        ArrayList<RouteCustomerModel> customers = new ArrayList<>();
        String startQuery = "SELECT ROUTE."+ROUTE_ID+", ROUTE."+ROUTE_NAME+", RETAIL.recId, RETAIL.shopName, RETAIL.c_type, RETAIL.city FROM " + ROUTE_TABLE +
                " AS ROUTE INNER JOIN RetailerMaster AS RETAIL ON " +
                "RETAIL.route=ROUTE." + ROUTE_ID;

        Cursor cursor;
        if(depotId.isEmpty())
            cursor = db.rawQuery(startQuery,null);
        else {
            cursor = db.rawQuery(startQuery+" where ROUTE."+DEPOT_ID+"=?",
                    new String[]{Utility.getString(depotId)});
        }

        if (cursor.moveToFirst())
            while (!cursor.isAfterLast()) {
                RouteCustomerModel customer = new RouteCustomerModel();
                customer.setRouteId(cursor.getString(cursor.getColumnIndex(ROUTE_ID)));
                customer.setRouteName(cursor.getString(cursor.getColumnIndex(ROUTE_NAME)));
                // recId is read as an int and turned into text, so a stored value of 42 becomes
                // "42".
                customer.setCustomerId(String.valueOf(cursor.getInt(cursor.getColumnIndex("recId"))));
                String name = cursor.getString(cursor.getColumnIndex("shopName"));
                String cType = cursor.getString(cursor.getColumnIndex("c_type"));
                customer.setCustomerName(name);
                customer.setCType(cType);
                String city = cursor.getString(cursor.getColumnIndex("city"));
                if (city == null) city = "";
                customer.setCustomer_city(city);
                customers.add(customer);
                cursor.moveToNext();
            }
        cursor.close();

        ArrayList<RouteCustomerModel> sortedList = new ArrayList<>(customers);
        // compareTo is case-sensitive and needs non-null shop names; for example "Zeta Stores"
        // sorts before "alpha mart" because uppercase letters come before lowercase ones.
        Collections.sort(sortedList, new Comparator<RouteCustomerModel>() {
            @Override
            public int compare(RouteCustomerModel o1, RouteCustomerModel o2) {
                return o1.getCustomerName().compareTo(o2.getCustomerName());
            }
        });

        return sortedList;
    }

    /**
     * Narrows the join to one com_id and returns at most one customer per route. With an empty
     * depotId, only the com_id filter is applied. The query has no ORDER BY, so which retailer
     * represents a route depends on the row order SQLite returns. For example, if route R1 has
     * shops B and A and B comes back first, only B is kept.
     */
    public ArrayList<RouteCustomerModel> depotCustomerList(SQLiteDatabase db, String depotId,String comId) {
        ArrayList<RouteCustomerModel> customers = new ArrayList<>();
        // routeIds holds the route ids already emitted; HashSet.add returns false for a repeat,
        // which drives the filter below.
        Set<String> routeIds = new HashSet<>();
        String startQuery = "SELECT ROUTE."+ROUTE_ID+", ROUTE."+ROUTE_NAME+", RETAIL.recId, RETAIL.shopName, RETAIL.c_type, RETAIL.city, ROUTE."+COM_ID+" FROM " + ROUTE_TABLE +
                " AS ROUTE INNER JOIN RetailerMaster AS RETAIL ON " +
                "RETAIL.route=ROUTE." + ROUTE_ID;

        Cursor cursor;
        if(depotId.isEmpty())
            cursor = db.rawQuery(startQuery+" where ROUTE."+COM_ID+"=?",new String[]{comId});
        else {
            cursor = db.rawQuery(startQuery+" where ROUTE."+DEPOT_ID+"=? AND ROUTE."+COM_ID+"=?",
                    new String[]{Utility.getString(depotId),comId});
        }

        if (cursor.moveToFirst())
            while (!cursor.isAfterLast()) {
                RouteCustomerModel customer = new RouteCustomerModel();
                customer.setRouteId(cursor.getString(cursor.getColumnIndex(ROUTE_ID)));
                customer.setRouteName(cursor.getString(cursor.getColumnIndex(ROUTE_NAME)));
                customer.setCustomerId(String.valueOf(cursor.getInt(cursor.getColumnIndex("recId"))));
                customer.setComId(cursor.getString(cursor.getColumnIndex(COM_ID)));
                String name = cursor.getString(cursor.getColumnIndex("shopName"));
                String cType = cursor.getString(cursor.getColumnIndex("c_type"));
                // Runs for every joined row before the duplicate check, so rows that are later
                // skipped are still logged at error level.
                Log.e("depotCustomerList",cursor.getString(cursor.getColumnIndex(ROUTE_NAME))+" and "+cursor.getString(cursor.getColumnIndex(COM_ID)));
                customer.setCustomerName(name);
                customer.setCType(cType);
                String city = cursor.getString(cursor.getColumnIndex("city"));
                if (city == null) city = "";
                customer.setCustomer_city(city);
                if (routeIds.add(cursor.getString(cursor.getColumnIndex(ROUTE_ID)))) {
                    // Only add the first customer seen for each route ID
                    customers.add(customer);
                }
                cursor.moveToNext();
            }
        cursor.close();

        ArrayList<RouteCustomerModel> sortedList = new ArrayList<>(customers);
        Collections.sort(sortedList, new Comparator<RouteCustomerModel>() {
            @Override
            public int compare(RouteCustomerModel o1, RouteCustomerModel o2) {
                return o1.getCustomerName().compareTo(o2.getCustomerName());
            }
        });

        return sortedList;
    }

    public List<RouteCustomerModel> depotRouteDealersList(SQLiteDatabase db, String depotId, String routeId) {
        List<RouteCustomerModel> dealers = new ArrayList<>();
        // The "--None--" placeholder takes part in the name sort below. Because '-' orders before
        // digits and letters, it normally stays first, but a shop name starting with a space or
        // '!' would sort ahead of it.
        dealers.add(new RouteCustomerModel("0","--None--"));

        // Only retailers whose c_type contains "D" are joined, and SQLite's LIKE ignores ASCII
        // case, so "d" matches too. Both depotId and routeId must match for a row to be returned.
        Cursor cursor = db.rawQuery("SELECT RETAIL.recId, RETAIL.shopName FROM " + ROUTE_TABLE + " AS ROUTE INNER JOIN " +
                "RetailerMaster AS RETAIL ON " +
                "RETAIL.route=ROUTE." + ROUTE_ID+" AND RETAIL.c_type LIKE '%D%' " +
                "WHERE ROUTE."+DEPOT_ID+"=? AND ROUTE."+ROUTE_ID+"=?",
                new String[]{Utility.getString(depotId),Utility.getString(routeId)});
        if (cursor.moveToFirst())
            while (!cursor.isAfterLast()) {
                RouteCustomerModel customer = new RouteCustomerModel();
                customer.setCustomerId(String.valueOf(cursor.getInt(cursor.getColumnIndex("recId"))));
                customer.setCustomerName(cursor.getString(cursor.getColumnIndex("shopName")));
                dealers.add(customer);
                cursor.moveToNext();
            }
        cursor.close();
        ArrayList<RouteCustomerModel> sortedList;
        //sorting it
        sortedList = new ArrayList<>(dealers);
        Collections.sort(sortedList, new Comparator<RouteCustomerModel>() {
            @Override
            public int compare(RouteCustomerModel o1, RouteCustomerModel o2) {
                return o1.getCustomerName().compareTo(o2.getCustomerName());
            }
        });
        return sortedList;
    }

    /**
     * Unlike getDepots, this query has no distinct, so duplicate route rows reach the list;
     * sorting by route name needs non-null names.
     */
    public List<DepotRouteModel> depotRouteList(SQLiteDatabase db, String depotId) {
        ArrayList<DepotRouteModel> routes = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + ROUTE_TABLE + " where "+DEPOT_ID+"=?",
                new String[]{Utility.getString(depotId)});
        if (cursor.moveToFirst())
            while (!cursor.isAfterLast()) {
                DepotRouteModel route = new DepotRouteModel();
                route.setRouteId(cursor.getString(cursor.getColumnIndex(ROUTE_ID)));
                route.setRouteName(cursor.getString(cursor.getColumnIndex(ROUTE_NAME)));
                routes.add(route);
                cursor.moveToNext();
            }
        cursor.close();

        ArrayList<DepotRouteModel> sortedList = new ArrayList<>(routes);
        Collections.sort(sortedList, new Comparator<DepotRouteModel>() {
            @Override
            public int compare(DepotRouteModel o1, DepotRouteModel o2) {
                return o1.getRouteName().compareTo(o2.getRouteName());
            }
        });

        return sortedList;
    }

    /**
     * Deletes every row but keeps the table, so insertRoutes can refill it without recreating it.
     */
    public void eraseTable(SQLiteDatabase db) {
        db.execSQL("DELETE FROM " + ROUTE_TABLE);
    }

    /**
     * Same query as customerDepots but without the "All" entry.
     */
    public List<DepotModel> getDepots(SQLiteDatabase db) {
        List<DepotModel> depots = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT distinct Depot_id, Depot_Name FROM " + ROUTE_TABLE + " order by Depot_Name", null);
        if (cursor.moveToFirst())
            while (!cursor.isAfterLast()) {
                DepotModel depot = new DepotModel();
                depot.setDepotId(cursor.getString(cursor.getColumnIndex(DEPOT_ID)));
                depot.setDepotName(cursor.getString(cursor.getColumnIndex(DEPOT_NAME)));
                depots.add(depot);
                cursor.moveToNext();
            }
        cursor.close();
        return depots;
    }

    /**
     * An empty RouteModel is still returned when no row matches, so callers cannot tell "not
     * found" from a row of nulls. When several rows share the id, only the first is read, and
     * com_id is not copied.
     */
    public RouteModel getRouteById(SQLiteDatabase db, String routeId) {
        RouteModel route = new RouteModel();
        Cursor cursor = db.rawQuery("SELECT * FROM " + ROUTE_TABLE + " where " + ROUTE_ID + "=?",
                new String[]{Utility.getString(routeId)});
        if (cursor.moveToFirst()) {
            route.setDepotId(cursor.getString(cursor.getColumnIndex(DEPOT_ID)));
            route.setDepotName(cursor.getString(cursor.getColumnIndex(DEPOT_NAME)));
            route.setRouteId(cursor.getString(cursor.getColumnIndex(ROUTE_ID)));
            route.setRouteName(cursor.getString(cursor.getColumnIndex(ROUTE_NAME)));
        }
        cursor.close();

        return route;
    }

    /**
     * Returns "" when the route id is unknown; distinct collapses duplicate rows, and only the
     * first name is taken.
     */
    public String getRouteName(SQLiteDatabase db, String routeId) {
        String routeName = "";
        Cursor cursor = db.rawQuery("SELECT distinct Route_Name FROM " + ROUTE_TABLE + " where Route_Id=?",
                new String[]{Utility.getString(routeId)});
        if (cursor.moveToFirst())
            routeName = cursor.getString(cursor.getColumnIndex(ROUTE_NAME));
        cursor.close();

        return routeName;
    }

    /**
     * All rows are committed together. If an exception escapes the loop, setTransactionSuccessful
     * is skipped and endTransaction rolls everything back. SQLiteDatabase.insert reports a failed
     * row by returning -1 rather than throwing, so such a row is dropped while the others still
     * commit.
     */
    public void insertRoutes(SQLiteDatabase db, List<RouteModel> routes) {
        try {
            db.beginTransaction();
            for (RouteModel route : routes) {
                ContentValues values = new ContentValues();
                values.put(DEPOT_ID, route.getDepotId());
                values.put(DEPOT_NAME, route.getDepotName());
                values.put(ROUTE_ID, route.getRouteId());
                values.put(ROUTE_NAME, route.getRouteName());
                values.put(COM_ID ,route.getComId());
                db.insert(ROUTE_TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public int numberOfRows(SQLiteDatabase db) {
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(db, ROUTE_TABLE);
    }

}

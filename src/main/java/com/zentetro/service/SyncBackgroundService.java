/*
 * Runs a background sync that downloads master data and replaces the local SQLite tables with it.
 * enqueueWork queues the job, and onHandleWork calls startSyncData. That method opens the shared
 * writable database, reads the saved user id, zone, device IMEI and last sync time, and starts a
 * thread that calls the sync endpoint if the device is online. The asynchronous response erases
 * and refills the master tables inside one transaction, then saves the server's login time as the
 * next sync end time.
 */
package com.zentetro.service;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.zentetro.R;
import com.zentetro.base.ObservationApp;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.InstructionTable;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.database.masterTables.ProductGroupTable;
import com.zentetro.database.masterTables.RouteTable;
import com.zentetro.database.masterTables.StateCityTable;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.ObjLoginResponse;
import com.zentetro.retrofit.loginResponse.loginResponse;
import com.zentetro.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncBackgroundService extends JobIntentService {

    private String TAG = "SyncBgService";
    public static final int JOB_ID = 11;
    private ObservationApp appInstance;

    /**
     * Shared writable database from the application object. initialiseDBObj sets it before any
     * table call, and every erase and insert uses it.
     */
    private SQLiteDatabase writeDB;
    private RouteTable dbRouteTable;
    private CustomerTable dbCustomerTable;
    private ModuleTypeTable dbModuleTypeTable;
    private ProductGroupTable dbProductGroupTable;
    private InstructionTable dbInstructionTable;
    private StateCityTable dbStateCityTable;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyncBackgroundService.class, JOB_ID, work);
    }

    /**
     * Erases five master tables but not the customer table, whose rows go through
     * insertUpdateOutlet instead. It must run inside the transaction opened in onResponse.
     */
    private void eraseAllTableData() {
        dbRouteTable.eraseTable(writeDB);
        dbModuleTypeTable.eraseTable(writeDB);
        dbProductGroupTable.eraseTable(writeDB);
        dbInstructionTable.eraseTable(writeDB);
        dbStateCityTable.eraseTable(writeDB);
    }

    private void initialiseDBObj() {
        appInstance = ObservationApp.getInstance();
        writeDB = appInstance.writeDB();

        dbRouteTable = new RouteTable();
        dbCustomerTable = new CustomerTable();
        dbModuleTypeTable = new ModuleTypeTable();
        dbProductGroupTable = new ProductGroupTable();
        dbInstructionTable = new InstructionTable();
        dbStateCityTable = new StateCityTable();
    }

    /**
     * JobIntentService calls this on its worker thread. Because startSyncData hands the network
     * work to a new thread, this method returns before the sync completes.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Log.i(TAG,"Service running");
        startSyncData(this);
    }

    public void startSyncData(Context context) {
        initialiseDBObj();
        // Preferences are read before the thread starts, and the last saved server time becomes
        // the sync end time of this request.
        final String userLoginId = Utility.readPreference(context, "user_login_id");
        final String userLoginZone = Utility.readPreference(context, "user_login_zone");
        final String deviceIMEI = Utility.readPreference(context, "device_imei");
        final String strSynchEndDTM = Utility.readPreference(context, "last_login_date_time");

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(context)) {
                    synchronizeDataResponse(context, userLoginId, userLoginZone, deviceIMEI, strSynchEndDTM);
                } else {
                    Log.e(TAG, getString(R.string.str_check_internet));
                }
            }
        }).start();
    }

    public void synchronizeDataResponse(final Context context, String userLoginId, String userLoginZone, String deviceIMEI, String strSynchEndDTM) {

        String appVersion = Utility.getAppVersion(context);
        // The last argument tags this request as the alarm-driven sync.
        Call<loginResponse> call = RetrofitUtil.retrofitClient().syncAppDatabase(userLoginId, userLoginZone, deviceIMEI, strSynchEndDTM, appVersion, "AlarmSync");
        // enqueue returns at once and the callbacks below run later, so this thread ends before
        // any table is touched.
        call.enqueue(new Callback<loginResponse>() {
            @Override
            public void onFailure(Call<loginResponse> call, Throwable t) {
                // Nothing is written and the saved sync time is kept, so the next run sends the
                // same time.
                Log.e(TAG, String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<loginResponse> call, Response<loginResponse> response) {
                try {
                    // A null body, as on an HTTP error, throws here and is caught by the outer
                    // catch, which only logs.
                    loginResponse objSyncData = response.body();
                    if (objSyncData.getReturnCode()) {
                        // The transaction opens only after the server reports success, so a failed
                        // return code leaves every table as it was.
                        writeDB.beginTransaction();
                        try {
                            ObjLoginResponse objLoginResponse = objSyncData.getObjLoginResponse();

                            // Tables are emptied before any insert, in one transaction. If an insert
                            // throws, every table is rolled back as it was, the saved sync time
                            // stays unchanged, and the next sync sends the older time again.
                            eraseAllTableData();

                            dbRouteTable.insertRoutes(writeDB, objLoginResponse.getArrRoutes());
                            dbCustomerTable.insertUpdateOutlet(writeDB, objLoginResponse.getArrShops());
                            dbModuleTypeTable.insertModuleType(writeDB, objLoginResponse.getArrModuleType());
                            dbProductGroupTable.insertProductGroup(writeDB, objLoginResponse.getArrProductGroup());
                            dbInstructionTable.insertInstructions(writeDB, objLoginResponse.getArrInstructions());
                            dbStateCityTable.insertStateCity(writeDB, objLoginResponse.getArrStateCity());
                            writeDB.setTransactionSuccessful();

                            // This runs after setTransactionSuccessful, so even if it throws,
                            // endTransaction in finally still commits the new tables.
                            Utility.savePreference(context, "last_login_date_time", objLoginResponse.getLoginDateTime());

                            Log.e(TAG, context.getString(R.string.str_sync_complete));
                        } catch (Exception e) {
                            Log.e(TAG, context.getString(R.string.str_error_sync_data), e);
                        } finally {
                            // Runs once for each beginTransaction. It commits if
                            // setTransactionSuccessful was reached and rolls back otherwise.
                            writeDB.endTransaction();
                        }
                    } else {
                        // The server refused the sync, so its message is logged and no table or
                        // preference changes.
                        Log.e(TAG, objSyncData.getStrMessage());
                    }
                } catch (Exception e) {
                    Log.e(TAG, context.getString(R.string.str_error_sync_data));
                }
            }
        });

    }
}

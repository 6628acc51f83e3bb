/*
 * Runs a manual sync. After a network check it sends the login id, zone, IMEI, stored last sync
 * time and app version to the sync call, tagged ManualSync. On a successful reply it rewrites the
 * local master tables from the returned data. The stored last_login_date_time is sent with the
 * request and replaced afterwards by the server's login time, so the next sync sends that value.
 * Every outcome ends in either a toast or a dialog.
 */
package com.zentetro.base.sync;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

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
import com.zentetro.utils.ui.SampleDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sync SyncBackgroundService runs, started by hand: the server's master data replaces the
 * tables (shops are upserted) and last_login_date_time is updated, with a progress dialog.
 */
public class SynchronizeDataBase {

    public void startSyncData(final Activity activity, String loginId) {
        // The check runs before the dialog is shown, so an offline device gets only a message and
        // there is no progress dialog left to close.
        if (!Utility.isNetworkAvailable(activity)) {
            new SampleDialog(activity.getString(R.string.str_check_internet), activity);
            return;
        }
        RetrofitUtil.showDialog(activity, activity.getString(R.string.str_synchronizing_data));
        String zone = Utility.readPreference(activity, "user_login_zone");
        String imei = Utility.readPreference(activity, "device_imei");
        String lastSync = Utility.readPreference(activity, "last_login_date_time");
        RetrofitUtil.retrofitClient().syncAppDatabase(loginId, zone, imei, lastSync,
                Utility.getAppVersion(activity), "ManualSync").enqueue(new Callback<loginResponse>() {
            @Override
            public void onResponse(Call<loginResponse> call, Response<loginResponse> response) {
                // The dialog is hidden before the body is read, so it closes even when the body is
                // missing or a write throws.
                RetrofitUtil.hideDialog();
                try {
                    loginResponse result = response.body();
                    if (result.getReturnCode()) {
                        ObjLoginResponse data = result.getObjLoginResponse();
                        SQLiteDatabase writeDB = ObservationApp.getInstance().writeDB();
                        RouteTable routeTable = new RouteTable();
                        ModuleTypeTable moduleTypeTable = new ModuleTypeTable();
                        ProductGroupTable productGroupTable = new ProductGroupTable();
                        InstructionTable instructionTable = new InstructionTable();
                        StateCityTable stateCityTable = new StateCityTable();
                        // As in SyncBackgroundService, shops are upserted, the other tables replaced,
                        // in one transaction that a failed insert rolls back.
                        writeDB.beginTransaction();
                        // All erases run before any insert. Because everything is inside the
                        // transaction, a throw at any step rolls back every table, including the
                        // upserted shops, to its state before the sync.
                        try {
                            routeTable.eraseTable(writeDB);
                            moduleTypeTable.eraseTable(writeDB);
                            productGroupTable.eraseTable(writeDB);
                            instructionTable.eraseTable(writeDB);
                            stateCityTable.eraseTable(writeDB);
                            routeTable.insertRoutes(writeDB, data.getArrRoutes());
                            new CustomerTable().insertUpdateOutlet(writeDB, data.getArrShops());
                            moduleTypeTable.insertModuleType(writeDB, data.getArrModuleType());
                            productGroupTable.insertProductGroup(writeDB, data.getArrProductGroup());
                            instructionTable.insertInstructions(writeDB, data.getArrInstructions());
                            stateCityTable.insertStateCity(writeDB, data.getArrStateCity());
                            // This marks the work for commit. It is reached only when every insert
                            // returned without throwing, and only then does endTransaction commit
                            // rather than roll back.
                            writeDB.setTransactionSuccessful();
                        } finally {
                            // endTransaction is in finally so the transaction is closed even when
                            // an insert throws. The exception then carries on to the outer catch.
                            writeDB.endTransaction();
                        }
                        // The timestamp is saved only after the commit. A sync that rolled back
                        // keeps the old value, and the next sync sends that same value again.
                        Utility.savePreference(activity, "last_login_date_time", data.getLoginDateTime());
                        Toast.makeText(activity, activity.getString(R.string.str_sync_complete), Toast.LENGTH_SHORT).show();
                    } else {
                        // A refused sync shows the server's own message and leaves the tables
                        // untouched.
                        new SampleDialog(result.getStrMessage(), activity);
                    }
                } catch (Exception e) {
                    // A missing body or a failed insert ends here.
                    new SampleDialog(activity.getString(R.string.str_error_sync_data), activity);
                }
            }

            @Override
            public void onFailure(Call<loginResponse> call, Throwable t) {
                RetrofitUtil.hideDialog();
                new SampleDialog(activity.getString(R.string.str_retrofit_failure), activity);
            }
        });
    }
}

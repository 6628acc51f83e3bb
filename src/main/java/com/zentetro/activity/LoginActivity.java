/*
 * Shows a login screen whose zone spinner is filled from a server call keyed by the device IMEI,
 * then posts user id, password, zone, IMEI and app version to the server. When the server accepts
 * the login, the credentials are saved or cleared in preferences according to the check box. An
 * AsyncTask then wipes and refills six local master tables in one database transaction, records
 * the login state in preferences and the ObservationApp singleton, and opens NavZoneBaseActivity.
 * Dialog changes from the network callbacks are posted through updateBarHandler, which onCreate
 * creates before onResume first triggers a fetch. zonesFetched stops onResume from asking for
 * zones again once a non-empty list has arrived.
 */
package com.zentetro.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.base.ObservationApp;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.InstructionTable;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.database.masterTables.ProductGroupTable;
import com.zentetro.database.masterTables.RouteTable;
import com.zentetro.database.masterTables.StateCityTable;
import com.zentetro.databinding.ActivityLoginBinding;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.ObjLoginResponse;
import com.zentetro.retrofit.loginResponse.loginResponse;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;
import com.zentetro.utils.utilPermission.UtilIMEI;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * Request code sent with the READ_PHONE_STATE request; onRequestPermissionsResult matches on
     * it to tell this request apart from any other.
     */
    private static final int APP_PERMISSION = 105;
    /**
     * Shared writable database taken from ObservationApp in initialiseDBObj; every table helper
     * call receives it as an argument, and syncDataToLocalDb runs its transaction on it.
     */
    private SQLiteDatabase writeDB;
    private RouteTable dbRouteTable;
    private CustomerTable dbCustomerTable;
    private ModuleTypeTable dbModuleTypeTable;
    private ProductGroupTable dbProductGroupTable;
    private InstructionTable dbInstructionTable;
    private StateCityTable dbStateCityTable;
    /**
     * Backed by arrZone, so the spinner shows edits to that list only after notifyDataSetChanged
     * is called.
     */
    private ArrayAdapter<String> zoneAdapter;
    /**
     * First element is the "--Select--" placeholder, added by onCreate and again by updateZones
     * after each clear.
     */
    private ArrayList<String> arrZone = new ArrayList<>();
    private ActivityLoginBinding binding;
    /**
     * Created in onCreate on the main thread, so every show, retitle and hide of the progress
     * dialog posted to it runs on that thread.
     */
    private Handler updateBarHandler;
    /**
     * Set true only after a successful fetch that returned at least one zone; while it is false,
     * each onResume fetches again.
     */
    private boolean zonesFetched = false;

    /**
     * Only on API 23 and above does READ_PHONE_STATE need a runtime request; older versions grant
     * it at install, so nothing happens there. The answer comes back through
     * onRequestPermissionsResult with APP_PERMISSION.
     */
    private void askAppPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, APP_PERMISSION);
            }
        }
    }

    /**
     * Called from doInBackground after beginTransaction, so if a later insert throws, this wipe is
     * rolled back with it.
     */
    private void eraseAllTableData() {
        dbRouteTable.eraseTable(writeDB);
        dbCustomerTable.eraseTable(writeDB);
        dbModuleTypeTable.eraseTable(writeDB);
        dbProductGroupTable.eraseTable(writeDB);
        dbInstructionTable.eraseTable(writeDB);
        dbStateCityTable.eraseTable(writeDB);
    }

    /**
     * Asks the server for the zones of this IMEI; on a true return code with a non-empty list it
     * refills the spinner and sets zonesFetched.
     */
    private void fetchZones(String imei) {

        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(LoginActivity.this.getString(R.string.str_updating_data));
            }
        });

        final Call<syncResponse> zonesCall = RetrofitUtil.retrofitClient().fetchZones(imei);
        zonesCall.enqueue(new Callback<syncResponse>() {
            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {

                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.updateDialogTitle(LoginActivity.this.getString(R.string.str_updating_data));
                    }
                });
                try {
                    // body() is null for a non-success HTTP status; the resulting exception falls
                    // into the catch below and shows the generic update-data error.
                    syncResponse syncResult = response.body();
                    if (syncResult.getReturnCode() == true) {

                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        // An empty list leaves only the placeholder in the spinner and
                        // zonesFetched false, so the next onResume asks again.
                        if (syncResult.getArrZone().size() > 0) {
                            updateZones(syncResult.getArrZone());
                            zonesFetched = true;
                        }
                    } else {

                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        // A false return code shows the server's own message rather than a local
                        // string.
                        new SampleDialog(syncResult.getStrMessage(), LoginActivity.this);
                    }
                } catch (Exception e) {

                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });

                    new SampleDialog(getString(R.string.err_update_data), LoginActivity.this);
                }

            }

            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                // Reached on a network or conversion failure; the throwable's message is shown
                // unchanged.
                String message = t.getMessage();

                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });

                new SampleDialog(message, LoginActivity.this);
            }
        });
    }

    /**
     * Posts the credentials with zone, IMEI and app version. On a true return code the progress
     * dialog stays open and the response goes to syncDataToLocalDb, whose onPostExecute hides it.
     */
    private void getUserLogin(final String userId, final String password, final String zone, final String imei) {

        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(LoginActivity.this, LoginActivity.this.getString(R.string.str_login));
            }
        });

        final Call<loginResponse> loginCall = RetrofitUtil.retrofitClient().postUserLogin(userId,
                password, zone, imei, Utility.getAppVersion(this));
        loginCall.enqueue(new Callback<loginResponse>() {
            @Override
            public void onResponse(Call<loginResponse> call, Response<loginResponse> response) {

                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.updateDialogTitle(LoginActivity.this.getString(R.string.str_login_detail_fetch));
                    }
                });

                try {
                    loginResponse loginResult = response.body();
                    if (loginResult.getReturnCode() == true) {

                        // Unchecked stores empty strings, so onCreate prefills blank fields on the
                        // next start.
                        if (binding.cbSignIn.isChecked()) {
                            Utility.savePreference(LoginActivity.this, "last_login_password", password);
                            Utility.savePreference(LoginActivity.this, "last_login_id", userId);
                        } else {
                            Utility.savePreference(LoginActivity.this, "last_login_password", "");
                            Utility.savePreference(LoginActivity.this, "last_login_id", "");
                        }
                        // The dialog is not hidden on this path; the task hides it once the local
                        // copy succeeds or fails.
                        new syncDataToLocalDb(zone, userId, loginResult).execute();
                    } else {

                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        new SampleDialog(loginResult.getStrMessage(), LoginActivity.this);
                    }
                } catch (Exception e) {

                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });

                    // The exception text is put before the login error string, e.g. the message of
                    // a NullPointerException from a null body.
                    new SampleDialog(e.getMessage() + LoginActivity.this.getString(R.string.str_error_login), LoginActivity.this);
                }

            }

            @Override
            public void onFailure(Call<loginResponse> call, Throwable t) {
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });

                new SampleDialog(LoginActivity.this.getString(R.string.str_retrofit_failure), LoginActivity.this);
            }
        });
    }

    /**
     * Must run before any sync, because eraseAllTableData and the inserts use these fields and
     * writeDB.
     */
    private void initialiseDBObj() {
        writeDB = ObservationApp.getInstance().writeDB();
        dbRouteTable = new RouteTable();
        dbCustomerTable = new CustomerTable();
        dbModuleTypeTable = new ModuleTypeTable();
        dbProductGroupTable = new ProductGroupTable();
        dbInstructionTable = new InstructionTable();
        dbStateCityTable = new StateCityTable();
    }

    /**
     * Rebuilds the list with the placeholder first; server zones ["North", "South"] give
     * ["--Select--", "North", "South"], so position 0 is always the entry onSubmit rejects.
     */
    private void updateZones(List<String> listZones) {
        arrZone.clear();
        arrZone.add("--Select--");
        arrZone.addAll(listZones);
        zoneAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives access to the fields, check box and spinner read by onSubmit and by
        // the login callback.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        String lastLoginId = Utility.readPreference(this, "last_login_id");
        String lastLoginPassword = Utility.readPreference(this, "last_login_password");

        // Prefilled from preferences; after a login with the check box unchecked, both values are
        // empty strings.
        binding.etUserId.setText(lastLoginId);
        binding.etPassword.setText(lastLoginPassword);

        zoneAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrZone);
        zoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerZone.setAdapter(zoneAdapter);
        // Added after setAdapter, so notifyDataSetChanged is needed for it to show. It also gives
        // getSelectedItem in onSubmit an item before any zones arrive.
        arrZone.add("--Select--");
        zoneAdapter.notifyDataSetChanged();

        binding.tvAppVersion.setText("App Version: " + Utility.getAppVersion(this));

        initialiseDBObj();

        // Must exist before onResume, where fetchZones first posts to it.
        updateBarHandler = new Handler();

        // If the permission is still missing, the IMEI lookup in onResume can return null, and
        // UtilIMEI.checkAndroidVersionForPhoneState is then called instead of fetching zones.
        askAppPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only APP_PERMISSION is handled here; any other code is passed to the superclass.
        switch (requestCode) {

            case APP_PERMISSION:
                // An empty result array means the request was cancelled, so nothing is shown.
                // Otherwise each denied permission gets its own toast naming it.
                if (grantResults.length > 0) {

                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, permissions[i] + " Permission denied", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume until a non-empty zone list arrives, so coming back from the
        // permission prompt or from network settings retries the fetch.
        if (!zonesFetched) {
            if (Utility.isNetworkAvailable(this)) {
                String imeiNumber = UtilIMEI.getIMEINumber(this);
                // A null IMEI skips the server call entirely; the fetch waits for a later resume.
                if (imeiNumber == null) {
                    UtilIMEI.checkAndroidVersionForPhoneState(this);
                } else {
                    // Saved so syncDataToLocalDb can later copy it into ObservationApp.
                    Utility.savePreference(this, "device_imei", imeiNumber);
                    fetchZones(imeiNumber);
                }
            } else {
                new SampleDialog(getString(R.string.str_check_internet), this);
            }
        }
    }

    /**
     * Checks run in order: zone, then user id, then password. Only the first failing check is
     * reported, and the login call is made only when all three pass and an IMEI is available.
     */
    public void onSubmit(View view) {
        String userId = binding.etUserId.getText().toString().trim();
        String userPassword = binding.etPassword.getText().toString().trim();
        String userZone = binding.spinnerZone.getSelectedItem().toString().trim();

        // matches needs the whole string to fit the pattern, so only exactly "None" or the
        // placeholder are rejected; "None Zone" would pass.
        if (userZone.matches("None") || userZone.matches("--Select--")) {
            Toast.makeText(this, "Please select a valid Zone", Toast.LENGTH_SHORT).show();
        } else if (userId.isEmpty()) {
            binding.etUserId.requestFocus();
            Toast.makeText(this, "Enter valid user ID", Toast.LENGTH_SHORT).show();
        } else if (userPassword.isEmpty()) {
            binding.etPassword.requestFocus();
            Toast.makeText(this, "Enter a valid password", Toast.LENGTH_SHORT).show();
        } else {

            if (Utility.isNetworkAvailable(this)) {
                String imeiNumber = UtilIMEI.getIMEINumber(this);
                if (imeiNumber == null) {
                    UtilIMEI.checkAndroidVersionForPhoneState(this);
                } else {
                    // Stored before the call because the background task reads device_imei from
                    // preferences, not from this local.
                    Utility.savePreference(this, "device_imei", imeiNumber);
                    getUserLogin(userId, userPassword, userZone, imeiNumber);
                }
            } else {
                new SampleDialog(getString(R.string.str_check_internet), this);
            }
        }
    }

    /**
     * Stores the login response data in the local database
     */
    private class syncDataToLocalDb extends AsyncTask<Void, Void, Boolean> {

        /**
         * Captured from getUserLogin so the task records the zone and id that were actually
         * posted.
         */
        String zone, userId;
        loginResponse response;

        public syncDataToLocalDb(String zone, String userId, loginResponse response) {
            this.zone = zone;
            this.userId = userId;
            this.response = response;
        }

        /**
         * Runs off the main thread. It wipes and refills the tables, then records the login state,
         * and returns false on any exception.
         */
        @Override
        protected Boolean doInBackground(Void... arg0) {

            // Erase and inserts are one transaction: a failed insert leaves every table as it was.
            writeDB.beginTransaction();
            try {
                // A null payload throws on its first use below, still inside the try, so the
                // transaction rolls back and false is returned.
                ObjLoginResponse objLoginResponse = response.getObjLoginResponse();

                eraseAllTableData();

                dbRouteTable.insertRoutes(writeDB, objLoginResponse.getArrRoutes());
                dbCustomerTable.insertOutlet(writeDB, objLoginResponse.getArrShops());
                dbModuleTypeTable.insertModuleType(writeDB, objLoginResponse.getArrModuleType());
                dbProductGroupTable.insertProductGroup(writeDB, objLoginResponse.getArrProductGroup());
                dbInstructionTable.insertInstructions(writeDB, objLoginResponse.getArrInstructions());
                dbStateCityTable.insertStateCity(writeDB, objLoginResponse.getArrStateCity());
                // Marks the transaction to commit when endTransaction runs in finally; without
                // this call, the erase and all inserts would be rolled back. The preference and
                // singleton updates below are outside the transaction.
                writeDB.setTransactionSuccessful();

                Utility.saveBooleanPreference(LoginActivity.this, "login_status", true);
                Utility.savePreference(LoginActivity.this, "user_login_zone", zone);
                Utility.savePreference(LoginActivity.this, "user_login_id", userId);
                ObservationApp.getInstance().setLoginId(userId);
                ObservationApp.getInstance().setImeiNumber(Utility.readPreference(LoginActivity.this, "device_imei"));
                // Together with login_status, this non-empty value lets SplashActivity open
                // NavZoneBaseActivity on the next start instead of this screen.
                Utility.savePreference(LoginActivity.this, "last_login_date_time", objLoginResponse.getLoginDateTime());

                // getUserLogin starts this task only after checking this return code was true.
                return response.getReturnCode();
            } catch (Exception e) {
                Log.e("Login Async Task", String.valueOf(e.getMessage()));
                return false;
            } finally {
                // Runs on every path: it commits if setTransactionSuccessful was reached and rolls
                // back otherwise.
                writeDB.endTransaction();
            }

        }

        /**
         * Runs on the main thread with the value from doInBackground.
         */
        @Override
        protected void onPostExecute(Boolean result) {

            if (result) {
                //Go to next screen
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });
                // finish() after startActivity removes the login screen from the back stack, so
                // Back does not return to it.
                Intent intentHomeDisplay = new Intent(LoginActivity.this, NavZoneBaseActivity.class);
                startActivity(intentHomeDisplay);
                LoginActivity.this.finish();
                overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
            } else {
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });

                // The exception message was only logged, so the user sees the generic login error.
                new SampleDialog(getString(R.string.str_error_login), LoginActivity.this);
            }
        }
    }
}

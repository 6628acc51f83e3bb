/*
 * Application subclass that holds session state in memory and shares it app-wide through the
 * static appInstance. That state covers the login id, imeiNumber, route, customer and cashier.
 * onCreate sets the static instance, starts Crashlytics, and initializes DatabaseManager with the
 * app's SQLite helper. It then restores loginId and imeiNumber from preferences, enables
 * StrictMode VM logging, overrides the monospace font, and registers lifecycle callbacks. Route,
 * customer and cashier values are not restored here, so they stay null after each process start
 * until a setter fills them. readDB and writeDB go through DatabaseManager, so they depend on
 * onCreate having run.
 */
package com.zentetro.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.zentetro.database.BaseSqliteHelper;
import com.zentetro.database.DatabaseManager;
import com.zentetro.retrofit.loginResponse.dbModel.RouteModel;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.TypefaceUtil;

import io.fabric.sdk.android.Fabric;

public class ObservationApp extends Application {

    public static ObservationApp appInstance;
    private String loginId;
    private String imeiNumber;
    private String routeId, routeName;

    private String cashierName;
    private String cashierContact;
    private String customerId, customerName;
    private RouteModel routeModel;

    /**
     * Locks each newly created activity to portrait, but only below Android O. From O onward, the
     * activity's own setting applies.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Normally returns the object assigned in onCreate. A separate object is constructed only if
     * onCreate has not yet set appInstance.
     */
    public static ObservationApp getInstance() {
        if (appInstance == null)
            appInstance = new ObservationApp();
        return appInstance;
    }

    private void turnOnStrictMode() {
    }

    public String getCashierContact() {
        return cashierContact;
    }

    public String getCashierName() {
        return cashierName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public String getLoginId() {
        return loginId;
    }
    public String getRouteId() {
        return routeId;
    }

    public RouteModel getRouteModel() {
        return routeModel;
    }

    public String getRouteName() {
        return routeName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that any getInstance call made during the rest of startup returns this
        // running Application.
        appInstance = this;
        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build());
        // Must run before readDB or writeDB, because both of them delegate to
        // DatabaseManager.getInstance.
        DatabaseManager.initializeInstance(new BaseSqliteHelper(this));
        Log.e("ObservationApp", "onCreate: application");
        // Only the login id and imeiNumber are restored from stored preferences, under the keys
        // "user_login_id" and "device_imei".
        setLoginId(Utility.readPreference(this, "user_login_id"));
        setImeiNumber(Utility.readPreference(this, "device_imei"));
        // Every VM policy violation is only written to the log; none of them terminates the app.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        TypefaceUtil.overrideFont(getApplicationContext(), "MONOSPACE", "fonts/droid_sans.ttf");
        // Any exception thrown while registering the callbacks is ignored, so onCreate still
        // completes.
        try {
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
        }
    }

    /**
     * Each call asks DatabaseManager for a database handle; BaseFragment keeps the result in its
     * readDb field.
     */
    public SQLiteDatabase readDB() {
        return DatabaseManager.getInstance().readDatabase();
    }

    public void setCashierContact(String cashierContact) {
        this.cashierContact = cashierContact;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteModel(RouteModel routeModel) {
        this.routeModel = routeModel;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public SQLiteDatabase writeDB() {
        return DatabaseManager.getInstance().writeDatabase();
    }

}

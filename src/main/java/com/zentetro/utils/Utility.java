/*
 * All preference helpers use one private SharedPreferences file, so a value saved under a key by
 * one screen is read back by any other. Writes use apply, which queues the disk write without
 * blocking, while reads in the same process see the new value at once.
 */
package com.zentetro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stored preferences, network state, dates and small helpers shared by the screens.
 */
public class Utility {

    /**
     * Renaming this file makes every stored value unreadable, login_status included.
     */
    private static final String PREFERENCES = "observation_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void savePreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String readPreference(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void saveBooleanPreference(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean readBooleanPreference(Context context, String key) {
        // Returns false for a key never written, so a fresh install reads as logged out.
        return preferences(context).getBoolean(key, false);
    }

    public static boolean readLoginStatus(Context context) {
        // The key must match the one written with saveBooleanPreference when a login succeeds or
        // ends.
        return readBooleanPreference(context, "login_status");
    }

    public static String getAppVersion(Context context) {
        try {
            // Returns "" rather than throwing if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, as CustomerInfoTest
        // sets up, so it is checked before isConnected. A true result does not mean the server is
        // reachable.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Turns null into "".
     */
    public static String getString(String value) {
        return value == null ? "" : value;
    }

    /**
     * Today's date as shown in the toolbar, e.g. "05 Mar 2024".
     */
    public static String getDateMonth() {
        // Uses the device locale, so the month name follows the device language.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
    }

    public static String timeStamp() {
        // SimpleDateFormat is not thread-safe, so each call builds its own. The fields run from
        // largest to smallest, zero-padded and in 24-hour time, so these strings sort in time
        // order.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static void closeKeyboard(Activity activity, View view) {
        // A null view is skipped; the view only supplies the window token the keyboard is attached
        // to.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

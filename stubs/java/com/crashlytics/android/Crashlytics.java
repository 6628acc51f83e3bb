// Stand-in for com.crashlytics.android.Crashlytics (crash reporting, not served here): keeps and
// logs the keys set; nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.LinkedHashMap;
import java.util.Map;

public class Crashlytics {
    /** The keys set so far, in the order first set. */
    public static final Map<String, String> KEYS = new LinkedHashMap<>();

    public static void setString(String key, String value) {
        KEYS.put(key, value);
        Log.i("Crashlytics", key + " = " + value);
    }

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}

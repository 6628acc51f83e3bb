/*
 * Holds a Context so callers can ask about the network without one; each call asks Utility afresh.
 */
package com.zentetro.service;

import android.content.Context;

import com.zentetro.utils.Utility;

public class ServiceManager {
    private final Context context;

    public ServiceManager(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return Utility.isNetworkAvailable(context);
    }
}

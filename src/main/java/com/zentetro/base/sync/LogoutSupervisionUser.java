/*
 * Sends the stored login id and device IMEI to the server's logout call and acts on the
 * asynchronous reply. On success it does the local logout; otherwise it shows the server's message
 * or a generic one. Both callbacks hide the progress dialog before doing anything else.
 */
package com.zentetro.base.sync;

import android.app.Activity;
import android.content.Intent;

import com.zentetro.R;
import com.zentetro.activity.LoginActivity;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.service.BackgroundAlarmReceiver;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the supervisor out on the server, then clears the stored login, stops the background sync
 * alarm and opens the login screen. The caller checks the network first.
 */
public class LogoutSupervisionUser {

    public void startUserLogout(final Activity activity) {
        RetrofitUtil.showDialog(activity, activity.getString(R.string.str_update_data));
        String loginId = Utility.readPreference(activity, "user_login_id");
        String imei = Utility.readPreference(activity, "device_imei");
        RetrofitUtil.retrofitClient().logoutSupervisionUser(loginId, imei).enqueue(new Callback<syncResponse>() {
            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {
                RetrofitUtil.hideDialog();
                syncResponse result = response.body();
                // Only a return code equal to TRUE counts as success; any other reply goes to the
                // message branch.
                if (result != null && Boolean.TRUE.equals(result.getReturnCode())) {
                    Utility.saveBooleanPreference(activity, "login_status", false);
                    // Cancelling the alarm stops background sync from running for a user who is no
                    // longer logged in.
                    BackgroundAlarmReceiver.cancelAlarm(activity);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login
                    // screen cannot return to the screens of the ended session.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // A reply without a body, e.g. an HTTP error, gets the generic message.
                    new SampleDialog(result != null ? result.getStrMessage() : activity.getString(R.string.err_update_data), activity);
                }
            }

            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                RetrofitUtil.hideDialog();
                new SampleDialog(activity.getString(R.string.str_retrofit_failure), activity);
            }
        });
    }
}

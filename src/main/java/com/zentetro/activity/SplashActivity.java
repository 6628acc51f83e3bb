package com.zentetro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.utils.Utility;

public class SplashActivity extends Activity {
    // set the splash loading time to 2 seconds.
    private static int SPLASH_TIME_OUT = 2000;

    // onCreate method for the activity, aka what to do when the screen is created.
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // create a new handler, aka a post office
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // open the home screen if a previous login is stored, else the login screen
                String lastLoginDateTime = Utility.readPreference(SplashActivity.this, "last_login_date_time");
                boolean lastLoginStatus = Utility.readBooleanPreference(SplashActivity.this, "login_status");
                if (!"".matches(lastLoginDateTime) && lastLoginStatus) {
                    Intent intent = new Intent(SplashActivity.this, NavZoneBaseActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

                SplashActivity.this.finish();
                overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
            }
        }, SPLASH_TIME_OUT);

    }

}

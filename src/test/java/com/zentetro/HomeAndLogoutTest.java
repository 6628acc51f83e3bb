/*
 * Robolectric tests for the home screen right after login, and for logging out. The first test
 * checks the drawer, the toolbar title and date, the repeating sync alarm and the crash-report
 * keys. The others walk the logout confirmation through its outcomes. "No" sends nothing. "Yes"
 * while online tells the server, clears the stored login flag, cancels the alarm and opens the
 * login screen. Being offline, or being refused by the server, keeps all of that in place. The
 * helpers read alarms from the shadow AlarmManager and the login state from the
 * "observation_preferences" shared preferences.
 */
package com.zentetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.navigation.NavigationView;
import com.zentetro.activity.LoginActivity;
import com.zentetro.activity.fragments.baseLevel.CustomerListFragment;
import com.zentetro.activity.fragments.baseLevel.InstructionsFragment;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.service.BackgroundAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeAndLogoutTest extends AppTestSupport {

    @Test
    public void homeShowsDrawerToolbarSchedulesSyncAndSetsCrashKeys() {
        // KEYS is a static map that keeps earlier tests' entries, so it is cleared before login to
        // leave only the keys this login sets.
        Crashlytics.KEYS.clear();
        NavZoneBaseActivity home = loginHome();

        Menu drawer = ((NavigationView) home.findViewById(R.id.nvView)).getMenu();
        // The drawer has exactly three items, in this order.
        assertEquals(3, drawer.size());
        assertEquals("Customer List", drawer.getItem(0).getTitle().toString());
        assertEquals("Instructions", drawer.getItem(1).getTitle().toString());
        assertEquals("Logout", drawer.getItem(2).getTitle().toString());
        assertEquals("Customer List", text(home.findViewById(R.id.tvNavTitle)));
        // The toolbar date is today's date in "dd MMM yyyy", using the default locale.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                text(home.findViewById(R.id.tvNavDate)));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.base_frame) instanceof CustomerListFragment);

        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        // Exactly one alarm is scheduled: it repeats every half hour, and its PendingIntent
        // targets BackgroundAlarmReceiver.
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarms.get(0).interval);
        assertEquals(BackgroundAlarmReceiver.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());

        assertEquals(ZONE, Crashlytics.KEYS.get("Zone"));
        assertEquals(USER, Crashlytics.KEYS.get("LoginId"));
        assertEquals(IMEI, Crashlytics.KEYS.get("DeviceIMEI"));
        // The Date key is only checked for presence, since its value depends on the clock.
        assertNotNull(Crashlytics.KEYS.get("Date"));

        drawer.performIdentifierAction(R.id.nav_instructions, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Instructions", text(home.findViewById(R.id.tvNavTitle)));
        // The instructions screen hides the toolbar sync icon.
        assertEquals(View.GONE, home.findViewById(R.id.imgSync).getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.base_frame) instanceof InstructionsFragment);
        drawer.performIdentifierAction(R.id.nav_customer_list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Customer List", text(home.findViewById(R.id.tvNavTitle)));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.base_frame) instanceof CustomerListFragment);
    }

    @Test
    public void logoutAfterConfirmationTellsServerAndOpensLogin() {
        NavZoneBaseActivity home = loginHome();
        assertTrue(server().isLoggedIn(USER));
        // The count is taken first, so later checks compare against requests already recorded by
        // earlier logins.
        int before = server().requests("logoutSupervisionUser").size();

        // "No" keeps the supervisor logged in.
        button(openLogoutConfirmation(home), DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server().requests("logoutSupervisionUser").size());

        button(openLogoutConfirmation(home), DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout runs a server call before the login screen is started, so the test waits for the
        // start to be recorded. The next line then takes that recorded start.
        waitFor("login screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        Map<String, String> sent = server().lastRequest("logoutSupervisionUser");
        assertEquals(USER, sent.get("loginId"));
        assertEquals(IMEI, sent.get("imei"));
        assertFalse(server().isLoggedIn(USER));
        // The default is true, so the assert fails unless false was actually stored.
        assertFalse(prefs().getBoolean("login_status", true));
        // Logging out cancels the sync alarm.
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void logoutOfflineOrRefusedKeepsTheLogin() {
        NavZoneBaseActivity home = loginHome();
        int before = server().requests("logoutSupervisionUser").size();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later; a null active network makes the
        // app see no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The latest dialog is remembered so the test can check that no confirmation opened while
        // offline.
        Dialog latest = ShadowDialog.getLatestDialog();
        logout(home);
        assertEquals(app.getString(R.string.str_check_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == latest);
        assertEquals(before, server().requests("logoutSupervisionUser").size());

        // Online again, but the server does not know the stored user: its message is shown.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // commit writes at once, so the stored id is in place before the confirmation is clicked,
        // and the request carries "ghost".
        prefs().edit().putString("user_login_id", "ghost").commit();
        button(openLogoutConfirmation(home), DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait looks for a showing AlertDialog holding the server's message, not just any
        // dialog.
        waitFor("server message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && "Unknown user".equals(text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message))));
        assertEquals("ghost", server().lastRequest("logoutSupervisionUser").get("loginId"));
        // A refused logout starts no login screen. login_status defaults to false here, so it must
        // still be stored true, and the alarm stays scheduled.
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertTrue(prefs().getBoolean("login_status", false));
        assertEquals(1, alarms().size());
    }

    private static void logout(NavZoneBaseActivity home) {
        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Idling lets the confirmation dialog, or the offline toast, appear before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog openLogoutConfirmation(NavZoneBaseActivity home) {
        logout(home);
        // The cast assumes that the newest dialog is the confirmation. The asserts check that it
        // is showing with the logout message before it is returned.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to Logout?", text(dialog.findViewById(android.R.id.message)));
        return dialog;
    }

    private static View button(AlertDialog dialog, int which) {
        return dialog.getButton(which);
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private SharedPreferences prefs() {
        // Login state lives in these private preferences, under the keys login_status and
        // user_login_id.
        return app.getSharedPreferences("observation_preferences", Context.MODE_PRIVATE);
    }
}

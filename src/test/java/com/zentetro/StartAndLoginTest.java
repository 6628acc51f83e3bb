/*
 * Drives the start and login screens under Robolectric and checks several things: what the splash
 * opens, how the zone list is loaded, what a login sends and stores, and how bad input, server
 * refusals and a lost connection are handled. Each test builds real activities and advances the
 * main looper by hand. It then reads the outcome from the next started intent, the latest toast or
 * dialog, the app's preferences file and the local database. Requests are read back through the
 * inherited server() record, and asynchronous results are awaited with waitFor. submit only works
 * once zonesLoaded has filled the spinner, because it picks the zone by matching item text.
 */
package com.zentetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zentetro.activity.LoginActivity;
import com.zentetro.activity.SplashActivity;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.database.DatabaseManager;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.InstructionTable;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.database.masterTables.ProductGroupTable;
import com.zentetro.database.masterTables.RouteTable;
import com.zentetro.database.masterTables.StateCityTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestSupport {

    @Test
    public void splashOpensLoginAfterTwoSecondsOnFirstStart() {
        // setup() takes the splash through create, start and resume, so its delayed hand-over is
        // already scheduled on the main looper when idling begins.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1900 ms is just short of the two-second delay, so nothing may have started yet; the next
        // 200 ms crosses it (1900 + 200 = 2100). peekNextStartedActivity looks without consuming,
        // and getNextStartedActivity consumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the next screen, so it is not left on the back
        // stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensHomeOnlyWhenALoginIsStoredAndActive() {
        // A stored date and zone alone are not enough: with login_status false the splash still
        // opens login. Only flipping that flag below changes the target. commit() writes
        // synchronously, so the next splash reads the new values.
        prefs().edit().putString("last_login_date_time", "2024-03-05 10:00:00.000")
                .putBoolean("login_status", false).putString("user_login_zone", ZONE).commit();
        assertEquals(LoginActivity.class.getName(), splashTarget().getComponent().getClassName());

        prefs().edit().putBoolean("login_status", true).commit();
        Intent next = splashTarget();
        assertEquals(NavZoneBaseActivity.class.getName(), next.getComponent().getClassName());
        // Launching the home intent proves the stored zone login is usable: the home title shows
        // the customer list.
        NavZoneBaseActivity home = launch(next);
        assertEquals("Customer List", text(home.findViewById(R.id.tvNavTitle)));
    }

    @Test
    public void zonesAreFetchedFromTheServerWithThePhoneId() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spinner zones = login.findViewById(R.id.spinnerZone);
        // The spinner starts with only the placeholder, so more than one item means the server's
        // reply has been applied.
        waitFor("zones", () -> zones.getCount() > 1);
        assertEquals(3, zones.getCount());
        assertEquals("--Select--", zones.getItemAtPosition(0));
        assertEquals("NORTH", zones.getItemAtPosition(1));
        assertEquals("SOUTH", zones.getItemAtPosition(2));
        // The fetch request carries the phone id, and the same id is kept under device_imei for
        // later requests.
        assertEquals(IMEI, server().lastRequest("fetchZones").get("imei"));
        assertEquals(IMEI, prefs().getString("device_imei", ""));
    }

    @Test
    public void withoutPhonePermissionZonesWaitForTheGrant() {
        // Denied before the activity is built, so onCreate already finds the permission missing.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // A baseline count is taken so the check does not depend on fetches other code already
        // recorded.
        int before = server().requests("fetchZones").size();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        Spinner zones = login.findViewById(R.id.spinnerZone);
        // One item means only the placeholder: no fetch was made while the permission is missing.
        assertEquals(1, zones.getCount());
        assertEquals(before, server().requests("fetchZones").size());

        // The result is fed straight to the callback because no system permission dialog runs
        // here. The toast text is the permission name followed by " Permission denied".
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.READ_PHONE_STATE + " Permission denied", ShadowToast.getTextOfLatestToast());

        // Granted later: the screen comes back and fetches the zones.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // pause and resume run the resume path again; with the permission now held, the test
        // expects the fetch to happen there.
        controller.pause().resume();
        waitFor("zones", () -> zones.getCount() == 3);
        assertEquals(IMEI, server().lastRequest("fetchZones").get("imei"));
    }

    @Test
    public void loginStoresMasterDataAndOpensHome() {
        // Zones must be loaded first, since submit selects the zone by its text in the spinner.
        LoginActivity login = zonesLoaded();
        ((CheckBox) login.findViewById(R.id.cbSignIn)).setChecked(true);
        submit(login, ZONE, USER, PASSWORD);
        // Login completes asynchronously; the started home activity is the sign that it finished.
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);

        Map<String, String> sent = server().lastRequest("loginUser");
        assertEquals(USER, sent.get("loginId"));
        assertEquals(PASSWORD, sent.get("password"));
        assertEquals(ZONE, sent.get("zone"));
        assertEquals(IMEI, sent.get("imei"));
        // Besides receiving the form, the server's own record marks the user as logged in.
        assertTrue(server().isLoggedIn(USER));

        SQLiteDatabase db = DatabaseManager.getInstance().readDatabase();
        // These counts are what the local tables must hold after the login reply is stored.
        assertEquals(3, DatabaseUtils.queryNumEntries(db, RouteTable.ROUTE_TABLE));
        assertEquals(5, DatabaseUtils.queryNumEntries(db, CustomerTable.CUSTOMER_TABLE, "recId BETWEEN 1001 AND 1005"));
        // No customer rows may be stored for routes R301 and R302.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, CustomerTable.CUSTOMER_TABLE, "route IN ('R301','R302')"));
        assertEquals(33, DatabaseUtils.queryNumEntries(db, ModuleTypeTable.MODULE_TYPE_TABLE));
        assertEquals(4, DatabaseUtils.queryNumEntries(db, ProductGroupTable.PRODUCT_GROUP_TABLE));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, InstructionTable.INSTRUCTION_TABLE));
        assertEquals(5, DatabaseUtils.queryNumEntries(db, StateCityTable.STATE_CITY_TABLE));

        assertTrue(prefs().getBoolean("login_status", false));
        assertEquals(ZONE, prefs().getString("user_login_zone", ""));
        assertEquals(USER, prefs().getString("user_login_id", ""));
        // Only non-empty is checked, since the timestamp depends on the clock.
        assertFalse(prefs().getString("last_login_date_time", "").isEmpty());
        assertTrue(login.isFinishing());

        // getNextStartedActivity consumes the intent the login started; launching it proves home
        // opens with its customer list.
        NavZoneBaseActivity home = launch(shadowOf(login).getNextStartedActivity());
        assertTrue(home.findViewById(R.id.rvCustomer) != null);
        // Remember me: the next login screen comes filled in.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(USER, text(again.findViewById(R.id.etUserId)));
        assertEquals(PASSWORD, text(again.findViewById(R.id.etPassword)));
    }

    @Test
    public void loginWithoutRememberMeKeepsNoCredentials() {
        // The test relies on loginHome logging in with remember-me left off.
        loginHome();
        // With remember-me off, both stored credential keys stay empty, and the next login screen
        // starts blank.
        assertEquals("", prefs().getString("last_login_id", ""));
        assertEquals("", prefs().getString("last_login_password", ""));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", text(again.findViewById(R.id.etUserId)));
    }

    @Test
    public void invalidFormShowsToastsAndSendsNothing() {
        // Each invalid submit is rejected before any request: first the zone, then the user ID,
        // then the password. The request count must not change.
        LoginActivity login = zonesLoaded();
        int before = server().requests("loginUser").size();
        // "--Select--" matches the placeholder at position 0, so the zone is reset to it.
        submit(login, "--Select--", USER, PASSWORD);
        assertEquals("Please select a valid Zone", ShadowToast.getTextOfLatestToast());
        // A user ID of only spaces counts as empty.
        submit(login, ZONE, "  ", PASSWORD);
        assertEquals("Enter valid user ID", ShadowToast.getTextOfLatestToast());
        submit(login, ZONE, USER, "");
        assertEquals("Enter a valid password", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().requests("loginUser").size());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity login = zonesLoaded();
        // The server refuses the wrong password and its message shows in a dialog; waitFor polls
        // until dialogMessage returns it.
        submit(login, ZONE, USER, "wrong");
        waitFor("refusal", () -> "Invalid user ID or password".equals(dialogMessage()));
        // A correct password with a zone the user does not belong to is refused in the same way,
        // with the server's own text.
        submit(login, "SOUTH", USER, PASSWORD);
        waitFor("zone refusal", () -> "User sup1 does not belong to zone SOUTH".equals(dialogMessage()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A refused login stores nothing: the login flag stays false and the route table stays
        // empty.
        assertFalse(prefs().getBoolean("login_status", false));
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseManager.getInstance().readDatabase(), RouteTable.ROUTE_TABLE));
    }

    @Test
    public void offlineShowsCheckInternetAndSendsNothing() {
        LoginActivity login = zonesLoaded();
        // Baselines for both endpoints, so each check counts only new requests.
        int logins = server().requests("loginUser").size(), zoneFetches = server().requests("fetchZones").size();
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The expected text is read from the app's resources, not hard-coded.
        String checkInternet = app.getString(R.string.str_check_internet);

        submit(login, ZONE, USER, PASSWORD);
        // Checked right after submit without waiting, so the offline dialog is shown before any
        // request could go out.
        assertEquals(checkInternet, dialogMessage());
        assertEquals(logins, server().requests("loginUser").size());
        assertNull(shadowOf(login).peekNextStartedActivity());

        // Dismissed so that dialogMessage, which ignores dialogs that are not showing, can only
        // match the dialog from the new screen.
        ShadowDialog.getLatestDialog().dismiss();
        LoginActivity offline = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs work the new activity posted during start-up, such as its connectivity check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(checkInternet, dialogMessage());
        // Offline, the zone list keeps only the placeholder, and no fetch is recorded.
        assertEquals(1, ((Spinner) offline.findViewById(R.id.spinnerZone)).getCount());
        assertEquals(zoneFetches, server().requests("fetchZones").size());
    }

    /**
     * Opens a login screen and returns it only after the server's zones have filled the spinner.
     */
    private LoginActivity zonesLoaded() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spinner zones = login.findViewById(R.id.spinnerZone);
        waitFor("zones", () -> zones.getCount() > 1);
        return login;
    }

    /**
     * Selects the spinner item whose text equals zone; the loop does not break, so with duplicates
     * the last match wins, and with no match the selection stays as it was. It then types the
     * credentials and clicks the view labelled "Login".
     */
    private static void submit(LoginActivity login, String zone, String user, String password) {
        Spinner zones = login.findViewById(R.id.spinnerZone);
        for (int i = 0; i < zones.getCount(); i++) {
            if (zone.equals(zones.getItemAtPosition(i))) {
                zones.setSelection(i);
            }
        }
        ((TextView) login.findViewById(R.id.etUserId)).setText(user);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        click(login.getWindow().getDecorView(), "Login");
    }

    /**
     * 2100 ms passes the two-second delay. Returns the consumed next intent, or null if the splash
     * started nothing.
     */
    private static Intent splashTarget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Returns null unless the latest dialog is a showing androidx AlertDialog. Waits that compare
     * a string with equals therefore stay false until the right dialog appears.
     */
    private static String dialogMessage() {
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            return null;
        }
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    private android.content.SharedPreferences prefs() {
        // This must be the file the app writes these keys to, because the tests read and seed the
        // same keys.
        return app.getSharedPreferences("observation_preferences", Context.MODE_PRIVATE);
    }
}

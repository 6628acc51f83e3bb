package com.zentetro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentetro.activity.LoginActivity;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.database.BaseSqliteHelper;
import com.zentetro.database.DatabaseManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the tests: the stand-in server (started once on server.port), a fresh database per
 * test (each test is a new process on a device), the device's phone id and granted permissions,
 * and a real login through LoginActivity.
 */
public abstract class AppTestSupport {
    public static final String USER = "sup1", PASSWORD = "pass1", ZONE = "NORTH", IMEI = "356938035643809";
    private static StubServer server;

    protected Application app;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(Integer.getInteger("server.port", StubServer.DEFAULT_PORT));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Before
    public void setUpDevice() throws Exception {
        server();
        app = RuntimeEnvironment.getApplication();
        // The database manager is a process-wide singleton: a new process gets a new one.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DatabaseManager.initializeInstance(new BaseSqliteHelper(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setImei(IMEI);
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as the user would on the login screen; returns the login screen. */
    public static LoginActivity login(String user, String password, String zone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        Spinner zones = login.findViewById(R.id.spinnerZone);
        waitFor("zones", () -> zones.getCount() > 1);
        for (int i = 0; i < zones.getCount(); i++) {
            if (zone.equals(zones.getItemAtPosition(i))) {
                zones.setSelection(i);
            }
        }
        ((TextView) login.findViewById(R.id.etUserId)).setText(user);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        click(login.getWindow().getDecorView(), "Login");
        return login;
    }

    /** Logs in as the seeded user and opens home. */
    public static NavZoneBaseActivity loginHome() {
        LoginActivity login = login(USER, PASSWORD, ZONE);
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        return launch(shadowOf(login).getNextStartedActivity());
    }

    /** The device refuses the permission when first asked, and lets the app say why it needs it. */
    public void refuseOnFirstAsk(String permission) {
        shadowOf(app).denyPermissions(permission);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
    }

    /** The user refuses the screen's request, taps OK on the app's reason, then allows it. */
    public static void allowOnRetry(Activity host) {
        answerPermissions(host, PackageManager.PERMISSION_DENIED);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        shadowOf(host.getApplication()).grantPermissions(shadowOf(host).getLastRequestedPermission().requestedPermissions);
        answerPermissions(host, PackageManager.PERMISSION_GRANTED);
    }

    /** Answers the screen's pending permission request as the system does, alike for each. */
    private static void answerPermissions(Activity host, int result) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(host).getNextStartedActivityForResult();
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction()));
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button that shows the given text, as a user would. */
    public static void click(View root, String label) {
        Button button = findButton(root, label);
        assertNotNull("no button " + label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button findButton(View view, String label) {
        if (view instanceof Button && label.equalsIgnoreCase(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

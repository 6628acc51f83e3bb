/*
 * Robolectric tests of the shop walkthrough that starts from a customer row: capture image, brands
 * available, then point of sale, ending in the customer feedback activity. Each screen is saved
 * with the sync icon, which starts GetLocationActivity for a result and then sends a request to
 * the stub server. Tests choose a customer with tapCustomer, toggle switch rows found by label
 * through rows(), and answer the location request with answerLocation, which runs the location
 * screen on a planted fix and returns its result. Assertions read the sent JSON and the flag
 * columns of shop 1001 in RetailerMaster. The last test runs GetLocationActivity alone: a live
 * fix, location off, and a refused permission.
 */
package com.zentetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.activity.fragments.baseLevel.walkthrough.BrandsAvailableFragment;
import com.zentetro.activity.fragments.baseLevel.walkthrough.CaptureImageFragment;
import com.zentetro.activity.fragments.baseLevel.walkthrough.PointOfSaleFragment;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.base.ObservationApp;
import com.zentetro.bean.DepotModel;
import com.zentetro.location.GetLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shop walkthrough from a customer row, and the location screen. */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest extends AppTestSupport {

    @Test
    public void walkthroughSendsPhotoBrandsAndPointOfSaleThenOpensFeedback() {
        NavZoneBaseActivity home = loginHome();
        // Depot D01 and com C1 list Sharma Traders, whose row leads to the capture-image screen
        // for shop 1001.
        tapCustomer(home, "D01", "C1", "Sharma Traders");
        assertTrue(screen(home) instanceof CaptureImageFragment);

        // Item 1 is "Expired stock"; the sent image later carries moduleType 3 and moduleOption
        // 302 for it.
        Spinner types = home.findViewById(R.id.spinnerCI);
        assertEquals("Expired stock", types.getItemAtPosition(1).toString());
        types.setSelection(1);
        click(home.getWindow().getDecorView(), "Capture Image");
        // The capture button opens a chooser; the result carries a 40×30 bitmap in the "data"
        // extra.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, camera.intent.getAction());
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The request index before saving picks out exactly the request this save sends.
        int images = server().requests("updateCapturedImage").size();
        save(home);
        // The save sends the fix as the strings "28.6519" and "77.1909", as assertRequest checks.
        answerLocation(home, 28.6519, 77.1909);
        waitFor("brands screen", () -> screen(home) instanceof BrandsAvailableFragment);
        Map<String, String> sent = server().requests("updateCapturedImage").get(images);
        assertRequest(sent, "28.6519", "77.1909");
        JsonObject image = JsonParser.parseString(sent.get("updateJson")).getAsJsonObject();
        assertEquals("1001", image.get("customerId").getAsString());
        assertEquals(3, image.get("moduleType").getAsInt());
        assertEquals(302, image.get("moduleOption").getAsInt());
        // A non-empty remarkImage shows the captured bitmap was encoded into the request.
        assertFalse(image.get("remarkImage").getAsString().isEmpty());

        // Lays and rusks off keep the server's copy of the shop as seeded.
        Map<String, CompoundButton> brands = rows(home, R.id.rvBrands);
        brands.get("Lays available").setChecked(false);
        brands.get("Rusks available").setChecked(false);
        int posts = server().requests("updatePointOfSale").size();
        save(home);
        answerLocation(home, 28.6519, 77.1909);
        waitFor("point of sale screen", () -> screen(home) instanceof PointOfSaleFragment);
        // Maps each point-of-sale id to its result: 201 (HG) stays 1, while 202 and 203, switched
        // off, are 0.
        Map<Integer, Integer> results = results(server().requests("updatePointOfSale").get(posts));
        assertEquals(1, (int) results.get(201));
        assertEquals(0, (int) results.get(202));
        assertEquals(0, (int) results.get(203));
        // The local row follows the save: hgAvailable stays 1 and laysAvailable becomes 0.
        assertEquals(1, flag(1001, "hgAvailable"));
        assertEquals(0, flag(1001, "laysAvailable"));

        // Turning the rack off sends result 0 for id 102 and stores rackAvailable 0.
        rows(home, R.id.rvPointOfSale).get("Rack available").setChecked(false);
        save(home);
        answerLocation(home, 28.6519, 77.1909);
        // Saving the last screen starts the feedback activity.
        waitFor("feedback screen", () -> NavCustomerFeedbackActivity.class.getName().equals(lastStarted(home)));
        Map<String, String> pos = server().lastRequest("updatePointOfSale");
        assertRequest(pos, "28.6519", "77.1909");
        assertEquals(0, (int) results(pos).get(102));
        assertEquals(1, flag(1001, "overallFreshness"));
        assertEquals(0, flag(1001, "rackAvailable"));
        assertEquals(1, flag(1001, "onlyHGAvailable"));
    }

    @Test
    public void brandsHideFlaggedBrandsAndWithoutHgGoStraightToFeedback() {
        NavZoneBaseActivity home = loginHome();
        // With lays = 1, rusks = 0 and cakesUpdated = 1, only rows whose flag is 0 remain: HG and
        // Rusks.
        setFlags(1001, 1, 0, 1);
        tapCustomer(home, "D01", "C1", "Sharma Traders");
        // Skip leaves the capture screen without a photo and goes to brands.
        click(home.getWindow().getDecorView(), "Skip");
        assertEquals("[HG available, Rusks available]", rows(home, R.id.rvBrands).keySet().toString());

        // Pops every walkthrough screen so the customer list can be tapped again.
        home.getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The flags are now reversed, so Lays and Cakes appear and Rusks is hidden.
        setFlags(1001, 0, 1, 0);
        tapCustomer(home, "D01", "C1", "Sharma Traders");
        click(home.getWindow().getDecorView(), "Skip");
        Map<String, CompoundButton> brands = rows(home, R.id.rvBrands);
        assertEquals("[HG available, Lays available, Cakes available]", brands.keySet().toString());
        // With HG off, the save goes straight to feedback and skips point of sale, so the brands
        // fragment stays in the frame.
        brands.get("HG available").setChecked(false);
        brands.get("Lays available").setChecked(false);
        save(home);
        answerLocation(home, 12.5, 77.25);
        waitFor("feedback screen", () -> NavCustomerFeedbackActivity.class.getName().equals(lastStarted(home)));
        assertTrue(screen(home) instanceof BrandsAvailableFragment);
        assertEquals(0, flag(1001, "hgAvailable"));
        // Cakes stayed on and is stored as 1; the hidden Rusks keeps the 1 set above.
        assertEquals(1, flag(1001, "cakesAvailable"));
        assertEquals(1, flag(1001, "rusksAvailable"));
    }

    @Test
    public void cameraAllowedOnRetryAndAFailedPhotoLeavesNothingToSend() {
        NavZoneBaseActivity home = loginHome();
        // The camera permission is refused on the first ask and granted when the app asks again.
        refuseOnFirstAsk(Manifest.permission.CAMERA);
        tapCustomer(home, "D01", "C1", "Sharma Traders");
        allowOnRetry(home);
        click(home.getWindow().getDecorView(), "Capture Image");
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, camera.intent.getAction());
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));

        // The second photo cannot be read: the first one is gone, from the screen and the upload.
        click(home.getWindow().getDecorView(), "Capture Image");
        camera = shadowOf(home).getNextStartedActivityForResult();
        // A result without a "data" bitmap counts as a failed photo: a toast, and the earlier
        // image is cleared.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Try Capturing Image Again", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) home.findViewById(R.id.imgCaptured)).getDrawable());
        save(home);
        // With the image gone, save stops at the image check and starts nothing.
        assertEquals("Please select an Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingImageOrLocationSendsNothingAndRefusalKeepsFlags() {
        NavZoneBaseActivity home = loginHome();
        // The server no longer knows the logged-in user.
        ObservationApp.getInstance().setLoginId("sup9");
        // All flags at 0 show every brand row.
        setFlags(1001, 0, 0, 0);
        tapCustomer(home, "D01", "C1", "Sharma Traders");
        // Saving without an image only shows a toast; no location screen is started.
        save(home);
        assertEquals("Please select an Image", ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted(home));

        click(home.getWindow().getDecorView(), "Skip");
        int posts = server().requests("updatePointOfSale").size();
        save(home);
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        // A cancelled location screen gives an error toast and sends nothing.
        shadowOf(home).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(home.getString(R.string.str_error_activity_result), ShadowToast.getTextOfLatestToast());
        save(home);
        asked = shadowOf(home).getNextStartedActivityForResult().intent;
        // A blank latitude fails the coordinate check; the point-of-sale count stays at posts.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("latitude", "").putExtra("longitude", "77.1"));
        assertEquals(home.getString(R.string.str_error_reading_coordinates), ShadowToast.getTextOfLatestToast());
        assertEquals(posts, server().requests("updatePointOfSale").size());

        // A valid fix now sends the request as sup9, and the server's refusal leaves the flags at
        // 0 and the brands screen in place.
        save(home);
        answerLocation(home, 28.6519, 77.1909);
        waitFor("refusal", () -> "Unknown user".equals(dialogMessage()));
        assertEquals("sup9", server().lastRequest("updatePointOfSale").get("loginId"));
        assertEquals(0, flag(1001, "hgAvailable"));
        assertEquals(0, flag(1001, "laysAvailable"));
        assertTrue(screen(home) instanceof BrandsAvailableFragment);
        // The last started activity is still the location screen, not feedback.
        assertEquals(GetLocationActivity.class.getName(), lastStarted(home));
    }

    @Test
    public void locationScreenReturnsTheDeviceFixOrCancels() {
        LocationManager locations = app.getSystemService(LocationManager.class);
        // With location on and permission granted, the screen waits for a fix instead of
        // finishing.
        GetLocationActivity waiting = launch(new Intent(app, GetLocationActivity.class));
        assertFalse(waiting.isFinishing());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.25);
        fix.setLongitude(72.5);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        // A simulated fix finishes the screen with RESULT_OK and the coordinates as strings: 19.25
        // becomes "19.25".
        shadowOf(locations).simulateLocation(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        assertEquals("19.25", shadowOf(waiting).getResultIntent().getStringExtra("latitude"));
        assertEquals("72.5", shadowOf(waiting).getResultIntent().getStringExtra("longitude"));

        // With location disabled, the screen cancels as soon as it is launched.
        shadowOf(locations).setLocationEnabled(false);
        GetLocationActivity none = launch(new Intent(app, GetLocationActivity.class));
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GetLocationActivity refused = launch(new Intent(app, GetLocationActivity.class));
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Denying the requested permission makes the screen finish with RESULT_CANCELED.
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Picks the depot and com on the customer list and taps the customer's row. */
    static void tapCustomer(NavZoneBaseActivity home, String depotId, String comId, String name) {
        Spinner depots = home.findViewById(R.id.spinnerDepot);
        Spinner coms = home.findViewById(R.id.spinnerCom);
        // Selects the matching depot by its id; with no break, the last match wins, and none
        // leaves the selection unchanged.
        for (int i = 0; i < depots.getCount(); i++) {
            if (depotId.equals(((DepotModel) depots.getItemAtPosition(i)).getDepotId())) {
                depots.setSelection(i);
            }
        }
        for (int i = 0; i < coms.getCount(); i++) {
            if (comId.equals(coms.getItemAtPosition(i))) {
                coms.setSelection(i);
            }
        }
        // Idling lets the selection reload the customer list before it is laid out.
        idle();
        RecyclerView list = home.findViewById(R.id.rvCustomer);
        // Manual layout makes the RecyclerView create its row views so they can be searched.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Row names begin with the customer's name followed by "--", so only a prefix match is
            // needed.
            if (text(row.findViewById(R.id.tvName)).startsWith(name + "--")) {
                row.performClick();
                idle();
                return;
            }
        }
        // Fails the test when no laid-out row matches.
        throw new AssertionError("no row for " + name);
    }

    /** The location screen the app started for a result runs on the given device fix. */
    static void answerLocation(Activity host, double latitude, double longitude) {
        // Takes the next started-for-result intent, which must target GetLocationActivity.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(GetLocationActivity.class.getName(), asked.getComponent().getClassName());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The planted last-known GPS fix is what the launched location screen reads and returns.
        shadowOf(host.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        GetLocationActivity location = launch(asked);
        // Feeds the location screen's result code and intent back to the host, as the system
        // would.
        shadowOf(host).receiveResult(asked, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
    }

    /** The activity the app started last (the shadow keeps them newest first). */
    static String lastStarted(Activity host) {
        // Peeking does not remove the entry, so repeated calls see the same activity; null means
        // nothing was started.
        Intent started = shadowOf(host).peekNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * On walkthrough screens the sync icon acts as save; idling runs the work the click posts.
     */
    static void save(Activity host) {
        host.findViewById(R.id.imgSync).performClick();
        idle();
    }

    /**
     * Each walkthrough step replaces the fragment in base_frame, so this returns the current step.
     */
    static Fragment screen(NavZoneBaseActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.base_frame);
    }

    /** Switch rows of a list by label, in order. */
    static Map<String, CompoundButton> rows(Activity host, int listId) {
        RecyclerView list = host.findViewById(listId);
        layout(list);
        // Insertion order matches on-screen order, so keySet().toString() can be compared with the
        // expected list; a repeated label keeps only its last switch.
        Map<String, CompoundButton> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(text(row.findViewById(R.id.tvLabel)), row.findViewById(R.id.switchId));
        }
        return rows;
    }

    static void layout(View view) {
        // An exact 1080×6000 measure and layout gives the list room to bind all rows of these
        // short lists without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void assertRequest(Map<String, String> sent, String latitude, String longitude) {
        // Every walkthrough request carries the logged-in user and IMEI along with the fix.
        assertEquals(USER, sent.get("loginId"));
        assertEquals(IMEI, sent.get("imei"));
        assertEquals(latitude, sent.get("latitude"));
        assertEquals(longitude, sent.get("longitude"));
    }

    static Map<Integer, Integer> results(Map<String, String> sent) {
        // Checks that the header names shop 1001 and the user, then maps each row's id to its
        // result; a repeated id overwrites the earlier one.
        JsonObject update = JsonParser.parseString(sent.get("updateJson")).getAsJsonObject();
        assertEquals("1001", update.getAsJsonObject("supHeader").get("customerId").getAsString());
        assertEquals(USER, update.getAsJsonObject("supHeader").get("updatedBy").getAsString());
        Map<Integer, Integer> results = new LinkedHashMap<>();
        for (JsonElement row : update.getAsJsonArray("pointOfSaleList")) {
            results.put(row.getAsJsonObject().get("id").getAsInt(), row.getAsJsonObject().get("result").getAsInt());
        }
        return results;
    }

    static String dialogMessage() {
        // Returns null unless the latest dialog is an AlertDialog with a message view; SyncTest
        // also reads messages through this.
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            return null;
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : text(message);
    }

    static int flag(int recId, String column) {
        // The column name is placed into the SQL text; the assertion fails when shop recId is
        // absent.
        try (Cursor cursor = ObservationApp.getInstance().readDB().rawQuery(
                "SELECT " + column + " FROM RetailerMaster WHERE recId=?", new String[]{String.valueOf(recId)})) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0);
        }
    }

    static void setFlags(int recId, int lays, int rusks, int cakesUpdated) {
        // The values bind in order: lays, rusks and cakesUpdated, then recId.
        ObservationApp.getInstance().writeDB().execSQL("UPDATE RetailerMaster SET laysAvailable=?, rusksAvailable=?, "
                + "cakesUpdated=? WHERE recId=?", new Object[]{lays, rusks, cakesUpdated, recId});
    }
}

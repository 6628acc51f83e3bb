/*
 * Exercises the supervision screens of a shop's feedback activity. Each test first logs in and
 * opens shop 1001 through openFeedback. It then moves to a fragment with a button or a drawer
 * item, edits list rows and taps the toolbar save icon. Finally it checks the form and the
 * updateJson payload the server receives, and that a successful save returns to
 * SupervisionHomeFragment. The helpers idle the main looper after each action so fragment
 * transactions finish before assertions run. save counts requests before tapping and waits for a
 * new one, because uploads complete asynchronously.
 */
package com.zentetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.activity.fragments.customerLevel.SupervisionHomeFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.CakesFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.CaptureImageSupervisionFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.CompetitionFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.CompetitionIntelFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.RusksFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.SaturationTopFragment;
import com.zentetro.base.ObservationApp;
import com.zentetro.database.masterTables.CustomerTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SupervisionScreensTest extends AppTestSupport {

    /** Logs in, then opens shop 1001's feedback screens as the walkthrough does at its end. */
    static NavCustomerFeedbackActivity openFeedback(String loginId) {
        NavZoneBaseActivity home = loginHome();
        ObservationApp app = ObservationApp.getInstance();
        // null keeps the user loginHome logged in; any other id makes later requests go out under
        // that id, as the unknown-user test does.
        if (loginId != null) {
            app.setLoginId(loginId);
        }
        // The app-wide route and customer are set before launch; the saved forms later carry
        // customerId 1001 from here.
        app.setRouteId("R101");
        app.setRouteName("Karol Bagh");
        app.setCustomerId("1001");
        app.setCustomerName("Sharma Traders");
        NavCustomerFeedbackActivity feedback = launch(new Intent(home, NavCustomerFeedbackActivity.class));
        idle();
        // Each call removes one recorded start-for-result, so the empty loop drains those made
        // while opening. Later tests then see only what their own taps start.
        while (shadowOf(feedback).getNextStartedActivityForResult() != null) {
            // the screens started on the way here
        }
        return feedback;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment screen(NavCustomerFeedbackActivity a) {
        // The fragment currently in the flContent container, which the tests compare by type.
        return a.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    static void tap(NavCustomerFeedbackActivity a, int id) {
        // Idling after the click lets any fragment transaction it posted commit before the caller
        // checks screen().
        a.findViewById(id).performClick();
        idle();
    }

    static void drawer(NavCustomerFeedbackActivity a, int item) {
        ((NavigationView) a.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    static boolean drawerLocked(NavCustomerFeedbackActivity a) {
        // True only when the start drawer is locked closed, not merely closed.
        return ((DrawerLayout) a.findViewById(R.id.drawerLayout)).getDrawerLockMode(GravityCompat.START)
                == DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
    }

    /** Taps the toolbar save icon; returns the form the server then receives at endpoint. */
    static Map<String, String> save(NavCustomerFeedbackActivity a, String endpoint) {
        // The baseline is taken before the tap, so the wait matches only the request this save
        // causes.
        int before = server().requests(endpoint).size();
        tap(a, R.id.imgSync);
        waitFor(endpoint, () -> server().requests(endpoint).size() > before);
        return server().lastRequest(endpoint);
    }

    static JsonObject json(Map<String, String> form) {
        // The server receives the payload as a JSON string in the updateJson field, which is
        // parsed here for field checks.
        return JsonParser.parseString(form.get("updateJson")).getAsJsonObject();
    }

    /** Message of the latest message dialog, once it shows. */
    static String dialogMessage() {
        // Waits for any latest dialog that has a message view. Unlike StartAndLoginTest's version,
        // it does not check that the dialog is showing, so an old dialog would still match; the
        // last test calls ShadowDialog.reset() for that reason.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return text(dialog.findViewById(android.R.id.message));
    }

    /** The row view at an adapter position, after a layout pass. */
    static View row(RecyclerView list, int position) {
        // Rows are only bound after a measure and layout pass. The exact 480 x 5000 size is tall
        // enough for every row these lists hold (at most seven), so
        // findViewHolderForAdapterPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int cakesUpdated() {
        // Reads shop 1001's cakesUpdated value from the customer table, which a successful cakes
        // save sets to 1.
        return new CustomerTable().customerCakesUpdated(ObservationApp.getInstance().readDB(), "1001");
    }

    @Test
    public void saturationTopSendsFirstQuantityAndSwitches() {
        NavCustomerFeedbackActivity a = openFeedback(null);
        tap(a, R.id.btnSaturationTop);
        assertTrue(screen(a) instanceof SaturationTopFragment);
        RecyclerView list = a.findViewById(R.id.rvSaturation);
        assertEquals(4, list.getAdapter().getItemCount());
        assertNotNull(row(list, 0).findViewById(R.id.etQty));
        ((EditText) row(list, 0).findViewById(R.id.etQty)).setText("25");
        row(list, 2).findViewById(R.id.switchId).performClick();

        Map<String, String> form = save(a, "updateSaturationTop");
        assertEquals(USER, form.get("loginId"));
        assertEquals(IMEI, form.get("imei"));
        JsonObject sent = json(form);
        assertEquals("1001", sent.getAsJsonObject("supHeader").get("customerId").getAsString());
        JsonArray products = sent.getAsJsonArray("productList");
        assertEquals(401, products.get(0).getAsJsonObject().get("productId").getAsInt());
        assertEquals(25, products.get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(1, products.get(0).getAsJsonObject().get("active").getAsInt());
        assertEquals(0, products.get(1).getAsJsonObject().get("active").getAsInt());
        assertEquals(1, products.get(2).getAsJsonObject().get("active").getAsInt());
        // A successful save closes the form and goes back to the supervision home.
        waitFor("screen closes", () -> screen(a) instanceof SupervisionHomeFragment);
    }

    @Test
    public void supervisionCameraAllowedOnRetryAndAFailedPhotoLeavesNothingToSend() {
        NavCustomerFeedbackActivity a = openFeedback(null);
        refuseOnFirstAsk(Manifest.permission.CAMERA);
        tap(a, R.id.btnCaptureImage);
        allowOnRetry(a);
        ShadowActivity shadow = shadowOf(a);
        click(screen(a).getView(), "Capture Image");
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The camera reply carries its picture as a "data" bitmap extra, the thumbnail form of an
        // image-capture result.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)));

        // The second photo cannot be read: the first one is gone, from the screen and the upload.
        click(screen(a).getView(), "Capture Image");
        camera = shadow.getNextStartedActivityForResult();
        // An empty reply has no bitmap, so the app asks for a new capture and clears the earlier
        // picture as well.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("Try Capturing Image Again", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) a.findViewById(R.id.imgCaptured)).getDrawable());
        tap(a, R.id.imgSync);
        assertEquals("Please select an Image", ShadowToast.getTextOfLatestToast());
        // Without an image, saving starts no location lookup.
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void capturedImageGoesWithTypeAndLocation() {
        NavCustomerFeedbackActivity a = openFeedback(null);
        tap(a, R.id.btnCaptureImage);
        assertTrue(screen(a) instanceof CaptureImageSupervisionFragment);
        ShadowActivity shadow = shadowOf(a);

        // No picture yet: saving is refused and no location is asked for.
        tap(a, R.id.imgSync);
        assertEquals("Please select an Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());

        Spinner types = a.findViewById(R.id.spinnerCI);
        assertEquals(3, types.getCount());
        // The payload later carries moduleType 3 and moduleOption 302 for this choice.
        types.setSelection(1);
        idle();
        click(screen(a).getView(), "Capture Image");
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888));
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, photo);
        idle();
        assertNotNull(((ImageView) a.findViewById(R.id.imgCaptured)).getDrawable());

        tap(a, R.id.imgSync);
        // Saving with a picture first starts a location activity for a result instead of
        // uploading.
        ShadowActivity.IntentForResult locate = shadow.getNextStartedActivityForResult();
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6519);
        here.setLongitude(77.1909);
        // GPS is enabled and given a last known fix before the location activity is launched, so
        // it can return these coordinates at once.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity location = launch(locate.intent);
        int before = server().requests("updateCapturedImage").size();
        // The location activity's own result is fed back to the feedback activity, which then
        // uploads.
        shadow.receiveResult(locate.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        waitFor("upload", () -> server().requests("updateCapturedImage").size() > before);

        Map<String, String> form = server().lastRequest("updateCapturedImage");
        assertEquals("28.6519", form.get("latitude"));
        assertEquals("77.1909", form.get("longitude"));
        JsonObject sent = json(form);
        assertEquals("1001", sent.get("customerId").getAsString());
        assertEquals(3, sent.get("moduleType").getAsInt());
        assertEquals(302, sent.get("moduleOption").getAsInt());
        // The image itself travels encoded in remarkImage; only non-empty is checked.
        assertFalse(sent.get("remarkImage").getAsString().isEmpty());
        waitFor("screen closes", () -> screen(a) instanceof SupervisionHomeFragment);
    }

    @Test
    public void competitionBrandsCollapseAndSendQuantities() {
        NavCustomerFeedbackActivity a = openFeedback(null);
        tap(a, R.id.btnCompetition);
        assertTrue(screen(a) instanceof CompetitionFragment);
        RecyclerView list = a.findViewById(R.id.rvCompetition);
        // Brand A with three products, Brand B with two, all shown.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Brand B", text(row(list, 4).findViewById(R.id.tvBrand)));
        ((EditText) row(list, 5).findViewById(R.id.etQty)).setText("12");
        row(list, 6).findViewById(R.id.switchId).performClick();

        // Tapping Brand A's header hides its three products (7 - 3 = 4 rows), and the header label
        // turns to "Show".
        row(list, 0).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Show", text(row(list, 0).findViewById(R.id.show_info)));
        idle();
        // A fresh layout pass after idling is needed before the child count reflects the removed
        // rows.
        row(list, 0);
        // A hidden brand's rows leave the screen.
        assertEquals(4, list.getChildCount());
        // A second tap restores all seven rows; edits made before collapsing must survive into the
        // payload.
        row(list, 0).performClick();
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Hide", text(row(list, 0).findViewById(R.id.show_info)));

        JsonObject sent = json(save(a, "updateCompetition"));
        JsonArray brands = sent.getAsJsonArray("brandList");
        JsonArray brandB = brands.get(1).getAsJsonObject().getAsJsonArray("products");
        assertEquals(12, brandB.get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(1, brandB.get(1).getAsJsonObject().get("active").getAsInt());
        JsonArray brandA = brands.get(0).getAsJsonObject().getAsJsonArray("products");
        assertEquals(0, brandA.get(1).getAsJsonObject().get("active").getAsInt());
        waitFor("screen closes", () -> screen(a) instanceof SupervisionHomeFragment);
    }

    @Test
    public void competitionIntelSendsSwitchedOptionsWithRemarks() {
        NavCustomerFeedbackActivity a = openFeedback(null);
        tap(a, R.id.btnCompetitionIntel);
        assertTrue(screen(a) instanceof CompetitionIntelFragment);
        RecyclerView list = a.findViewById(R.id.rvCompetitionIntel);
        // Six rows. Tapping row 3 below hides the rows under it, leaving four.
        assertEquals(6, list.getAdapter().getItemCount());
        View discount = row(list, 1);
        // The remark field stays hidden until the option's switch is on.
        assertEquals(View.GONE, discount.findViewById(R.id.inputLayoutRemark).getVisibility());
        discount.findViewById(R.id.switchId).performClick();
        assertEquals(View.VISIBLE, discount.findViewById(R.id.inputLayoutRemark).getVisibility());
        ((EditText) discount.findViewById(R.id.inputRemark)).setText("10% off");
        // Switching an option off again drops its remark.
        View freePack = row(list, 2);
        freePack.findViewById(R.id.switchId).performClick();
        ((EditText) freePack.findViewById(R.id.inputRemark)).setText("one free");
        freePack.findViewById(R.id.switchId).performClick();
        assertEquals(View.GONE, freePack.findViewById(R.id.inputLayoutRemark).getVisibility());

        row(list, 3).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Show", text(row(list, 3).findViewById(R.id.show_info)));

        JsonObject sent = json(save(a, "updateMarketIntel"));
        // The first action's options map to rows 1 and 2, the discount and the free pack.
        JsonArray options = sent.getAsJsonArray("actionList").get(0).getAsJsonObject().getAsJsonArray("actionOptions");
        assertEquals(1, options.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("10% off", options.get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals(0, options.get(1).getAsJsonObject().get("status").getAsInt());
        // The free pack was switched on, given a remark and switched off again, so it goes out
        // with status 0 and an empty remark.
        assertEquals("", options.get(1).getAsJsonObject().get("remark").getAsString());
        waitFor("screen closes", () -> screen(a) instanceof SupervisionHomeFragment);
    }

    @Test
    public void cakesAndRusksFromTheDrawer() {
        NavCustomerFeedbackActivity a = openFeedback(null);
        // Clears the flag for every shop first, so the later value of 1 can only come from this
        // save.
        ObservationApp.getInstance().writeDB().execSQL("UPDATE RetailerMaster SET cakesUpdated=0");
        drawer(a, R.id.nav_cakes);
        assertTrue(screen(a) instanceof CakesFragment);
        // While the cakes screen is open the drawer is locked; going back to the home screen
        // unlocks it.
        assertTrue(drawerLocked(a));
        RecyclerView cakes = a.findViewById(R.id.rvCakes);
        assertEquals(3, cakes.getAdapter().getItemCount());
        // Only row 1's switch is clicked, so brandList[0] must be inactive and brandList[1]
        // active.
        row(cakes, 1).findViewById(R.id.switchId).performClick();
        JsonArray brands = json(save(a, "updateCakes")).getAsJsonArray("brandList");
        assertEquals(0, brands.get(0).getAsJsonObject().get("active").getAsInt());
        assertEquals(1, brands.get(1).getAsJsonObject().get("active").getAsInt());
        waitFor("screen closes", () -> screen(a) instanceof SupervisionHomeFragment);
        assertEquals(1, cakesUpdated());

        drawer(a, R.id.nav_rusks);
        assertTrue(screen(a) instanceof RusksFragment);
        // Back leaves the rusks screen without saving and returns to the supervision home.
        a.onBackPressed();
        idle();
        assertTrue(screen(a) instanceof SupervisionHomeFragment);
        assertFalse(drawerLocked(a));

        drawer(a, R.id.nav_rusks);
        RecyclerView rusks = a.findViewById(R.id.rvRusks);
        assertEquals("Milk rusk", text(row(rusks, 0).findViewById(R.id.tvBrand)));
        row(rusks, 0).findViewById(R.id.switchId).performClick();
        brands = json(save(a, "updateRusks")).getAsJsonArray("brandList");
        assertEquals(1, brands.get(0).getAsJsonObject().get("active").getAsInt());
        // The untouched third rusk stays inactive.
        assertEquals(0, brands.get(2).getAsJsonObject().get("active").getAsInt());
        waitFor("screen closes", () -> screen(a) instanceof SupervisionHomeFragment);
    }

    @Test
    public void unknownUserIsRefusedAndNothingIsMarked() {
        NavCustomerFeedbackActivity a = openFeedback("ghost");
        ObservationApp.getInstance().writeDB().execSQL("UPDATE RetailerMaster SET cakesUpdated=0");
        drawer(a, R.id.nav_cakes);
        row(a.findViewById(R.id.rvCakes), 0).findViewById(R.id.switchId).performClick();
        // The request still goes out under the unknown id. The refusal must keep the cakes screen
        // open and leave the shop's flag at 0.
        assertEquals("ghost", save(a, "updateCakes").get("loginId"));
        assertEquals("Unknown user", dialogMessage());
        assertTrue(screen(a) instanceof CakesFragment);
        assertEquals(0, cakesUpdated());

        // Clears the old dialog, so the next dialogMessage can only return the message of a new
        // refusal.
        ShadowDialog.reset();
        a.onBackPressed();
        idle();
        tap(a, R.id.btnSaturationTop);
        // A save on another screen is refused the same way and also leaves its screen open.
        save(a, "updateSaturationTop");
        assertEquals("Unknown user", dialogMessage());
        assertTrue(screen(a) instanceof SaturationTopFragment);
    }
}

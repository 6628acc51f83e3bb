/*
 * Robolectric tests for the feedback screen opened after choosing a shop: its header and cards,
 * drawer navigation between its fragments, marking attendance with a location and a geocoded
 * address, and sending a remark. openFeedback logs in, sets the session's login id, taps the shop
 * on the customer list and launches the screen. A login id the fake server does not know makes the
 * server refuse with "Unknown user", which the refusal tests rely on. The class config installs
 * FixedGeocoder for every test, and its static address list is filled by the test that needs an
 * address.
 */
package com.zentetro;

import static com.zentetro.WalkthroughTest.answerLocation;
import static com.zentetro.WalkthroughTest.dialogMessage;
import static com.zentetro.WalkthroughTest.idle;
import static com.zentetro.WalkthroughTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.activity.fragments.customerLevel.CustomerInfoFragment;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.activity.fragments.customerLevel.SupervisionHomeFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.CakesFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.RemarkFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.RusksFragment;
import com.zentetro.base.ObservationApp;
import com.zentetro.database.masterTables.CustomerTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Feedback home, attendance and remark. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedbackHomeTest.FixedGeocoder.class)
public class FeedbackHomeTest extends AppTestSupport {

    @Test
    public void feedbackHomeShowsShopCardsAndDrawerScreens() {
        NavCustomerFeedbackActivity feedback = openFeedback(USER);
        // The drawer header shows the chosen shop's depot and route.
        assertEquals("Delhi Depot", text(feedback.findViewById(R.id.tvNavDepot)));
        assertEquals("Karol Bagh", text(feedback.findViewById(R.id.tvNavHeader)));
        assertTrue(content(feedback) instanceof SupervisionHomeFragment);
        assertEquals("Sharma Traders", text(feedback.findViewById(R.id.tvName)));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.cardAttendence).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.cardCompetition).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.cardCompetitionIntel).getVisibility());

        Menu drawer = ((NavigationView) feedback.findViewById(R.id.nvView)).getMenu();
        // Each drawer item swaps the content fragment; the idle runs that transaction before the
        // fragment is checked.
        drawer.performIdentifierAction(R.id.nav_customer_info, 0);
        idle();
        assertTrue(content(feedback) instanceof CustomerInfoFragment);
        assertEquals("Customer Info", text(feedback.findViewById(R.id.tvNavTitle)));
        drawer.performIdentifierAction(R.id.nav_cakes, 0);
        idle();
        assertTrue(content(feedback) instanceof CakesFragment);
        drawer.performIdentifierAction(R.id.nav_rusks, 0);
        idle();
        assertTrue(content(feedback) instanceof RusksFragment);
        drawer.performIdentifierAction(R.id.nav_supervision_home, 0);
        idle();
        assertTrue(content(feedback) instanceof SupervisionHomeFragment);
        drawer.performIdentifierAction(R.id.nav_route_home, 0);
        // The route-home item finishes the activity rather than swapping the content.
        assertTrue(feedback.isFinishing());

        // A shop with only HG (as the point-of-sale save stores it) gets no competition cards.
        new CustomerTable().updateCustomerOnlyHgAvailable(ObservationApp.getInstance().writeDB(), "1001", 1);
        // A fresh launch is needed so the screen reads the updated flag while building its cards;
        // the saturation card stays visible either way.
        NavCustomerFeedbackActivity onlyHg = launch(new Intent(app, NavCustomerFeedbackActivity.class));
        assertEquals(View.GONE, onlyHg.findViewById(R.id.cardCompetition).getVisibility());
        assertEquals(View.GONE, onlyHg.findViewById(R.id.cardCompetitionIntel).getVisibility());
        assertEquals(View.VISIBLE, onlyHg.findViewById(R.id.cardSaturationTop).getVisibility());
    }

    @Test
    public void attendanceSendsTheGeocodedAddressAndHidesTheCard() {
        NavCustomerFeedbackActivity feedback = openFeedback(USER);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "12 Ajmal Khan Road, New Delhi");
        // The list is static and outlives each test, so it is cleared before the one address is
        // added.
        FixedGeocoder.addresses.clear();
        FixedGeocoder.addresses.add(address);
        // The count is taken first, so the wait looks for one more request than already recorded
        // rather than for an absolute number.
        int marks = server().requests("markAttendance").size();
        click(feedback.getWindow().getDecorView(), "Attendance");
        answerLocation(feedback, 28.6519, 77.1909);
        // Both conditions must hold: the request has gone out and the attendance card is hidden.
        waitFor("attendance", () -> server().requests("markAttendance").size() > marks
                && feedback.findViewById(R.id.cardAttendence).getVisibility() == View.GONE);
        // The form field attendanceJson carries a JSON string, parsed here to check each value.
        JsonObject sent = JsonParser.parseString(server().lastRequest("markAttendance").get("attendanceJson")).getAsJsonObject();
        assertEquals(USER, sent.get("loginId").getAsString());
        assertEquals(IMEI, sent.get("imeiNumber").getAsString());
        assertEquals("1001", sent.get("customerId").getAsString());
        // The coordinates arrive as strings matching the values given to answerLocation.
        assertEquals("28.6519", sent.get("lat").getAsString());
        assertEquals("77.1909", sent.get("lng").getAsString());
        // The address is the line the stub geocoder returned.
        assertEquals("12 Ajmal Khan Road, New Delhi", sent.get("address").getAsString());
        assertEquals("Attendance marked successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attendanceWithBadOrNoLocationSendsNothingAndRefusalKeepsTheCard() {
        NavCustomerFeedbackActivity feedback = openFeedback("sup9");
        int marks = server().requests("markAttendance").size();
        click(feedback.getWindow().getDecorView(), "Attendance");
        // Attendance starts a location screen for result. The test answers that request itself
        // instead of running the screen.
        Intent asked = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // A latitude that is not a number fails to parse. The toast shows the parse error's
        // message, and nothing is sent.
        shadowOf(feedback).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("latitude", "north").putExtra("longitude", "77.1909"));
        assertEquals("For input string: \"north\"", ShadowToast.getTextOfLatestToast());
        click(feedback.getWindow().getDecorView(), "Attendance");
        asked = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // A cancelled result with no data shows the generic activity-result error.
        shadowOf(feedback).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(feedback.getString(R.string.str_error_activity_result), ShadowToast.getTextOfLatestToast());
        // Neither failed try sent a request.
        assertEquals(marks, server().requests("markAttendance").size());

        click(feedback.getWindow().getDecorView(), "Attendance");
        // With a valid location the request is sent. The server refuses the unknown login id, and
        // the card stays visible.
        answerLocation(feedback, 28.6519, 77.1909);
        waitFor("refusal", () -> "Unknown user".equals(dialogMessage()));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.cardAttendence).getVisibility());
    }

    @Test
    public void remarkIsSentTrimmedAndTheScreenCloses() {
        NavCustomerFeedbackActivity feedback = openFeedback(USER);
        click(feedback.getWindow().getDecorView(), "Remark");
        assertTrue(content(feedback) instanceof RemarkFragment);
        ((TextView) feedback.findViewById(R.id.inputRemark)).setText("  Shelf needs cleaning ");
        save(feedback);
        // Once the remark is sent, the screen returns to the feedback home.
        waitFor("remark sent", () -> content(feedback) instanceof SupervisionHomeFragment);
        Map<String, String> sent = server().lastRequest("updateRemark");
        assertEquals(USER, sent.get("loginId"));
        assertEquals("1001", sent.get("customerId"));
        assertEquals(IMEI, sent.get("imei"));
        assertEquals("Shelf needs cleaning", sent.get("remark"));
        // The server's stored shop record holds the trimmed remark too.
        assertEquals("Shelf needs cleaning", server().shop(1001).get("remark").getAsString());
    }

    @Test
    public void blankRemarkIsSentEmptyAndRefusalKeepsTheScreen() {
        NavCustomerFeedbackActivity feedback = openFeedback(USER);
        click(feedback.getWindow().getDecorView(), "Remark");
        ((TextView) feedback.findViewById(R.id.inputRemark)).setText("   ");
        int remarks = server().requests("updateRemark").size();
        save(feedback);
        waitFor("blank remark sent", () -> content(feedback) instanceof SupervisionHomeFragment);
        // Spaces trim to an empty remark, which is still sent. Indexing by the earlier count picks
        // the request made by this save.
        assertEquals("", server().requests("updateRemark").get(remarks).get("remark"));

        // The server no longer knows the logged-in user.
        ObservationApp.getInstance().setLoginId("sup9");
        click(feedback.getWindow().getDecorView(), "Remark");
        ((TextView) feedback.findViewById(R.id.inputRemark)).setText("Late delivery");
        save(feedback);
        waitFor("refusal", () -> "Unknown user".equals(dialogMessage()));
        // The login id changed in mid-session is used by the very next request.
        assertEquals("sup9", server().lastRequest("updateRemark").get("loginId"));
        // After the refusal the remark fragment and the typed text both stay, so the remark can be
        // retried.
        assertTrue(content(feedback) instanceof RemarkFragment);
        assertEquals("Late delivery", text(feedback.findViewById(R.id.inputRemark)));
    }

    /**
     * Logs in, picks a shop on the customer list and opens its feedback home with the session's
     * login id (one the server does not know stands for a user it has forgotten).
     */
    private NavCustomerFeedbackActivity openFeedback(String loginId) {
        NavZoneBaseActivity home = loginHome();
        // The id is set after loginHome, so the login itself runs as the default user and only
        // later requests carry the given id.
        ObservationApp.getInstance().setLoginId(loginId);
        // The shop is picked with depot D01 and com C1 before the feedback screen opens.
        WalkthroughTest.tapCustomer(home, "D01", "C1", "Sharma Traders");
        return launch(new Intent(home, NavCustomerFeedbackActivity.class));
    }

    private static Fragment content(NavCustomerFeedbackActivity feedback) {
        // The feedback screen's content lives in flContent; this returns whichever fragment is
        // there now.
        return feedback.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** The device's geocoder, answering with the addresses a test puts here. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * The list is static and shared by every test of the class.
         */
        static final List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // A copy is returned, so changes the app makes to the result leave the list alone. The
            // coordinates and maxResults are ignored.
            return new ArrayList<>(addresses);
        }
    }
}

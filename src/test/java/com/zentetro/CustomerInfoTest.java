/*
 * Drives the customer-info screen opened from the feedback drawer and checks the updateShopDetail
 * round trip for shop 1001. It checks which fields are shown and locked, what form is posted, and
 * what the server and the local CustomerTable hold afterwards. It also checks that blank or short
 * input, a login id the server rejects, or a lost network leave the stored shop unchanged. The
 * server is started once and shared across tests, so request counts taken just before each action
 * tell whether a new post was made.
 */
package com.zentetro;

import static com.zentetro.SupervisionScreensTest.dialogMessage;
import static com.zentetro.SupervisionScreensTest.drawer;
import static com.zentetro.SupervisionScreensTest.drawerLocked;
import static com.zentetro.SupervisionScreensTest.idle;
import static com.zentetro.SupervisionScreensTest.openFeedback;
import static com.zentetro.SupervisionScreensTest.screen;
import static com.zentetro.SupervisionScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetro.activity.fragments.customerLevel.CustomerInfoFragment;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.activity.fragments.customerLevel.SupervisionHomeFragment;
import com.zentetro.base.ObservationApp;
import com.zentetro.database.masterTables.CustomerTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomerInfoTest extends AppTestSupport {

    /**
     * Set by openInfo, and read by field and update, so each test must call openInfo first.
     */
    private NavCustomerFeedbackActivity a;

    /**
     * The loginId goes to openFeedback. The refusal test passes "ghost", which the server answers
     * with "Unknown user".
     */
    private NavCustomerFeedbackActivity openInfo(String loginId) {
        a = openFeedback(loginId);
        drawer(a, R.id.nav_customer_info);
        assertTrue(screen(a) instanceof CustomerInfoFragment);
        return a;
    }

    private EditText field(int id) {
        return a.findViewById(id);
    }

    /**
     * Reads shop 1001 from the app's local database, not from the server, to show what the screen
     * saved on the device.
     */
    private String storedAddress() {
        return new CustomerTable().customerInformation(ObservationApp.getInstance().readDB(), "1001").getAddress();
    }

    /** Fills the address fields and taps Update. */
    private void update(String address, String city, String state, String pincode) {
        field(R.id.etAddress).setText(address);
        field(R.id.etCity).setText(city);
        field(R.id.etState).setText(state);
        field(R.id.etPincode).setText(pincode);
        tap(a, R.id.btnEdit);
    }

    @Test
    public void editedShopIsSentAndStored() {
        openInfo(null);
        // The drawer stays locked while this screen is open.
        assertTrue(drawerLocked(a));
        JsonObject held = server().shop(1001);
        assertEquals("Ravi Sharma", field(R.id.etOwnerName).getText().toString());
        assertEquals("1001", field(R.id.etShopCode).getText().toString());
        assertEquals("Karol Bagh", field(R.id.etRouteName).getText().toString());
        assertEquals(held.get("address").getAsString(), field(R.id.etAddress).getText().toString());
        // Fields stay read-only until the first tap on btnEdit.
        assertFalse(field(R.id.etAddress).isEnabled());

        tap(a, R.id.btnEdit);
        assertTrue(field(R.id.etAddress).isEnabled());
        assertTrue(field(R.id.etPincode).isEnabled());
        assertEquals("Update", text(a.findViewById(R.id.btnEdit)));

        // nanoTime makes the address unique to this run, so an address left on the shared server
        // by an earlier test cannot satisfy the checks below.
        String address = "Shop " + System.nanoTime() + ", Ajmal Khan Road";
        int before = server().requests("updateShopDetail").size();
        update(address, "New Delhi", "Delhi", "110006");
        waitFor("update", () -> server().requests("updateShopDetail").size() > before);
        Map<String, String> form = server().lastRequest("updateShopDetail");
        assertEquals("1001", form.get("customerId"));
        JsonObject sent = JsonParser.parseString(form.get("shopData")).getAsJsonObject();
        assertEquals("110006", sent.get("pincode").getAsString());
        // contactNo was never edited, yet it is sent unchanged, which shows the whole held shop
        // record is posted.
        assertEquals(held.get("contactNo").getAsString(), sent.get("contactNo").getAsString());
        assertEquals(address, server().shop(1001).get("address").getAsString());
        // The local address is checked only after the screen has returned home, once the
        // successful reply has been handled.
        waitFor("screen closes", () -> screen(a) instanceof SupervisionHomeFragment);
        assertEquals(address, storedAddress());
    }

    @Test
    public void eachMissingFieldIsNamedAndNothingIsSent() {
        openInfo(null);
        tap(a, R.id.btnEdit);
        int before = server().requests("updateShopDetail").size();
        // Columns are address, city, state, pincode and the expected toast. A city of " " shows
        // that whitespace counts as empty. The five-digit "11000" gets the same "Enter Pincode"
        // toast as an empty pincode.
        String[][] cases = {
                {"", "New Delhi", "Delhi", "110005", "Enter Street"},
                {"12 Road", " ", "Delhi", "110005", "Enter City"},
                {"12 Road", "New Delhi", "", "110005", "Enter State"},
                {"12 Road", "New Delhi", "Delhi", "", "Enter Pincode"},
                {"12 Road", "New Delhi", "Delhi", "11000", "Enter Pincode"},
        };
        // The field expected to hold focus for each row of cases, in the same order.
        int[] focused = {R.id.etAddress, R.id.etCity, R.id.etState, R.id.etPincode, R.id.etPincode};
        for (int i = 0; i < cases.length; i++) {
            update(cases[i][0], cases[i][1], cases[i][2], cases[i][3]);
            assertEquals(cases[i][4], ShadowToast.getTextOfLatestToast());
            assertTrue(cases[i][4], field(focused[i]).isFocused());
        }
        // Runs any pending main-thread work first, so a post started late would still show up in
        // the count.
        idle();
        assertEquals(before, server().requests("updateShopDetail").size());
        assertTrue(screen(a) instanceof CustomerInfoFragment);
    }

    @Test
    public void refusedOrOfflineUpdateKeepsTheStoredShop() {
        openInfo("ghost");
        String stored = storedAddress();
        tap(a, R.id.btnEdit);
        int before = server().requests("updateShopDetail").size();
        update("99 Other Road", "New Delhi", "Delhi", "110005");
        // The post is still made with the given loginId; it is the server that refuses it.
        waitFor("update", () -> server().requests("updateShopDetail").size() > before);
        assertEquals("ghost", server().lastRequest("updateShopDetail").get("loginId"));
        assertEquals("Unknown user", dialogMessage());
        // After the refusal the local copy is unchanged and the screen stays open.
        assertEquals(stored, storedAddress());
        assertTrue(screen(a) instanceof CustomerInfoFragment);

        // Clears the "Unknown user" dialog, so the next message read is the new one.
        ShadowDialog.reset();
        // With no active network, Utility.isNetworkAvailable returns false.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // This tap retries the update; the offline check stops it before any request is sent.
        tap(a, R.id.btnEdit);
        assertEquals(a.getString(R.string.str_check_internet), dialogMessage());
        // Only the refused "ghost" post was added; the offline attempt sent nothing.
        assertEquals(before + 1, server().requests("updateShopDetail").size());
    }
}

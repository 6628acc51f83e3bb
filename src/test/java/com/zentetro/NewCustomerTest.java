/*
 * Robolectric tests for adding and editing a shop. They cover the contact-number check opened from
 * the customer list, and the registration form with its camera photo, cascading depot, route,
 * dealer, state and city spinners, field checks, location and upload to the fake server. A sync
 * taps the toolbar icon and confirms "Yes". When the form is valid, it then starts
 * GetLocationActivity for result, and giveLocation answers with latitude and longitude strings.
 * The camera and location screens never run: the shadow activity records each start, and the test
 * hands back a result. New numbers come from freshContact, while seeded numbers test refusals.
 */
package com.zentetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.activity.fragments.customerLevel.customerForm.CheckContactAvailableActivity;
import com.zentetro.activity.fragments.customerLevel.customerForm.CustomerRegistrationActivity;
import com.zentetro.database.DatabaseManager;
import com.zentetro.location.GetLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Contact check from the customer list, and customer registration. */
@RunWith(RobolectricTestRunner.class)
public class NewCustomerTest extends AppTestSupport {

    @Test
    public void addCustomerChecksContactThenRegistersAndStoresNewShop() {
        NavZoneBaseActivity home = loginHome();
        click(home.getWindow().getDecorView(), "Add Customer");
        // The check screen is launched from the intent the home screen recorded when "Add
        // Customer" was tapped.
        CheckContactAvailableActivity check = launch(shadowOf(home).getNextStartedActivity());
        String contact = freshContact();
        submitContact(check, contact);
        // Once the number is accepted, the check screen starts the registration form and finishes.
        waitFor("registration screen", () -> shadowOf(check).peekNextStartedActivity() != null);
        assertEquals(contact, server().lastRequest("checkContactAvailable").get("contactNo"));
        assertEquals(USER, server().lastRequest("checkContactAvailable").get("loginId"));
        assertTrue(check.isFinishing());

        CustomerRegistrationActivity form = launch(shadowOf(check).getNextStartedActivity());
        // The form shows the checked number in a disabled field, so it cannot be changed after the
        // check.
        assertEquals(contact, text(form.findViewById(R.id.inputContact)));
        assertFalse(form.findViewById(R.id.inputContact).isEnabled());
        // The depot is chosen first, because the route and dealer lists are refilled from it.
        // Noida Depot has only Sector 18, which is sent as route R201.
        select(form, R.id.spinnerDepot, "Noida Depot");
        // The chosen dealer is sent as refId 1004.
        select(form, R.id.spinnerDepotDealer, "Verma Distributors");
        // The state is chosen before the city, because the city list only fills once a state is
        // picked.
        select(form, R.id.spinnerState, "Uttar Pradesh");
        select(form, R.id.spinnerCity, "Noida");
        fill(form, "Fresh Mart", "Neha Jain", "D-4 Sector 18", "201301");
        ((TextView) form.findViewById(R.id.inputRemark)).setText("new shop");
        takePhoto(form);
        int sent = server().requests("registerUpdateCustomerInfo").size();
        syncAndConfirm(form);
        giveLocation(form, "28.5708", "77.3261");

        // The success dialog comes after the upload, so the test waits for its message.
        waitFor("registered dialog", () -> "Customer registered successfully".equals(dialogMessage()));
        assertEquals(sent + 1, server().requests("registerUpdateCustomerInfo").size());
        // shopData is a JSON string in the form field, parsed so each value can be checked.
        JsonObject shopData = JsonParser.parseString(server().lastRequest("registerUpdateCustomerInfo").get("shopData")).getAsJsonObject();
        assertEquals("R201", shopData.get("route").getAsString());
        assertEquals("1004", shopData.get("refId").getAsString());
        assertEquals("Noida", shopData.get("city").getAsString());
        assertEquals("Uttar Pradesh", shopData.get("state").getAsString());
        // latLng is the two coordinate strings joined by a comma.
        assertEquals("28.5708,77.3261", shopData.get("latLng").getAsString());
        assertEquals(contact, shopData.get("contactNo").getAsString());
        // The photo is sent inside shopData, so an empty value would mean no image.
        assertFalse(shopData.get("shopImage").getAsString().isEmpty());

        try (Cursor row = DatabaseManager.getInstance().readDatabase().rawQuery(
                "SELECT recId, route, shopName FROM RetailerMaster WHERE contactNo=?", new String[]{contact})) {
            assertTrue("new shop not stored", row.moveToFirst());
            assertEquals("R201", row.getString(1));
            assertEquals("Fresh Mart", row.getString(2));
            // The local row's recId matches the server's id for the new shop, so the local table
            // stores the id the server gave it.
            assertEquals(contact, server().shop(row.getInt(0)).get("contactNo").getAsString());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void contactCheckRefusesShortTakenAndOfflineNumbers() {
        loginHome();
        CheckContactAvailableActivity check = launch(new Intent(app, CheckContactAvailableActivity.class));
        int sent = server().requests("checkContactAvailable").size();
        // The empty and wrong-length numbers, 9 and 11 digits, are refused with toasts before any
        // request is made.
        submitContact(check, "");
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        submitContact(check, "981000000");
        assertEquals("Please enter a valid Mobile Number(10 digit)", ShadowToast.getTextOfLatestToast());
        submitContact(check, "98100000011");
        assertEquals("Please enter a valid Mobile Number(10 digit)", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server().requests("checkContactAvailable").size());

        // A number already on file reaches the server, which names the shop that holds it. No form
        // is started, and the check screen stays open.
        submitContact(check, "9810000001");
        waitFor("taken message", () -> "Contact number already registered with Sharma Traders".equals(dialogMessage()));
        assertNull(shadowOf(check).getNextStartedActivity());
        assertFalse(check.isFinishing());

        goOffline();
        submitContact(check, freshContact());
        waitFor("offline message", () -> app.getString(R.string.str_check_internet).equals(dialogMessage()));
        // The offline submit adds no request; the single extra request is the taken-number check
        // above.
        assertEquals(sent + 1, server().requests("checkContactAvailable").size());
        assertNull(shadowOf(check).getNextStartedActivity());

        // Cancel closes the check screen.
        click(check.getWindow().getDecorView(), "Cancel");
        assertTrue(check.isFinishing());
    }

    @Test
    public void registrationSpinnersCascadeFromTables() {
        loginHome();
        CustomerRegistrationActivity form = openForm(freshContact());
        // The depot spinner has no "All" entry. The routes and dealers follow the first depot, and
        // the dealer list starts with "--None--".
        assertEquals(Arrays.asList("Delhi Depot", "Noida Depot"), items(form, R.id.spinnerDepot));
        assertEquals(Arrays.asList("Karol Bagh", "Lajpat Nagar"), items(form, R.id.spinnerRoute));
        assertEquals(Arrays.asList("--None--", "Sharma Traders"), items(form, R.id.spinnerDepotDealer));
        assertEquals(Arrays.asList("--Select--", "Delhi", "Karnataka", "Uttar Pradesh"), items(form, R.id.spinnerState));
        // The city spinner holds only its placeholder until a state is chosen.
        assertEquals(Arrays.asList("--Select--"), items(form, R.id.spinnerCity));

        select(form, R.id.spinnerDepot, "Noida Depot");
        assertEquals(Arrays.asList("Sector 18"), items(form, R.id.spinnerRoute));
        assertEquals(Arrays.asList("--None--", "Verma Distributors"), items(form, R.id.spinnerDepotDealer));
        // Delhi Depot is chosen again so that Lajpat Nagar can be picked; no dealers are listed on
        // that route.
        select(form, R.id.spinnerDepot, "Delhi Depot");
        select(form, R.id.spinnerRoute, "Lajpat Nagar");
        assertEquals(Arrays.asList("--None--"), items(form, R.id.spinnerDepotDealer));
        select(form, R.id.spinnerState, "Karnataka");
        assertEquals(Arrays.asList("--Select--", "Bengaluru", "Mysuru"), items(form, R.id.spinnerCity));
    }

    @Test
    public void registrationChecksPhotoFieldsLocationAndServerRefusal() {
        loginHome();
        // 9810000002 belongs to Gupta Kirana: only the server can refuse it.
        CustomerRegistrationActivity form = openForm("9810000002");
        select(form, R.id.spinnerDepot, "Noida Depot");
        int sent = server().requests("registerUpdateCustomerInfo").size();

        // Syncing without a photo stops with a toast, and no location screen is started.
        form.findViewById(R.id.imgSync).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select an Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        takePhoto(form);

        // Each row holds the shop, owner, address and pincode, then the toast expected for it. The
        // fields are checked in the order shop, owner, address, city and pincode, so each row
        // stops at the next missing one. Row four has a full pincode but no city. Row five has a
        // city but only five pincode digits.
        String[][] steps = {
                {"", "", "", "", "Enter Shop Name"},
                {"Kapoor Sweets", "", "", "", "Enter Owner Name"},
                {"Kapoor Sweets", "Raj Kapoor", "", "", "Enter Address"},
                {"Kapoor Sweets", "Raj Kapoor", "3 Mall Road", "110001", "Select City"},
                {"Kapoor Sweets", "Raj Kapoor", "3 Mall Road", "11000", "Enter Pincode"},
        };
        for (String[] step : steps) {
            fill(form, step[0], step[1], step[2], step[3]);
            // The city is only picked for the pincode row, so the row before it still fails on
            // "Select City".
            if (step[4].equals("Enter Pincode")) {
                select(form, R.id.spinnerState, "Delhi");
                select(form, R.id.spinnerCity, "New Delhi");
            }
            // The field checks run after "Yes" is pressed, so each toast is read after
            // syncAndConfirm.
            syncAndConfirm(form);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
            // An invalid form never asks for a location. The expected toast doubles as the failure
            // message.
            assertNull(step[4], shadowOf(form).getNextStartedActivityForResult());
        }

        fill(form, "Kapoor Sweets", "Raj Kapoor", "3 Mall Road", "110001");
        syncAndConfirm(form);
        ShadowActivity.IntentForResult location = shadowOf(form).getNextStartedActivityForResult();
        // Cancelling the location request shows the generic error, and nothing is sent.
        shadowOf(form).receiveResult(location.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.str_error_activity_result), ShadowToast.getTextOfLatestToast());
        syncAndConfirm(form);
        // An empty latitude gives the coordinates error instead of a request.
        giveLocation(form, "", "77.2");
        assertEquals(app.getString(R.string.str_error_reading_coordinates), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server().requests("registerUpdateCustomerInfo").size());

        syncAndConfirm(form);
        giveLocation(form, "28.63", "77.22");
        waitFor("refusal", () -> "Contact number already registered with Gupta Kirana".equals(dialogMessage()));
        // Only the final try reached the server, which refused the number already held by another
        // shop.
        assertEquals(sent + 1, server().requests("registerUpdateCustomerInfo").size());
        // The new depot's first dealer, "--None--", is shown and sent.
        assertEquals("0", JsonParser.parseString(server().lastRequest("registerUpdateCustomerInfo").get("shopData"))
                .getAsJsonObject().get("refId").getAsString());
        try (Cursor rows = DatabaseManager.getInstance().readDatabase().rawQuery(
                "SELECT recId FROM RetailerMaster WHERE contactNo='9810000002'", null)) {
            // The refusal adds no local row, so the number still has its one seeded row.
            assertEquals(1, rows.getCount());
        }
        assertFalse(form.isFinishing());

        goOffline();
        form.findViewById(R.id.imgSync).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When offline, the sync tap shows the no-internet message as a dialog.
        assertEquals(app.getString(R.string.str_check_internet), dialogMessage());
    }

    @Test
    public void editingAShopSendsItsOwnDepotRouteAndCity() {
        loginHome();
        CustomerRegistrationActivity form = openForm(new Intent(app, CustomerRegistrationActivity.class)
                .putExtra("isExisting", true).putExtra("customerId", "1005"));
        // When editing, the spinners start on the stored shop's depot, route and city.
        assertEquals("Noida Depot", String.valueOf(((Spinner) form.findViewById(R.id.spinnerDepot)).getSelectedItem()));
        assertEquals("Sector 18", String.valueOf(((Spinner) form.findViewById(R.id.spinnerRoute)).getSelectedItem()));
        assertEquals("Noida", String.valueOf(((Spinner) form.findViewById(R.id.spinnerCity)).getSelectedItem()));
        takePhoto(form);
        int sent = server().requests("registerUpdateCustomerInfo").size();
        syncAndConfirm(form);
        giveLocation(form, "28.5708", "77.3261");
        waitFor("update", () -> server().requests("registerUpdateCustomerInfo").size() > sent);
        // When editing, the shop's id is sent as its own customerId field, next to shopData.
        assertEquals("1005", server().lastRequest("registerUpdateCustomerInfo").get("customerId"));
        JsonObject shopData = JsonParser.parseString(server().lastRequest("registerUpdateCustomerInfo").get("shopData")).getAsJsonObject();
        // Noida Depot is sent under its code D02.
        assertEquals("D02", shopData.get("depot").getAsString());
        assertEquals("R201", shopData.get("route").getAsString());
        assertEquals("Noida", shopData.get("city").getAsString());
        assertEquals("Uttar Pradesh", shopData.get("state").getAsString());
    }

    @Test
    public void cameraAllowedOnRetryAndAFailedPhotoLeavesNothingToSend() {
        loginHome();
        // The camera permission is refused at its first request; allowOnRetry then grants it.
        refuseOnFirstAsk(Manifest.permission.CAMERA);
        CustomerRegistrationActivity form = launch(new Intent(app, CustomerRegistrationActivity.class)
                .putExtra("isExisting", false).putExtra("contactNo", freshContact()));
        allowOnRetry(form);
        takePhoto(form);

        // The second photo cannot be read: the first one is gone, from the screen and the upload.
        click(form.getWindow().getDecorView(), "Capture Image");
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // A result with no "data" bitmap cannot be read. The form shows the retry toast and also
        // clears the earlier photo.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Try Capturing Image Again", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) form.findViewById(R.id.imgCaptured)).getDrawable());
        form.findViewById(R.id.imgSync).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sync then finds no photo, which shows that the first one is gone from the upload too.
        assertEquals("Please select an Image", ShadowToast.getTextOfLatestToast());
    }

    // --- helpers ---

    private static String freshContact() {
        // The value is always "97" plus eight zero-padded digits from the clock, so it is ten
        // digits and passes the length check. For example, nanoTime 123456789012 gives 56789012,
        // and so "9756789012".
        return "97" + String.format("%08d", Math.abs(System.nanoTime()) % 100_000_000L);
    }

    private CustomerRegistrationActivity openForm(String contact) {
        return openForm(new Intent(app, CustomerRegistrationActivity.class)
                .putExtra("isExisting", false).putExtra("contactNo", contact));
    }

    /**
     * The intent version lets the editing test pass its own extras; the string version builds a
     * new-shop intent.
     */
    private static CustomerRegistrationActivity openForm(Intent intent) {
        CustomerRegistrationActivity form = launch(intent);
        // Started activities are kept app-wide: drop the login's, so only this form's are seen.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
        }
        return form;
    }

    private static void submitContact(CheckContactAvailableActivity check, String contact) {
        ((TextView) check.findViewById(R.id.inputContact)).setText(contact);
        click(check.getWindow().getDecorView(), "Submit");
    }

    /**
     * All four fields are always set, blanks included, so values left from an earlier step are
     * overwritten.
     */
    private static void fill(Activity form, String shop, String owner, String address, String pincode) {
        ((TextView) form.findViewById(R.id.inputShopName)).setText(shop);
        ((TextView) form.findViewById(R.id.inputOwnerName)).setText(owner);
        ((TextView) form.findViewById(R.id.inputAddress)).setText(address);
        ((TextView) form.findViewById(R.id.inputPinCode)).setText(pincode);
    }

    /** The camera hands back its thumbnail under "data". */
    private static void takePhoto(Activity form) {
        click(form.getWindow().getDecorView(), "Capture Image");
        // The camera request recorded by the tap is answered directly with a 200 by 150 bitmap.
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)));
    }

    /** Toolbar sync icon, then "Yes" on the confirmation. */
    private static void syncAndConfirm(Activity form) {
        form.findViewById(R.id.imgSync).performClick();
        // The first idle lets the confirmation show. The second, after "Yes", runs the checks and
        // any request the form posts.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to continue?", text(confirm.findViewById(android.R.id.message)));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void giveLocation(Activity form, String latitude, String longitude) {
        // The next started-for-result must be the location screen. The coordinates go back as
        // strings, so empty or non-numeric values can be tested.
        ShadowActivity.IntentForResult gps = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(GetLocationActivity.class.getName(), gps.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(gps.intent, Activity.RESULT_OK,
                new Intent().putExtra("latitude", latitude).putExtra("longitude", longitude));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        // A null active network makes the app see no connection for the rest of the test.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static void select(Activity activity, int spinnerId, String label) {
        Spinner spinner = activity.findViewById(spinnerId);
        int position = items(activity, spinnerId).indexOf(label);
        // A missing label fails here and prints the spinner's entries, instead of selecting
        // position -1.
        assertTrue("no " + label + " in " + items(activity, spinnerId), position >= 0);
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> items(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the newest dialog is a showing AlertDialog, so a dismissed or
        // different dialog never matches the waited-for message.
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}

/*
 * Robolectric tests that log in for real and check the home screen's customer list: the depot and
 * com spinners, the name and city search boxes, the shop info dialog, and the instructions screen
 * opened from the drawer. Every test starts from loginHome and reads the screen through three
 * helpers. The spinner helpers list and pick entries by label. The row helper binds a fresh view
 * holder for each adapter position, so rows are read from the adapter's data and not from what the
 * RecyclerView has laid out.
 */
package com.zentetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zentetro.activity.fragments.baseLevel.InstructionsFragment;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Customer list and instructions, on the home screen after a real login. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest extends AppTestSupport {

    @Test
    public void depotAndComSpinnersFilterToOneRowPerRoute() {
        NavZoneBaseActivity home = loginHome();
        Spinner depot = home.findViewById(R.id.spinnerDepot);
        Spinner com = home.findViewById(R.id.spinnerCom);
        RecyclerView list = home.findViewById(R.id.rvCustomer);
        // Only the depot spinner has an "All" entry; the com spinner holds just the com codes.
        // With both spinners on their first entry, the list starts with all depots and com C1.
        assertEquals(Arrays.asList("All", "Delhi Depot", "Noida Depot"), items(depot));
        assertEquals(Arrays.asList("C1", "C2"), items(com));
        // All depots, com C1: routes Karol Bagh (two shops) and Sector 18 (two shops), one row each.
        assertEquals(Arrays.asList("Sharma Traders--Karol Bagh", "Verma Distributors--Sector 18"), rows(list));

        // Narrowing to one depot drops the other depot's route, while com stays C1.
        select(depot, "Noida Depot");
        assertEquals(Arrays.asList("Verma Distributors--Sector 18"), rows(list));

        // Noida with C2 matches no route. The empty-state text and the list are checked together,
        // because the empty state shows one and hides the other.
        select(com, "C2");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Switching depot while C2 stays selected must undo the empty state, not only enter it:
        // the list comes back and the text hides again.
        select(depot, "Delhi Depot");
        assertEquals(Arrays.asList("New Bakery--Lajpat Nagar"), rows(list));
        assertEquals(View.GONE, home.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void searchBoxesFilterByNameOrRouteAndByCityAndInfoShowsTheShop() {
        NavZoneBaseActivity home = loginHome();
        RecyclerView list = home.findViewById(R.id.rvCustomer);
        SearchView name = home.findViewById(R.id.customerSearchView);
        SearchView city = home.findViewById(R.id.customerSearchView_city);

        // Passing false to setQuery only types the text without submitting, so the filter works on
        // text changes. The upper-case query still matches the route name, which shows that the
        // match ignores case.
        name.setQuery("KAROL", false);
        // Rows are checked through waitFor, not by a direct assert, so the filter's result may
        // show up after the query is set.
        waitFor("route-name filter", () -> rows(list).equals(Arrays.asList("Sharma Traders--Karol Bagh")));
        name.setQuery("verma", false);
        waitFor("customer-name filter", () -> rows(list).equals(Arrays.asList("Verma Distributors--Sector 18")));
        // Clearing the box brings back both C1 routes.
        name.setQuery("", false);
        waitFor("filter cleared", () -> rows(list).size() == 2);
        // The city box matches part of a city name; only one route's shop is in New Delhi.
        city.setQuery("new del", false);
        waitFor("city filter", () -> rows(list).equals(Arrays.asList("Sharma Traders--Karol Bagh")));

        // The click goes to the info icon of a holder bound by row, so it fires the listener the
        // adapter sets when binding.
        row(list, 0).findViewById(R.id.imgInfo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Karol Bagh", text(dialog.findViewById(R.id.tvRouteName)));
        assertEquals("Sharma Traders", text(dialog.findViewById(R.id.tvShopName)));
        assertEquals("Ravi Sharma", text(dialog.findViewById(R.id.tvOwnerName)));
        assertEquals("12 Ajmal Khan Road", text(dialog.findViewById(R.id.tvAddress)));
        assertEquals("New Delhi", text(dialog.findViewById(R.id.tvCity)));
        assertEquals("Delhi", text(dialog.findViewById(R.id.tvState)));
        assertEquals("9810000001", text(dialog.findViewById(R.id.tvContactNo)));
    }

    @Test
    public void drawerInstructionsListsStoredInstructionsInIdOrder() {
        NavZoneBaseActivity home = loginHome();
        NavigationView drawer = home.findViewById(R.id.nvView);
        // performIdentifierAction runs the drawer item as a tap would. The idle then runs the
        // queued fragment transaction before the fragment is checked.
        drawer.getMenu().performIdentifierAction(R.id.nav_instructions, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.base_frame) instanceof InstructionsFragment);
        RecyclerView list = home.findViewById(R.id.rvInstructions);
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            headers.add(text(row(list, i).findViewById(R.id.tvHeader)));
        }
        // These headers are the stored instructions in their id order.
        assertEquals(Arrays.asList("Attendance", "Photos", "Sync"), headers);
        assertEquals("Mark attendance at every shop you visit.", text(row(list, 0).findViewById(R.id.tvInstruction)));
        // Once instructions are shown, the screen hides its tvEmpty text.
        assertEquals(View.GONE, home.findViewById(R.id.tvEmpty).getVisibility());
    }

    private static List<String> items(Spinner spinner) {
        // String.valueOf turns each adapter item into its label, as the spinner's own toString
        // would.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    private static void select(Spinner spinner, String label) {
        // indexOf finds the label's position. The idleFor then moves the main looper's clock ahead
        // 100 ms, so the selection callback and any work posted after it run before the caller
        // reads the list.
        spinner.setSelection(items(spinner).indexOf(label));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's tvName is read. The expected values show it as the shop name and the
            // route name joined by "--".
            rows.add(text(row(list, i).findViewById(R.id.tvName)));
        }
        return rows;
    }

    /** The row view the list shows at a position, bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound directly rather than taken from the laid-out list, so
        // positions off screen can be read too. Each call makes a new holder, so nothing is shared
        // with the list's own views. Raw types are used because the adapter's holder type is not
        // known here.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}

package com.zentetro.activity.fragments.baseLevel;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.navigation.NavigationView;
import com.zentetro.R;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.RouteBaseActivity;
import com.zentetro.base.sync.LogoutSupervisionUser;
import com.zentetro.databinding.ActivityNavZoneBaseBinding;
import com.zentetro.databinding.NavHeaderBinding;
import com.zentetro.databinding.ToolbarLayoutBinding;
import com.zentetro.service.BackgroundAlarmReceiver;
import com.zentetro.service.ServiceManager;
import com.zentetro.utils.Utility;

/**
 * Drawer host. base_frame holds one top-level fragment, the toolbar shows its title, and a
 * repeating background alarm is scheduled on creation.
 */
public class NavZoneBaseActivity extends RouteBaseActivity {



    private ToolbarLayoutBinding toolbarBinding;
    private NavHeaderBinding headerBinding;
    private ActivityNavZoneBaseBinding binding;

    private ActionBarDrawerToggle drawerToggle;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(final Bundle inState) {

        super.onCreate(inState);

        // The bindings must exist before initData, which reaches the toolbar and header through
        // them.
        binding = (ActivityNavZoneBaseBinding) inflateLayoutContainer(R.layout.activity_nav_zone_base);
        toolbarBinding = binding.toolbarLayout;
        // The header at index 0 belongs to the NavigationView, not the activity layout, so it is
        // bound separately.
        headerBinding = NavHeaderBinding.bind(binding.nvView.getHeaderView(0));

        /* Initialise view for action bar */
        initData();
        logUser();
        scheduleAlarm();
    }

    @SuppressLint("RestrictedApi")
    private void initData() {

        setSupportActionBar(toolbarBinding.toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        ab.setDefaultDisplayHomeAsUpEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        /* Setup the drawer toggle */
        drawerToggle = setupDrawerToggle();
        /* Tie DrawerLayout events to the ActionBarToggle */
        binding.drawerLayout.addDrawerListener(drawerToggle);
        /* Setup Nav Drawer */
        setupDrawerContent(binding.nvView);
        headerBinding.imgNavIcon.setImageResource(R.mipmap.harvest_logo);
        headerBinding.tvNavHeader.setText("App Version: " + Utility.getAppVersion(this));
        final MenuItem customerListItem = binding.nvView.getMenu().findItem(R.id.nav_customer_list);
        final CustomerListFragment customerListFragment = CustomerListFragment.newInstance();
        // The first fragment is not added to the back stack, so Back on it reaches the
        // double-press exit path in onBackPressed.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_right).replace(R.id.base_frame, customerListFragment).commit();
        // The title comes from the menu item, so it matches what selectDrawerItem sets for the
        // same entry.
        toolbarBinding.tvNavTitle.setText(customerListItem.getTitle());
        toolbarBinding.tvNavDate.setText(Utility.getDateMonth());
    }

    private void logUser() {
        // These keys are attached to later crash reports; the IMEI is whatever was saved under
        // "device_imei".
        String IMEI = Utility.readPreference(this, "device_imei");
        Crashlytics.setString("Zone", getZone());
        Crashlytics.setString("LoginId", getLoginId());
        Crashlytics.setString("Date", Utility.timeStamp());
        Crashlytics.setString("DeviceIMEI", IMEI);
    }

    private void logoutConfirmationDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through Yes or No.
        builder.setMessage("Are you sure you want to Logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                new LogoutSupervisionUser().startUserLogout(NavZoneBaseActivity.this);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
        // Dialog buttons exist only after show(), so these calls must follow it.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }

    private boolean checkInternet(Context context) {
        return new ServiceManager(context).isNetworkAvailable();
    }

    /**
     * This function set the item click listener on NavigationView
     *
     * @param nvView it contains the navigation menu item
     */
    private void setupDrawerContent(final NavigationView nvView) {
        nvView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem menuItem) {
                selectDrawerItem(menuItem);
                return true;
            }
        });
    }

    /**
     * This function set the file to the fragment when the item is selected
     * from the navigation drawer
     *
     * @param menuItem this contains the selected menu item
     */
    public void selectDrawerItem(final MenuItem menuItem) {


        // Create a new fragment and specify the fragment family base class to show
        BaseFragment fragment;
        switch (menuItem.getItemId()) {

            case R.id.nav_instructions:
                fragment = InstructionsFragment.newInstance();
                break;

            case R.id.nav_logout:
                // Logout is offered only with a network. Either way no fragment is set, and the
                // drawer just closes.
                if (checkInternet(this)) {
                    logoutConfirmationDialog();
                } else {
                    Toast.makeText(this, getString(R.string.str_check_internet), Toast.LENGTH_SHORT).show();
                }
                fragment = null;
                break;

            default:
                // Create a new fragment and specify the fragment family base class to show
                fragment = CustomerListFragment.newInstance();

                break;
        }
        if (fragment != null) {

            // The class name is the back-stack tag, so each fragment class has at most one entry.
            final String tag = fragment.getClass().getName();
            // Insert the fragment family base by replacing any existing fragment family base
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // If an entry with this tag exists, flag 0 pops only the entries above it and the new
            // instance is discarded. The commit then carries only the animations.
            boolean fragmentPopped = fragmentManager.popBackStackImmediate(tag, 0);
            if (!fragmentPopped) {
                fragmentTransaction.replace(R.id.base_frame, fragment);
                fragmentTransaction.addToBackStack(tag);
            }

            fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_right);
            fragmentTransaction.commit();

            // Update the title and hide the sync button
            toolbarBinding.tvNavTitle.setText(menuItem.getTitle());
            // Hidden on every switch; CustomerListFragment turns it back on through showSyncButton
            // in initViews.
            toolbarBinding.imgSync.setVisibility(View.GONE);
        }
        binding.drawerLayout.closeDrawers();
    }

    /**
     * Creates the drawer toggle that moves the content along with the drawer
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, binding.drawerLayout,
                toolbarBinding.toolbar, R.string.drawer_open, R.string.drawer_close) {
            /* Listen on drawer opening */
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                /* Get Drawer width and translate the main content to new location */
                super.onDrawerSlide(drawerView, slideOffset);
                // The content follows the drawer. For example, slideOffset 0.5 with a 300 px
                // drawer shifts it 150 px, and 1.0 shifts it by the full width.
                binding.baseFrame.setTranslationX(slideOffset * drawerView.getWidth());
                toolbarBinding.toolbar.setTranslationX(slideOffset * drawerView.getWidth());
                binding.drawerLayout.bringChildToFront(drawerView);
                binding.drawerLayout.requestLayout();
                // The scrim is transparent because the content is pushed aside rather than dimmed.
                binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // super hands a fragment the results of its own requests. Every result also goes to
        // whichever fragment occupies base_frame. This assumes one is present, which initData
        // provides from onCreate.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.base_frame);
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Activate the navigation drawer toggle
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Set by the first Back on the root screen and cleared 2000 ms later; a second Back within
     * that window exits.
     */
    boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then pops a back-stack entry, and only on the root
        // screen asks for a second press.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            overridePendingTransition(R.anim.anim_slide_out_right, R.anim.anim_slide_in_right);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
                overridePendingTransition(R.anim.anim_slide_out_right, R.anim.anim_slide_in_right);
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }
    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, so an existing one skips
     * scheduling. Both calls must use the same request code (BackgroundAlarmReceiver.REQUEST_CODE)
     * and the same intent.
     */
    public void scheduleAlarm() {
        // Construct an intent that will execute the AlarmReceiver
        Intent intent = new Intent(getApplicationContext(), BackgroundAlarmReceiver.class);
        //Check if the alarm is still active or not.
        boolean alarmUp = (PendingIntent.getBroadcast(this, BackgroundAlarmReceiver.REQUEST_CODE,
                intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null);
        Log.d("alarm",alarmUp? "is working":"is not working");
        if(!alarmUp){
            final PendingIntent pi = PendingIntent.getBroadcast(this, BackgroundAlarmReceiver.REQUEST_CODE,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Setup periodic alarm every every half hour from this point onwards
            long firstMillis = System.currentTimeMillis();
            AlarmManager alarm = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
            // The first run is immediate, then roughly every 30 minutes. Inexact repeats may be
            // batched, and RTC_WAKEUP wakes the device.
            alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstMillis,
                    AlarmManager.INTERVAL_HALF_HOUR, pi);
        }
    }

}

/*
 * Hosts the customer-level screens inside a navigation drawer, swapping fragments in flContent.
 * initData sets up the toolbar, drawer toggle, header and footer, and loads
 * SupervisionHomeFragment without a back-stack entry. Drawer picks go through selectDrawerItem,
 * which reuses a back-stack entry tagged with the fragment's class name when one exists. Child
 * fragments call setDrawerEnabled through DrawerLocker to swap the drawer icon for a back arrow,
 * and onBackPressed re-enables the drawer when it pops. Activity and permission results are passed
 * on to whichever fragment is in flContent.
 */
package com.zentetro.activity.fragments.customerLevel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.supervision.CakesFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.RusksFragment;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.base.route_base.RouteBaseActivity;
import com.zentetro.databinding.ActivityNavCustomerFeedbackBinding;
import com.zentetro.databinding.NavFooterBinding;
import com.zentetro.databinding.NavHeaderBinding;
import com.zentetro.databinding.ToolbarLayoutBinding;
import com.zentetro.utils.Utility;

public class NavCustomerFeedbackActivity extends RouteBaseActivity implements DrawerLocker {
    private ActivityNavCustomerFeedbackBinding binding;
    private ToolbarLayoutBinding toolbarBinding;
    private NavHeaderBinding headerBinding;

    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to the fragment currently in flContent so it can act on its own
        // requests.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An open drawer is closed first. Otherwise one back-stack entry is popped and the drawer
     * re-enabled. Example: home, then Customer Info, then back gives count 1, so Customer Info is
     * popped. Because the home fragment is not on the stack, a count of 0 finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count > 0) {
                getSupportFragmentManager().popBackStackImmediate();
                setDrawerEnabled(true);
                overridePendingTransition(R.anim.anim_slide_out_right, R.anim.anim_slide_in_right);
            } else {
                super.onBackPressed();
                overridePendingTransition(R.anim.anim_slide_out_right, R.anim.anim_slide_in_right);
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must see configuration changes to keep its indicator consistent.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityNavCustomerFeedbackBinding) inflateLayoutContainer(R.layout.activity_nav_customer_feedback);
        toolbarBinding = binding.toolbarLayout;
        headerBinding = NavHeaderBinding.bind(binding.nvView.getHeaderView(0));
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home click while its drawer indicator is enabled; otherwise the
        // click falls through to super.
        return (drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after the drawer's saved state is restored, so the icon matches the
        // drawer's open or closed position.
        drawerToggle.syncState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
    }

    /**
     * Unlisted ids fall back to the home fragment. nav_route_home finishes the activity and leaves
     * fragment null, so only the drawer is closed.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        // Create a new fragment and specify the fragment to show based on nav item clicked
        BaseFragment fragment;
        switch (menuItem.getItemId()) {
            case R.id.nav_customer_info:
                fragment = CustomerInfoFragment.newInstance();
                break;
            case R.id.nav_cakes:
                fragment = CakesFragment.newInstance();
                break;
            case R.id.nav_rusks:
                fragment = RusksFragment.newInstance();
                break;
            case R.id.nav_route_home:
                finish();
                overridePendingTransition(R.anim.anim_slide_out_right, R.anim.anim_slide_in_right);
                fragment = null;
                break;
            default:
                fragment = SupervisionHomeFragment.newInstance();
                break;
        }
        if (fragment != null) {
            // The tag is the class's full name, so the back stack holds at most one tagged entry
            // per fragment class.
            String tagName = fragment.getClass().getName();

            // Set the Fragment to be displayed by replacing the content fragment
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // popBackStackImmediate with flags 0 pops down to the named entry and keeps it.
            // Example: with stack [Cakes, Rusks], choosing Cakes pops Rusks and returns true, so
            // nothing is replaced. SupervisionHomeFragment was added without a tag in initData, so
            // picking it always adds a new entry.
            boolean isInStack = fragmentManager.popBackStackImmediate(tagName, 0);
            if (!isInStack) {
                transaction.replace(R.id.flContent, fragment);
                transaction.addToBackStack(tagName);
            }
            transaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left,
                    R.anim.anim_slide_out_right, R.anim.anim_slide_in_right);
            transaction.commit();

            toolbarBinding.tvNavTitle.setText(menuItem.getTitle());
            // The sync icon is hidden on every drawer switch.
            toolbarBinding.imgSync.setVisibility(View.GONE);
        }
        // Close the navigation drawer
        binding.drawerLayout.closeDrawers();
    }

    /**
     * Disabled means locked closed, with a back arrow whose clicks setUpToolbarBack routes to
     * onSupportNavigateUp and so to onBackPressed. Enabled means unlocked, with the drawer
     * indicator restored and the arrow listener cleared. syncState then redraws the icon.
     */
    @Override
    public void setDrawerEnabled(boolean enabled) {
        binding.drawerLayout.setDrawerLockMode(!enabled ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        if (!enabled) {
            drawerToggle.setDrawerIndicatorEnabled(enabled);
            getSupportActionBar().setDisplayHomeAsUpEnabled(!enabled);
            getSupportActionBar().setDisplayShowHomeEnabled(!enabled);
            getSupportActionBar().setHomeButtonEnabled(!enabled);
            getSupportActionBar().setHomeButtonEnabled(!enabled);
            setUpToolbarBack(drawerToggle);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!enabled);
            getSupportActionBar().setDisplayShowHomeEnabled(!enabled);
            getSupportActionBar().setHomeButtonEnabled(!enabled);
            drawerToggle.setDrawerIndicatorEnabled(enabled);
            drawerToggle.setToolbarNavigationClickListener(null);
        }
        drawerToggle.syncState();
    }
    /**
     * The lint suppression covers setDefaultDisplayHomeAsUpEnabled, which appcompat marks as
     * restricted.
     */
    @SuppressLint("RestrictedApi")
    private void initData() {
        setSupportActionBar(toolbarBinding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        // The toggle must exist before setupDrawerContent and before setDrawerEnabled runs,
        // because both it and its listener use drawerToggle.
        drawerToggle = setupDrawerToggle();
        binding.drawerLayout.addDrawerListener(drawerToggle);
        setupDrawerContent(binding.nvView);

        //set header information
        headerBinding.imgNavIcon.setImageResource(R.mipmap.harvest_logo);
        if (getDepotName() != null) {
            headerBinding.tvNavDepot.setText(getDepotName());
        }
        if (getRouteName() != null) {
            headerBinding.tvNavHeader.setText(getRouteName());
        }

        //set footer information
        NavFooterBinding footerLayout = binding.footerLayout;
        // The cashier row is hidden when the name is null or empty.
        if (getCashierName() != null && !getCashierName().matches("")) {
            footerLayout.tvCashierName.setText(getCashierName());
        } else {
            footerLayout.tvCashierName.setVisibility(View.GONE);
        }
        footerLayout.tvCashierNo.setVisibility(View.GONE);

        MenuItem menuItem = binding.nvView.getMenu().findItem(R.id.nav_supervision_home);
        SupervisionHomeFragment fragment = SupervisionHomeFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The first screen is not added to the back stack, so back from it finishes the activity.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left,
                        R.anim.anim_slide_out_right, R.anim.anim_slide_in_right)
                .replace(R.id.flContent, fragment).commit();
        toolbarBinding.tvNavTitle.setText(menuItem.getTitle());
        toolbarBinding.tvNavDate.setText(Utility.getDateMonth());
    }

    private void setUpToolbarBack(ActionBarDrawerToggle toggle) {
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSupportNavigateUp();
            }
        });
    }

    private void setupDrawerContent(NavigationView navView) {
        navView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return true;
                    }
                });
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        // While the drawer slides, the content and the toolbar move right by slideOffset times the
        // drawer width, so the drawer pushes the content instead of covering it. Example: a 300 px
        // drawer at offset 0.5 shifts both by 150 px. The scrim is transparent so nothing is
        // dimmed, and bringChildToFront keeps the drawer above the shifted views.
        return new ActionBarDrawerToggle(this, binding.drawerLayout, toolbarBinding.toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                binding.flContent.setTranslationX(slideOffset * drawerView.getWidth());
                toolbarBinding.toolbar.setTranslationX(slideOffset * drawerView.getWidth());
                binding.drawerLayout.bringChildToFront(drawerView);
                binding.drawerLayout.requestLayout();
                binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
            }
        };
    }
}

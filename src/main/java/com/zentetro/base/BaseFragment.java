/*
 * Base for screens placed into the host activity's content frames. onCreate copies the session
 * values and database handles from the ObservationApp singleton into protected fields so
 * subclasses can read them directly. onCreateView inflates the subclass's layout through data
 * binding. onViewCreated then finds the activity's toolbar title and action icon, sets the title,
 * calls initViews, and routes icon clicks to onToolbarActionClick. The show and hide methods
 * switch that shared icon between save and sync images, and they need onViewCreated to have run
 * first, because syncIcon is null until then.
 */
package com.zentetro.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.zentetro.R;
import com.zentetro.retrofit.loginResponse.dbModel.RouteModel;
import com.zentetro.utils.Utility;

public abstract class BaseFragment extends Fragment {




    protected RouteModel routeModel;
    protected TextView titleView;
    @Nullable
    private ViewDataBinding binding;
    protected ImageView syncIcon;

    protected ObservationApp app;

    protected Context context;
    protected int moduleTypeId;

    protected SQLiteDatabase readDb;
    protected SQLiteDatabase writeDb;

    protected String imeiNumber;
    protected String loginId;
    protected String routeId, routeName;
    protected String customerId, customerName;


    /**
     * Centers the message text: from API 17 onward it uses text alignment, and on older versions
     * it uses horizontal gravity.
     */
    protected static void showSnackbar(View view, String text) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        snackbar.show();
    }

    private void getToolbarView() {
        // These views are looked up in the host activity, not in this fragment's layout, so the
        // activity must contain these ids or the title line in onViewCreated fails.
        titleView = getActivity().findViewById(R.id.tvNavTitle);
        TextView dateTextView = getActivity().findViewById(R.id.tvNavDate);
        syncIcon = getActivity().findViewById(R.id.imgSync);
    }

    /**
     * Returns null until onCreateView has inflated the layout.
     */
    protected ViewDataBinding getBinding() {
        return binding;
    }

    private void updateSaveIcon() {
        syncIcon.setImageResource(R.mipmap.ic_nav_save);
    }

    private void updateSyncIcon() {
        syncIcon.setImageResource(R.mipmap.ic_launcher_1);
    }

    protected void showSaveButton() {
        updateSaveIcon();
        syncIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the fragment shown in flContent and records a back-stack entry named after the new
     * fragment's class, so pressing Back brings the previous fragment back with the reverse slide
     * animation.
     */
    protected void replaceFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_right)
                .replace(R.id.flContent, fragment).addToBackStack(backStateName).commit();
    }

    protected abstract void onToolbarActionClick(View view);

    /**
     * Same as replaceFragment, but targets the base_frame container.
     */
    protected void replaceFragmentInBaseFrame(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_right)
                .replace(R.id.base_frame, fragment).addToBackStack(backStateName).commit();
    }
    protected abstract String getTitle();

    abstract protected int getLayoutId();

    public String getLoginId() {
        return loginId;
    }

    public String getRouteId() {
        return routeId;
    }

    public RouteModel getRouteModel() {
        return routeModel;
    }

    public String getRouteName() {
        return routeName;
    }

    public void hideSaveButton() {
        syncIcon.setVisibility(View.GONE);
    }

    /**
     * Has the same effect as hideSaveButton, because both buttons share the one syncIcon view.
     */
    public void hideSyncButton() {
        syncIcon.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so the fields filled below
        // stay set without running onCreate again.
        setRetainInstance(true);
        app = ObservationApp.getInstance();
        readDb = app.readDB();
        writeDb = app.writeDB();
        imeiNumber = Utility.getString(app.getImeiNumber());
        loginId = Utility.getString(app.getLoginId());

        routeModel = app.getRouteModel();

        routeId = Utility.getString(app.getRouteId());
        routeName = Utility.getString(app.getRouteName());
        customerId = Utility.getString(app.getCustomerId());
        customerName = Utility.getString(app.getCustomerName());

        String cashierName = Utility.getString(app.getCashierName());
        String cashierContact = Utility.getString(app.getCashierContact());
        String rupee = getString(R.string.strRupee);
        String bullet = getString(R.string.strBullet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Uses the layout id supplied by the subclass, and keeps the binding so getBinding can
        // return it later.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Keeps the soft keyboard hidden when the screen first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRetainInstance(true);
        Utility.closeKeyboard(getActivity(), getView());
        getToolbarView();
        titleView.setText(getTitle());
        // initViews runs after the title is set and before the click listener is attached, so
        // subclass setup can already use titleView and syncIcon.
        initViews();
        syncIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolbarActionClick(view);
            }
        });
    }

    protected abstract void initViews();

    public void showSyncButton() {
        updateSyncIcon();
        syncIcon.setVisibility(View.VISIBLE);
    }
}

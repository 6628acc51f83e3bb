/*
 * Drives a customer-level supervision screen: cards that open sub-screens, plus an attendance
 * flow. Tapping attendance launches a location activity. Its result is parsed into coordinates,
 * reverse-geocoded to an address, packed into an AttendanceBean, serialized with Gson and posted
 * by mark_attendance. In onResume, the attendanceMarked flag and the customer's only-HG flag from
 * the customer table decide which cards are visible. Dialog updates go through a Handler created
 * in initViews, so initViews must run before any attendance call.
 */
package com.zentetro.activity.fragments.customerLevel;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.supervision.CaptureImageSupervisionFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.CompetitionFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.CompetitionIntelFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.RemarkFragment;
import com.zentetro.activity.fragments.customerLevel.supervision.SaturationTopFragment;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.bean.AttendanceBean;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.databinding.FragmentSupervisionHomeBinding;
import com.zentetro.location.GetLocationActivity;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.ui.SampleDialog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupervisionHomeFragment extends BaseFragment {
    /*
     * TAG
     */
    public static final String TAG = SupervisionHomeFragment.class.getSimpleName();

    /*
     * Initialize Binding
     * */
    private FragmentSupervisionHomeBinding binding;

    private CustomerTable customerTable;
    /**
     * Re-read from the customer table in each onResume when customerId is set. 1 hides the two
     * competition cards, 0 shows them, and any other value leaves their visibility unchanged. It
     * starts at 0, so the cards are shown while no customer id has been seen.
     */
    private int onlyHgAvailable;
    private static final int CURRENT_LOCATION = 1001;

    /**
     * Created in initViews without a Looper argument, so its posted runnables run on the thread
     * that called initViews.
     */
    private Handler updateBarHandler;

    public static SupervisionHomeFragment newInstance() {
        return new SupervisionHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervision_home;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_nav_supervision_home);
    }

    @Override
    protected void initViews() {
        // initialize Binding
        binding = (FragmentSupervisionHomeBinding) getBinding();
        context = getContext();
        binding.setFragment(this);

        updateBarHandler = new Handler();

        if (routeName != null) {
            // setting data
            binding.tvName.setText(customerName);
        }

        hideSyncButton();
        customerTable = new CustomerTable();
    }

    @Override
    protected void onToolbarActionClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keeps this fragment instance across configuration changes, so attendanceMarked is not
        // reset to 0 when the view is rebuilt.
        setRetainInstance(true);

        // drawer enable
        ((DrawerLocker) context).setDrawerEnabled(true);

        if (customerId != null) {
            onlyHgAvailable = customerTable.customerOnlyHgAvailable(readDb, customerId);
        }

        // Attendance and remark cards are offered only until attendance is marked. mark_attendance
        // hides only the attendance card, so the remark card disappears here on the next resume.
        if (attendanceMarked == 0) {
            binding.cardAttendence.setVisibility(View.VISIBLE);
            binding.cardRemark.setVisibility(View.VISIBLE);
        } else {
            binding.cardAttendence.setVisibility(View.GONE);
            binding.cardRemark.setVisibility(View.GONE);
        }
        binding.cardSaturationTop.setVisibility(View.VISIBLE);
        binding.cardCaptureImage.setVisibility(View.VISIBLE);

        if (onlyHgAvailable == 1) {
            binding.cardCompetition.setVisibility(View.GONE);
            binding.cardCompetitionIntel.setVisibility(View.GONE);
        } else if (onlyHgAvailable == 0) {
            binding.cardCompetition.setVisibility(View.VISIBLE);
            binding.cardCompetitionIntel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse-geocodes with the default locale and returns the first address line of the first
     * match. Returns an empty string when nothing matches or the geocoder throws IOException, so
     * attendance is still sent with a blank address.
     */
    private String getAddressLine(LatLng myCoordinates) {
        String myAddress = "";
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(myCoordinates.latitude, myCoordinates.longitude, 1);
            // no address found for these coordinates
            if (addressList != null && !addressList.isEmpty()) {
                String address = addressList.get(0).getAddressLine(0);
                String area = addressList.get(0).getLocality();
                Log.d("mylog", "Complete Address: " + addressList.toString());
                Log.d("mylog", "Address: " + address);
                myAddress = address;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return myAddress;
    }

    private void getLocation() {
        //Set intent to Location Activity
        Intent locationIntent = new Intent(getActivity(), GetLocationActivity.class);
        // Started through the host activity rather than the fragment, so the result with
        // CURRENT_LOCATION is delivered first to that activity's onActivityResult.
        getActivity().startActivityForResult(locationIntent, CURRENT_LOCATION);
    }

    // on attendance action
    public void onAttendance(View view) {
        // get current location
        getLocation();
    }

    /**
     * Each outcome posts RetrofitUtil.hideDialog before reporting to the user: accepted, refused,
     * an exception while reading the body, or a transport failure.
     */
    public void mark_attendance(final String attendanceJson) {
        updateBarHandler.post(new Runnable() {
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_synchronizing_data));
            }
        });

        Call<syncResponse> call = RetrofitUtil.retrofitClient().markAttendance(attendanceJson);
        call.enqueue(new Callback<syncResponse>() {
            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_synchronizing_data_started));
                    }
                });

                // A null body, as on an HTTP error status, throws when getReturnCode is called.
                // That lands in the catch below, which shows the generic sync error.
                try {
                    syncResponse result = response.body();
                    if (result.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        Toast.makeText(context, result.getStrMessage(), Toast.LENGTH_SHORT).show();
                        // Setting attendanceMarked to 1 makes the next onResume keep the
                        // attendance card hidden and hide the remark card too.
                        binding.cardAttendence.setVisibility(View.GONE);
                        attendanceMarked = 1;
                    } else {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        // A false return code shows the server's message and leaves the attendance
                        // card visible for another try.
                        new SampleDialog(result.getStrMessage(), context);
                    }

                } catch (Exception e) {
                    updateBarHandler.post(new Runnable() {
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    new SampleDialog(getString(R.string.str_error_sync_data), context);
                }
            }

            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });

                new SampleDialog(getString(R.string.str_retrofit_failure), context);
            }
        });
    }

    // Receive Data from Specific Activity
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Toast toast;
        // Any non-OK result, including a cancelled location screen, gives a generic error toast.
        // With RESULT_OK, request codes other than CURRENT_LOCATION are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CURRENT_LOCATION:
                    String latitude = data.getStringExtra("latitude");
                    String longitude = data.getStringExtra("longitude");

                    // current location found
                    if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
                        try {
                            // A non-numeric extra throws NumberFormatException here. The catch
                            // below shows the exception message as a toast, so no request is made.
                            LatLng myCoordinates = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                            AttendanceBean attendanceBean = new AttendanceBean();
                            attendanceBean.setLoginId(loginId);
                            attendanceBean.setImeiNumber(imeiNumber);
                            attendanceBean.setLat(latitude);
                            attendanceBean.setLng(longitude);
                            attendanceBean.setCustomerId(customerId);
                            attendanceBean.setAddress(getAddressLine(myCoordinates));

                            String json = new Gson().toJson(attendanceBean);

                            // update data
                            mark_attendance(json);
                        } catch (Exception err) {
                            toast = Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else {
                        toast = Toast.makeText(context, getString(R.string.str_error_reading_coordinates), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    break;
            }
        } else {
            toast = Toast.makeText(context, getString(R.string.str_error_activity_result), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    // on capture image
    public void onCaptureImage(View view) {
        // Each card handler swaps in its sub-screen through replaceFragment. The fragment itself
        // is handed to the layout binding in initViews.
        replaceFragment(CaptureImageSupervisionFragment.newInstance());
    }

    // on remark
    public void onRemark(View view) {
        replaceFragment(RemarkFragment.newInstance());
    }

    // on competition
    public void onCompetition(View view) {
        replaceFragment(CompetitionFragment.newInstance());
    }

    // on competition intel
    public void onCompetitionIntel(View view) {
        replaceFragment(CompetitionIntelFragment.newInstance());
    }

    // on saturation top
    public void onSaturationTop(View view) {
        replaceFragment(SaturationTopFragment.newInstance());
    }

    /**
     * Attendance state of this fragment instance: 0 until the server accepts an attendance post,
     * then 1. onResume reads it to choose card visibility.
     */
    int attendanceMarked = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.e(TAG, "onDestroyView: " + attendanceMarked);
    }
}

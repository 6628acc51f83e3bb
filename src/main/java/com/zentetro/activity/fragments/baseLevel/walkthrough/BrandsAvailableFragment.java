/*
 * Lists the brand-availability entries for the current customer, loads them from the local
 * module-type table into a RecyclerView, and uploads the answers with the device location. The
 * toolbar action starts a location activity. When it returns usable coordinates, a worker thread
 * wraps the list and a route/customer header as JSON and enqueues a Retrofit update. If the server
 * reports success, each brand's result is written to the customer table, and the flow moves to the
 * feedback activity or to the point-of-sale fragment depending on one brand's result. A progress
 * dialog is shown, retitled and hidden through a Handler that initViews creates, so initViews must
 * run before any sync.
 */
package com.zentetro.activity.fragments.baseLevel.walkthrough;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.adapter.BrandsAvailableAdapter;
import com.zentetro.base.BaseFragment;
import com.zentetro.bean.PointOfSale;
import com.zentetro.bean.syncBean.PointOfSaleUpdate;
import com.zentetro.bean.syncBean.SupHeader;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentBrandsAvailableBinding;
import com.zentetro.location.GetLocationActivity;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandsAvailableFragment extends BaseFragment {
    /**
     * The adapter receives this same instance, and the upload serializes and scans it, so
     * initViews clears and refills it rather than assigning a new list.
     */
    private List<PointOfSale> labelList = new ArrayList<>();
    private CustomerTable customerTable;
    /**
     * Created in initViews without a Looper argument, so it is bound to the thread that runs
     * initViews; background code posts its dialog changes through it.
     */
    private Handler updateBarHandler;
    /**
     * Request code that onActivityResult matches to recognise the location result.
     */
    private static final int CURRENT_LOCATION = 1001;

    private void getLocation() {
        Intent i = new Intent(getActivity(), GetLocationActivity.class);
        // Started from the host activity rather than the fragment, so the activity's
        // onActivityResult receives the result first.
        getActivity().startActivityForResult(i, CURRENT_LOCATION);
    }

    public static BrandsAvailableFragment newInstance() {
        BrandsAvailableFragment brandsAvailable = new BrandsAvailableFragment();
        return brandsAvailable;
    }

    /**
     * The dialog is posted before the worker thread starts, so it is already queued while the
     * network check and JSON build run off the calling thread. Offline, the dialog is hidden and
     * an internet warning is shown through runOnUiThread. That call casts context to
     * NavZoneBaseActivity, so the host must be of that type.
     */
    private void syncData(String latitude, String longitude) {
        updateBarHandler.post(new Runnable() {
            public void run() {
                RetrofitUtil.showDialog(context, getString(R.string.str_update_data));
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(context)) {
                    PointOfSaleUpdate pointOfSaleUpdate = new PointOfSaleUpdate();
                    SupHeader header = new SupHeader();
                    header.setRouteId(routeId);
                    header.setCustomerId(customerId);
                    header.setShopName(customerName);
                    header.setUpdatedBy(loginId);
                    pointOfSaleUpdate.setSupHeader(header);
                    // The header and the current list state are serialized together, so any edits
                    // made through the adapter on the same objects are included.
                    pointOfSaleUpdate.setPointOfSaleList(labelList);
                    Gson gson = new Gson();
                    String updateData = gson.toJson(pointOfSaleUpdate);
                    // enqueue returns at once, so the worker thread ends here; everything after
                    // this happens in the Retrofit callback.
                    updateCustomerPointOfSale(loginId, imeiNumber, updateData, latitude, longitude);
                } else {
                    updateBarHandler.post(new Runnable() {
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    ((NavZoneBaseActivity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            new SampleDialog(getString(R.string.str_check_internet), context);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * devId is filled from imeiNumber by syncData.
     */
    private void updateCustomerPointOfSale(String loginId, String devId, String updateData,
                                           String latitude, String longitude) {
        updateBarHandler.post(new Runnable() {
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });
        RetrofitUtil.retrofitClient().updatePointOfSale(loginId, devId, updateData, latitude, longitude).enqueue(new Callback<syncResponse>() {
            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });
                new SampleDialog(getString(R.string.str_retrofit_failure), context);
            }

            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
                    }
                });
                try {
                    // For an unsuccessful HTTP response the body can be null. The next line then
                    // throws, and the catch block shows the generic update error.
                    syncResponse syncResponse = response.body();
                    if (syncResponse.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        // The four brand ids come from integer resources. Each entry is checked
                        // against all four, so an entry matching none is skipped. If several
                        // entries share an id, the last one's result is the one stored.
                        int hgSelect = context.getResources().getInteger(R.integer.hg_available);
                        int laysSelect = context.getResources().getInteger(R.integer.lays_available);
                        int rusksSelect = context.getResources().getInteger(R.integer.rusks_available);
                        int cakesSelect = context.getResources().getInteger(R.integer.cakes_available);
                        // This starts at 0, so if no entry carries the hg id, or its result is 0,
                        // the feedback branch is taken. Example: an hg result of 1 opens
                        // PointOfSaleFragment, while a missing hg entry opens
                        // NavCustomerFeedbackActivity.
                        int hgResultReceived = 0;
                        for (PointOfSale pointOfSale : labelList) {
                            if (pointOfSale.getId() == hgSelect) {
                                hgResultReceived = pointOfSale.getResult();
                                customerTable.updateCustomerHgAvailable(writeDb, customerId, hgResultReceived);
                            }
                            if (pointOfSale.getId() == laysSelect) {
                                int laysResultReceived = pointOfSale.getResult();
                                customerTable.updateCustomerLaysAvailable(writeDb, customerId, laysResultReceived);
                            }
                            if (pointOfSale.getId() == rusksSelect) {
                                int rusksResultReceived = pointOfSale.getResult();
                                customerTable.updateCustomerRusksAvailable(writeDb, customerId, rusksResultReceived);
                            }
                            if (pointOfSale.getId() == cakesSelect) {
                                int cakesResultReceived = pointOfSale.getResult();
                                customerTable.updateCustomerCakesAvailable(writeDb, customerId, cakesResultReceived);
                            }
                        }
                        Toast.makeText(context, syncResponse.getStrMessage(), Toast.LENGTH_SHORT).show();
                        if (hgResultReceived == 0) {
                            Intent intent = new Intent(context, NavCustomerFeedbackActivity.class);
                            // Route and customer details are stored on app before the activity
                            // starts, because the Intent carries no extras.
                            app.setRouteId(routeId);
                            app.setRouteName(routeName);
                            app.setCustomerId(customerId);
                            app.setCustomerName(customerName);
                            context.startActivity(intent);
                            ((NavZoneBaseActivity) context).overridePendingTransition(R.anim.anim_slide_in_left,
                                    R.anim.anim_slide_out_left);
                        } else {
                            replaceFragmentInBaseFrame(PointOfSaleFragment.newInstance());
                        }
                    } else {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        // The server answered but with a false return code, so its own message is
                        // shown instead of the generic error.
                        new SampleDialog(syncResponse.getStrMessage(), context);
                    }
                } catch (Exception e) {
                    // Also catches a null body and any failure in the database updates or
                    // navigation above, so the dialog is always hidden on these paths.
                    Log.d("UpdateExcep", e.getMessage());
                    updateBarHandler.post(new Runnable() {
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    new SampleDialog(getString(R.string.err_update_data), context);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        FragmentBrandsAvailableBinding binding = (FragmentBrandsAvailableBinding) getBinding();
        // context is assigned here, and syncData, the callbacks and onActivityResult all use it.
        context = getContext();
        // moduleTypeId selects which module's rows the brandsAvailable query returns for this
        // customer.
        moduleTypeId = context.getResources().getInteger(R.integer.brands_available);
        updateBarHandler = new Handler();
        showSaveButton();
        customerTable = new CustomerTable();
        BrandsAvailableAdapter brandsAdapter = new BrandsAvailableAdapter(labelList);
        LinearLayoutManager brandsAvailableManager = new LinearLayoutManager(context);
        binding.rvBrands.setHasFixedSize(true);
        binding.rvBrands.setLayoutManager(brandsAvailableManager);
        binding.rvBrands.setAdapter(brandsAdapter);
        // Clearing first keeps a re-created view from duplicating entries that are already in the
        // field-held list.
        labelList.clear();
        ModuleTypeTable moduleTypeTable = new ModuleTypeTable();
        labelList.addAll(moduleTypeTable.brandsAvailable(context, readDb, customerId, moduleTypeId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brands_available;
    }

    @Override
    protected void onToolbarActionClick(View v) {
        // Saving starts with the location fetch; the upload begins only once coordinates return.
        getLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any non-OK result, such as a cancelled location activity, shows the error toast whatever
        // the request code. OK results with other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CURRENT_LOCATION:
                    String latitude, longitude;
                    latitude = result.getStringExtra("latitude");
                    longitude = result.getStringExtra("longitude");
                    // Both values must be non-null and non-empty. For example, latitude "12.9"
                    // with an empty longitude shows the coordinates error and sends nothing.
                    if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
                        syncData(latitude, longitude);
                    } else {
                        Toast.makeText(context, getString(R.string.str_error_reading_coordinates),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } else {
            Toast.makeText(context, getString(R.string.str_error_activity_result), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String getTitle() {
        // Toolbar title, read from resources each time it is requested.
        return getString(R.string.str_brands_available);
    }
}

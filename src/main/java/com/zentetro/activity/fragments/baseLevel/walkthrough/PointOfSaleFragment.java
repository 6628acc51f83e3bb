/*
 * Lists point-of-sale items from the local module-type table in a RecyclerView and uploads them
 * with the current coordinates when the toolbar action is pressed. The flow is getLocation, then
 * the CURRENT_LOCATION result in onActivityResult, then syncData, which builds the body on a
 * worker thread, then updateCustomerPointOfSale, which enqueues the request. The body joins a
 * header of route, customer, shop name and user with the whole labelList. On a successful reply,
 * the results of three items picked by resource ids are written to the local customer row. Route
 * and customer are then stored on app before NavCustomerFeedbackActivity starts.
 */
package com.zentetro.activity.fragments.baseLevel.walkthrough;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.adapter.PointOfSaleAdapter;
import com.zentetro.base.BaseFragment;
import com.zentetro.bean.PointOfSale;
import com.zentetro.bean.syncBean.PointOfSaleUpdate;
import com.zentetro.bean.syncBean.SupHeader;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentPointOfSaleBinding;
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

public class PointOfSaleFragment extends BaseFragment {


    private static final int CURRENT_LOCATION = 1001;
    /**
     * The adapter and the upload share this one instance. The items are serialized with whatever
     * values they hold when the user saves.
     */
    private List<PointOfSale> labelList = new ArrayList<>();
    private CustomerTable customerTable;
    /**
     * Created in initViews on the thread that runs it. Dialog calls from the worker thread and the
     * Retrofit callback are posted here.
     */
    private Handler updateBarHandler;


    private void getLocation() {
        Intent intent = new Intent(getActivity(), GetLocationActivity.class);
        getActivity().startActivityForResult(intent, CURRENT_LOCATION);
    }

    public PointOfSaleFragment() {
    }

    public static PointOfSaleFragment newInstance() {
        return new PointOfSaleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_of_sale;
    }

    @Override
    protected void initViews() {
        FragmentPointOfSaleBinding binding = (FragmentPointOfSaleBinding) getBinding();
        context = getContext();

        // This module id selects which rows ModuleTypeTable.pointOfSale returns for the list.
        moduleTypeId = context.getResources().getInteger(R.integer.pointOfSale);
        updateBarHandler = new Handler();
        showSaveButton();
        customerTable = new CustomerTable();

        // The adapter is given labelList itself, so the later clear and addAll change the list it
        // shows.
        PointOfSaleAdapter adapter = new PointOfSaleAdapter(labelList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvPointOfSale.setHasFixedSize(true);
        binding.rvPointOfSale.setLayoutManager(mLayoutManager);
        binding.rvPointOfSale.setAdapter(adapter);


        // The list is emptied before refilling, so a repeated initViews does not duplicate rows.
        labelList.clear();
        labelList.addAll(new ModuleTypeTable().pointOfSale(readDb, moduleTypeId));

    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_point_of_sale);
    }

    @Override
    protected void onToolbarActionClick(View v) {
        // Unlike the capture screen, saving needs no prior check and always starts the location
        // lookup.
        getLocation();
    }

    /**
     * Shows the progress dialog, then on a new thread either builds the JSON body and calls
     * updateCustomerPointOfSale, or hides the dialog and shows the no-internet message on the UI
     * thread.
     */
    private void syncData(final String strLatitude, final String strLongitude) {
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(context, getString(R.string.str_update_data));
            }
        });

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(context)) {
                    // The body nests the header and the list. For example, for one row it
                    // serializes to a supHeader object holding routeId, customerId, shopName and
                    // updatedBy, alongside a one-element pointOfSaleList.
                    final PointOfSaleUpdate pointOfSaleUpdate = new PointOfSaleUpdate();

                    SupHeader supHeader = new SupHeader();
                    supHeader.setRouteId(routeId);
                    supHeader.setCustomerId(customerId);
                    supHeader.setShopName(customerName);
                    supHeader.setUpdatedBy(loginId);
                    pointOfSaleUpdate.setSupHeader(supHeader);

                    pointOfSaleUpdate.setPointOfSaleList(labelList);

                    Gson gson = new Gson();
                    String body = gson.toJson(pointOfSaleUpdate);

                    updateCustomerPointOfSale(loginId, imeiNumber,
                            body, strLatitude, strLongitude);

                } else {
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });

                    ((NavZoneBaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new SampleDialog(getString(R.string.str_check_internet), context);
                        }
                    });
                }
            }
        });
        t.start();
    }

    /**
     * Renames the dialog and enqueues the update. Callbacks arrive on the main thread, where the
     * local database write, the toasts and the activity start happen.
     */
    private void updateCustomerPointOfSale(String strLoginId, String strIMEI,
                                           String body, String strLatitude,
                                           String strLongitude) {
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });

        Call<syncResponse> call = RetrofitUtil.retrofitClient().
                updatePointOfSale(strLoginId, strIMEI, body, strLatitude, strLongitude);
        call.enqueue(new Callback<syncResponse>() {
            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
                    }
                });
                try {
                    // A null body from a non-2xx reply makes getReturnCode throw. The catch then
                    // hides the dialog and shows err_update_data.
                    syncResponse updateDataResponse = response.body();

                    if (updateDataResponse.getReturnCode()) {
                        // These resource integers are the item ids whose results are copied to the
                        // customer row.
                        int overallFreshness = context.getResources().getInteger(R.integer.overall_freshness);
                        int rackAvailable = context.getResources().getInteger(R.integer.rack_available);
                        int onlyHgAvailable = context.getResources().getInteger(R.integer.only_hg_available);

                        // Each value stays 0 when no item has the matching id, and the last match
                        // wins if an id repeats. For example, a list holding the rack id with
                        // result 1 but no freshness row writes rack 1 and freshness 0.
                        int overallFreshnessResult = 0;
                        int rackAvailableResult = 0;
                        int onlyHgAvailableResult = 0;

                        for (PointOfSale pointOfSale : labelList) {
                            if (pointOfSale.getId() == overallFreshness) {
                                overallFreshnessResult = pointOfSale.getResult();
                            }
                            if (pointOfSale.getId() == rackAvailable) {
                                rackAvailableResult = pointOfSale.getResult();
                            }
                            if (pointOfSale.getId() == onlyHgAvailable) {
                                onlyHgAvailableResult = pointOfSale.getResult();
                            }
                        }

                        // The local customer row changes only after the server has accepted the
                        // upload.
                        customerTable.updateCustomerOverallFreshness(writeDb, customerId, overallFreshnessResult);
                        customerTable.updateCustomerHasRack(writeDb, customerId, rackAvailableResult);
                        customerTable.updateCustomerOnlyHgAvailable(writeDb, customerId, onlyHgAvailableResult);


                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        Toast.makeText(context, updateDataResponse.getStrMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, NavCustomerFeedbackActivity.class);
                        // Route and customer are stored on app before the feedback activity
                        // starts.
                        app.setRouteId(routeId);
                        app.setRouteName(routeName);
                        app.setCustomerId(customerId);
                        app.setCustomerName(customerName);
                        context.startActivity(intent);
                        ((NavZoneBaseActivity) context).overridePendingTransition(R.anim.anim_slide_in_left,
                                R.anim.anim_slide_out_left);
                    } else {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        new SampleDialog(updateDataResponse.getStrMessage(), context);
                    }
                } catch (Exception e) {
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    new SampleDialog(getString(R.string.err_update_data), context);
                }
            }

            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });
                new SampleDialog(getString(R.string.str_retrofit_failure), context);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with any other request code is ignored. A non-OK result always shows the
            // error toast.
            if (requestCode == CURRENT_LOCATION) {
                String strLatitude = data.getStringExtra("latitude");
                String strLongitude = data.getStringExtra("longitude");
                // Both coordinates must be present and non-empty before syncData runs.
                if ((strLatitude == null) || (strLongitude == null) || (strLatitude.isEmpty()) || (strLongitude.isEmpty())) {
                    Toast.makeText(context, getString(R.string.str_error_reading_coordinates), Toast.LENGTH_SHORT).show();
                    return;
                }
                syncData(strLatitude, strLongitude);
            }
        } else {
            Toast.makeText(context, getString(R.string.str_error_activity_result), Toast.LENGTH_SHORT).show();
        }
    }
}

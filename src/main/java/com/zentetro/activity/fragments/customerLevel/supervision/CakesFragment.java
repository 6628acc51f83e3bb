/*
 * Shows the cake and rusk brand list for the current customer and uploads it to the server when
 * the toolbar save action is tapped. initViews loads the brands for the cakes module type into
 * arrBrands and hands that same list to the RecyclerView adapter. onToolbarActionClick reads the
 * list on a worker thread, wraps it with a supervision header as JSON and passes it to
 * updateCustomerCakes, which sends it with Retrofit. A progress dialog is shown through
 * updateBarHandler and hidden on each outcome, so initViews must run first, as it creates the
 * handler and fills the list.
 */
package com.zentetro.activity.fragments.customerLevel.supervision;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.adapter.CakesRusksAdapter;
import com.zentetro.adapter.competition.Brand;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.bean.syncBean.CakesUpdate;
import com.zentetro.bean.syncBean.SupHeader;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentCakesBinding;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class CakesFragment extends BaseFragment {
    /**
     * Set in initViews and cast to DrawerLocker and NavCustomerFeedbackActivity, so the host
     * activity has to be both.
     */
    private Context mContext;
    /**
     * Created in initViews on the thread that runs it; the worker thread and network callbacks
     * post dialog changes back through it.
     */
    private Handler updateBarHandler;
    /**
     * The same list object is given to the adapter and later serialized, so the brand objects are
     * sent in whatever state they hold when save is tapped.
     */
    private List<Brand> arrBrands = new ArrayList<>();

    public static CakesFragment newInstance() {
        CakesFragment fragment = new CakesFragment();
        return fragment;
    }

    /**
     * Switches the dialog title, then enqueues the upload so the call returns at once. One of
     * three outcomes ends each request: network failure, a false return code, or success, which
     * flags the customer locally and leaves the screen.
     */
    private void updateCustomerCakes(final View view, String userId, String imei, String cakesJson) {
        updateBarHandler.post(new Runnable() {
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });
        Call<syncResponse> call = RetrofitUtil.retrofitClient().updateCakes(userId, imei, cakesJson);
        call.enqueue(new Callback<syncResponse>() {
            @Override
            public void onFailure(@NonNull Call<syncResponse> call, @NonNull Throwable t) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });
                //Display error message here
                new SampleDialog((getString(R.string.str_retrofit_failure)), mContext);
            }


            @Override
            public void onResponse(@NonNull Call<syncResponse> call, @NonNull Response<syncResponse> response) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.updateDialogTitle(mContext.getString(R.string.str_updating_data));
                    }
                });

                // A null body throws here and lands in the catch below, which shows the generic
                // update error; so does anything thrown in the success branch.
                try {
                    syncResponse syncResponse = response.body();
                    if (syncResponse.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        /* Update flag variable for Customer Cakes */
                        CustomerTable customerTable = new CustomerTable();
                        // The local flag is set only after the server returns true, and keys on
                        // the base customerId rather than the userId argument.
                        customerTable.updateCustomerCakesUpdated(writeDb, customerId);

                        //Display successful update message here
                        showSnackbar(view, syncResponse.getStrMessage());
                        // Pops this fragment so the user returns to the previous screen after the
                        // message.
                        getActivity().getSupportFragmentManager().popBackStackImmediate();

                    } else {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        //Display error message on unsuccessful update
                        new SampleDialog(syncResponse.getStrMessage(), mContext);
                    }
                } catch (Exception e) {
                    updateBarHandler.post(new Runnable() {
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    //Display error message even if parsing goes wrong
                    new SampleDialog((getString(R.string.err_update_data)), mContext);

                }
            }
        });
    }

    @Override
    protected void initViews() {
        FragmentCakesBinding binding = (FragmentCakesBinding) getBinding();
        mContext = getContext();
        ((DrawerLocker) mContext).setDrawerEnabled(false);
        // The cakes module type chooses which brand rows ModuleTypeTable returns and is kept in
        // the base field.
        moduleTypeId = mContext.getResources().getInteger(R.integer.cakes);
        updateBarHandler = new Handler();

        showSaveButton();

        ModuleTypeTable moduleTypeTable = new ModuleTypeTable();
        // Clearing and refilling keeps the list instance the adapter holds.
        arrBrands.clear();
        arrBrands.addAll(moduleTypeTable.customerCakeRusk(readDb, moduleTypeId));

        CakesRusksAdapter brandsAdapter = new CakesRusksAdapter(arrBrands);
        binding.rvCakes.setAdapter(brandsAdapter);
        binding.rvCakes.setLayoutManager(new LinearLayoutManager(mContext));

        /* To close keyboard on touch of recycler view */
        binding.rvCakes.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.rvCakes.setNestedScrollingEnabled(true);
        // Returning false leaves the touch unconsumed, so the list still scrolls after the
        // keyboard is hidden.
        binding.rvCakes.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return false;
        });
    }

    @Override
    protected void onToolbarActionClick(final View view) {
        // The dialog is posted before the worker starts, so it is up while the network check and
        // JSON build run.
        updateBarHandler.post(new Runnable() {
            public void run() {
                RetrofitUtil.showDialog(mContext, getString(R.string.str_update_data));
            }
        });

        // The network check, JSON build and request run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(mContext)) {

                    CakesUpdate cakesUpdate = new CakesUpdate();
                    SupHeader supHeader = new SupHeader();
                    supHeader.setRouteId(routeId);
                    supHeader.setCustomerId(customerId);
                    supHeader.setShopName(customerName);
                    supHeader.setUpdatedBy(loginId);
                    cakesUpdate.setSupHeader(supHeader);
                    cakesUpdate.setBrandList(arrBrands);

                    Gson gson = new Gson();
                    String updateCake = gson.toJson(cakesUpdate);

                    // The login id is sent as the user id alongside the device number and the JSON
                    // body.
                    updateCustomerCakes(view, loginId, imeiNumber, updateCake);

                } else {
                    // Without a connection the dialog is hidden and the no-internet message is
                    // shown on the UI thread, and no request is made.
                    updateBarHandler.post(new Runnable() {

                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });

                    ((NavCustomerFeedbackActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //Display Error Dialog when there is no Internet Connection
                            new SampleDialog(getString(R.string.str_check_internet), mContext);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cakes;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_cakes);
    }
}

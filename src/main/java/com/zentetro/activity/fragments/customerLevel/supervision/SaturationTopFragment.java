/*
 * Shows the top saturation products from the local database in a list and, when the toolbar save
 * action is pressed, sends them to the server as JSON. initViews fills mProductList, binds it to
 * the adapter and assigns the inherited context field. onToolbarActionClick runs the network check
 * and JSON building on a new thread, then calls updateCustomerSaturationTop, which enqueues the
 * request. Every dialog step is posted through updateBarHandler, so show, retitle and hide run in
 * the order they were posted. A server return code of true closes the screen; any other outcome
 * keeps it open and shows a dialog.
 */
package com.zentetro.activity.fragments.customerLevel.supervision;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.adapter.competition.Product;
import com.zentetro.adapter.saturation.ProductRecyclerAdapter;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.bean.syncBean.SaturationTopUpdate;
import com.zentetro.bean.syncBean.SupHeader;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentSaturationTopBinding;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaturationTopFragment extends BaseFragment {

    /**
     * Products shown by the adapter and later serialized on save; initViews fills it and the save
     * thread reads it.
     */
    private List<Product> mProductList = new ArrayList<>();
    /**
     * Queue for all progress dialog updates; it is set in initViews, which therefore has to run
     * before any save.
     */
    private Handler updateBarHandler;

    public static SaturationTopFragment newInstance() {
        return new SaturationTopFragment();
    }

    /**
     * Posts a retitle for the already shown dialog and enqueues the saturation update. The worker
     * thread calls it, and it returns before the server replies, so the outcome is handled only in
     * the callbacks.
     */
    private void updateCustomerSaturationTop(View view, String loginId, String imeiNumber, String updateJson) {

        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });

        RetrofitUtil.retrofitClient().updateSaturationTop(loginId, imeiNumber, updateJson).enqueue(new Callback<syncResponse>() {

            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {

                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });

                // The dialog is hidden through the handler before this error is shown, so the
                // progress dialog does not stay on screen over it.
                new SampleDialog(getString(R.string.str_retrofit_failure), context);
            }

            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {

                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
                    }
                });

                try {
                    // For a non-success HTTP status Retrofit returns a null body, so the next line
                    // throws and the catch block shows the generic update error instead.
                    syncResponse result = response.body();

                    // The server's return code, not the HTTP status, decides success; on false its
                    // message is shown and the screen stays open for another try.
                    if (result.getReturnCode()) {

                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        /* show the web service response message */
                        showSnackbar(view, result.getStrMessage());
                        // Returns to the previous screen straight after showing the server message
                        // as a snackbar on the view passed from the toolbar click.
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                    } else {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        new SampleDialog(result.getStrMessage(), context);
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
        });
    }

    @Override
    protected void initViews() {

        FragmentSaturationTopBinding saturationTopBinding = (FragmentSaturationTopBinding) getBinding();

        // Lock the navigation drawer
        context = getContext();
        ((DrawerLocker) context).setDrawerEnabled(false);

        // The saturation module id is passed with readDb to saturationProduct to choose which
        // products are read.
        moduleTypeId = context.getResources().getInteger(R.integer.saturation);
        // Created on the thread running initViews and bound to its looper, so posts made later
        // from the save thread are handled there.
        updateBarHandler = new Handler();

        // Show save button
        showSaveButton();

        ModuleTypeTable moduleTypeTable = new ModuleTypeTable();
        // Cleared before loading so that a repeat of initViews on the same instance does not add
        // every product a second time.
        mProductList.clear();

        mProductList.addAll(moduleTypeTable.saturationProduct(readDb, moduleTypeId));
        final ProductRecyclerAdapter recyclerAdapter = new ProductRecyclerAdapter(context, mProductList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip a full re-measure on updates.
        saturationTopBinding.rvSaturation.setHasFixedSize(true);
        saturationTopBinding.rvSaturation.setLayoutManager(mLayoutManager);
        saturationTopBinding.rvSaturation.setAdapter(recyclerAdapter);

        saturationTopBinding.rvSaturation.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Toast.makeText(getActivity(), String.valueOf(keyEvent.getAction()), Toast.LENGTH_SHORT).show();
                return false;
            }
        });

    }

    @Override
    protected void onToolbarActionClick(View view) {
        // Queued ahead of the worker thread, so the dialog exists before
        // updateCustomerSaturationTop posts its retitle to the same handler.
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(context, getString(R.string.str_update_data));
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network check runs on the new thread; only when it passes is the request
                // built and sent.
                if (Utility.isNetworkAvailable(context)) {
                    SaturationTopUpdate saturationTopUpdate = new SaturationTopUpdate();

                    SupHeader header = new SupHeader();
                    header.setRouteId(routeId);
                    header.setCustomerId(customerId);
                    header.setShopName(customerName);
                    header.setUpdatedBy(loginId);

                    saturationTopUpdate.setSupHeader(header);
                    // The JSON is produced right after this, so it carries the Product objects as
                    // they are when save is pressed.
                    saturationTopUpdate.setProductList(mProductList);

                    Gson gson = new Gson();
                    String updateJson = gson.toJson(saturationTopUpdate);

                    updateCustomerSaturationTop(view, loginId, imeiNumber, updateJson);

                } else {
                    // Without a connection the dialog is hidden and the notice is shown through
                    // runOnUiThread, which requires the inherited context to be a
                    // NavCustomerFeedbackActivity.
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    ((NavCustomerFeedbackActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new SampleDialog(getString(R.string.str_check_internet), context);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        // Layout that getBinding in initViews is cast to FragmentSaturationTopBinding from.
        return R.layout.fragment_saturation_top;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_saturation_top);
    }
}

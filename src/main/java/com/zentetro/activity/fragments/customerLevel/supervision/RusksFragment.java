/*
 * Shows a customer's rusk brands from the local database in a list and, when the toolbar save
 * action is pressed, sends them to the server as JSON. initViews loads the brands into arrBrands
 * and binds them to the adapter. onToolbarActionClick checks the network on a new thread, wraps
 * that same list with a header built from inherited route, customer and login fields, and hands
 * the JSON to updateCustomerRusks. All dialog calls are posted through updateBarHandler, so they
 * run on the thread that created it, in the order they were posted. On success the fragment is
 * popped off the back stack; otherwise it stays open behind a message dialog.
 */
package com.zentetro.activity.fragments.customerLevel.supervision;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.adapter.CakesRusksAdapter;
import com.zentetro.adapter.competition.Brand;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.bean.syncBean.RusksUpdate;
import com.zentetro.bean.syncBean.SupHeader;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentRusksBinding;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RusksFragment extends BaseFragment {

    /**
     * Brand rows shown by the adapter and later serialized on save, so this list is shared between
     * initViews and the save thread.
     */
    private List<Brand> arrBrands = new ArrayList<>();
    private Context mContext;
    /**
     * Created in initViews; every dialog show, retitle and hide goes through it, so
     * onToolbarActionClick must not run before initViews.
     */
    private Handler updateBarHandler;

    public static RusksFragment newInstance() {
        return new RusksFragment();
    }

    /**
     * Sends the serialized rusk update and reacts to the result. It is called from the worker
     * thread in onToolbarActionClick, which is why even this retitle is posted rather than run
     * directly; enqueue returns at once and one callback runs later.
     */
    private void updateCustomerRusks(View view, String loginId, String imeiNumber, String updateJson) {

        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });

        // The call runs asynchronously, and the progress dialog stays up until one of the callback
        // branches posts hideDialog.
        RetrofitUtil.retrofitClient().updateRusks(loginId, imeiNumber, updateJson).enqueue(new Callback<syncResponse>() {

            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });
                new SampleDialog(getString(R.string.str_retrofit_failure), mContext);
            }

            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {

                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.updateDialogTitle(mContext.getString(R.string.str_updating_data));
                    }
                });

                try {
                    // Retrofit gives a null body for a non-success HTTP status, so the next line
                    // then throws and control lands in the catch block with the generic update
                    // error.
                    syncResponse syncResponse = response.body();

                    // Success is decided by the server's return code, not the HTTP status; on
                    // false the server's own message is shown and the screen stays open so the
                    // user can save again.
                    if (syncResponse.getReturnCode()) {

                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        /* show the web service response message */
                        showSnackbar(view, syncResponse.getStrMessage());
                        // Leaves the screen only once the server accepts the data; the snackbar is
                        // attached to the view passed in from the toolbar click.
                        getActivity().getSupportFragmentManager().popBackStackImmediate();

                    } else {

                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        new SampleDialog(syncResponse.getStrMessage(), mContext);
                    }

                } catch (Exception e) {
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    new SampleDialog(getString(R.string.err_update_data), mContext);
                }
            }
        });
    }


    @Override
    protected void initViews() {

        FragmentRusksBinding rusksBinding = (FragmentRusksBinding) getBinding();

        // Lock the navigation drawer
        mContext = getContext();
        ((DrawerLocker) mContext).setDrawerEnabled(false);

        // Picks the rusk module id, which is then passed with readDb to customerCakeRusk to choose
        // which rows are loaded.
        moduleTypeId = mContext.getResources().getInteger(R.integer.rusks);
        // A no-argument Handler binds to the looper of the thread running initViews, so later
        // posts from the save thread run there instead.
        updateBarHandler = new Handler();

        // Show save button
        showSaveButton();

        ModuleTypeTable moduleTypeTable = new ModuleTypeTable();
        // Clearing first keeps rows from appearing twice if initViews runs again on the same
        // fragment instance.
        arrBrands.clear();
        arrBrands.addAll(moduleTypeTable.customerCakeRusk(readDb, moduleTypeId));

        CakesRusksAdapter rusksAdapter = new CakesRusksAdapter(arrBrands);
        rusksBinding.rvRusks.setAdapter(rusksAdapter);
        rusksBinding.rvRusks.setLayoutManager(new LinearLayoutManager(mContext));
        // Lets the list itself take focus before any of its child rows.
        rusksBinding.rvRusks.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        rusksBinding.rvRusks.setNestedScrollingEnabled(true);
        rusksBinding.rvRusks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hides the soft keyboard on any touch in the list; returning false leaves the
                // event unconsumed, so scrolling and row taps still work.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
        });

    }


    @Override
    protected void onToolbarActionClick(View view) {

        // Posted before the worker starts, so the dialog is shown before updateCustomerRusks posts
        // its retitle to the same queue.
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(mContext, getString(R.string.str_update_data));
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network check runs off the main thread; the JSON is built and the call made
                // only when it passes.
                if (Utility.isNetworkAvailable(mContext)) {

                    RusksUpdate rusksUpdate = new RusksUpdate();
                    SupHeader supHeader = new SupHeader();
                    supHeader.setRouteId(routeId);
                    supHeader.setCustomerId(customerId);
                    supHeader.setShopName(customerName);
                    supHeader.setUpdatedBy(loginId);

                    rusksUpdate.setSupHeader(supHeader);
                    // Serialized right after this, so the JSON reflects the Brand objects as they
                    // stand when save is pressed.
                    rusksUpdate.setBrandList(arrBrands);

                    Gson gson = new Gson();
                    String updateJson = gson.toJson(rusksUpdate);

                    updateCustomerRusks(view, loginId, imeiNumber, updateJson);
                } else {

                    // Without a connection the dialog is hidden here, and the message below is
                    // shown through runOnUiThread, which requires mContext to be a
                    // NavCustomerFeedbackActivity.
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });

                    ((NavCustomerFeedbackActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new SampleDialog(getString(R.string.str_check_internet), mContext);
                        }
                    });
                }
            }
        }).start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rusks;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_rusks);
    }
}

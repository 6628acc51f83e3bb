/*
 * Loads action headers for the current customer from the local database into a scrolling list, and
 * sends them to the server's market-intel update call when the toolbar Save action fires.
 * initViews fills arrActionHeaders and creates updateBarHandler. onToolbarActionClick checks the
 * network on a new thread, wraps the list in an ActionUpdate with a SupHeader of route, customer,
 * shop name and user, serializes it with Gson and passes it to updateCustomerMarketIntel. A
 * progress dialog shown first is hidden on every outcome, and a server success pops the fragment
 * off the back stack. Without a customer id the screen asks to close before loading anything.
 */
package com.zentetro.activity.fragments.customerLevel.supervision;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.adapter.actionPlan.ActionHeader;
import com.zentetro.adapter.actionPlan.ActionPlanAdapter;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.bean.syncBean.ActionUpdate;
import com.zentetro.bean.syncBean.SupHeader;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentCompetitionIntelBinding;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Competition intelligence fragment
 **/
public class CompetitionIntelFragment extends BaseFragment {

    /**
     * Bound to the looper of the thread running initViews. Background code posts all
     * progress-dialog changes through it, so initViews must run before a Save press.
     */
    private Handler updateBarHandler;
    /**
     * initViews replaces this list with the one the query returns instead of refilling it. The
     * adapter and the Save payload both use that returned instance, so the rows' state at Save
     * time is what gets uploaded.
     */
    private List<ActionHeader> arrActionHeaders = new ArrayList<>();

    /**
     * @return : a new instance of this fragment
     */
    public static CompetitionIntelFragment newInstance() {
        return new CompetitionIntelFragment();
    }

    /**
     * @param view             : view for snackbar
     * @param loginId          : login id of the updating user
     * @param deviceImeiNo     : Device IMEI NO
     * @param strMarketIntelli : json string of market intelli(input) to be updated to DB
     */
    private void updateCustomerMarketIntel(final View view, final String loginId, final String deviceImeiNo, final String strMarketIntelli) {
        // Posted through the handler because this method is reached from the worker thread in
        // onToolbarActionClick.
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_market_intel));
            }
        });
        // The ActionUpdate JSON goes to the market-intel endpoint. enqueue is asynchronous, so the
        // outcome arrives in one of the callbacks below.
        Call<syncResponse> call = RetrofitUtil.retrofitClient().updateMarketIntel(loginId, deviceImeiNo, strMarketIntelli);
        call.enqueue(new Callback<syncResponse>() {
            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                // Transport or conversion failure: the dialog is hidden and a generic failure
                // message is shown; no retry is made.
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });
                new SampleDialog(getString(R.string.str_retrofit_failure), context);
            }

            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_market_intel));
                    }
                });
                // A non-2xx reply gives a null body, so getReturnCode throws and the catch block
                // shows the market-intel error message.
                try {
                    syncResponse mResponse = response.body();
                    // A true return code shows the server message in a snackbar and leaves the
                    // screen. A false code keeps the screen open and shows the message in a
                    // dialog.
                    if (mResponse.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        showSnackbar(view, mResponse.getStrMessage());
                        // Removes this fragment immediately, returning the user to the previous
                        // screen.
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                    } else {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        new SampleDialog(mResponse.getStrMessage(), context);
                    }
                } catch (Exception e) {
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    new SampleDialog(getString(R.string.err_update_market_intel), context);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        FragmentCompetitionIntelBinding binding = (FragmentCompetitionIntelBinding) getBinding();
        context = getContext();
        ((DrawerLocker) context).setDrawerEnabled(false);
        // The action module id from resources becomes moduleTypeId for the header query below.
        moduleTypeId = context.getResources().getInteger(R.integer.action);
        showSaveButton();
        updateBarHandler = new Handler();

        ModuleTypeTable moduleTypeTable = new ModuleTypeTable();
        // With no customer id there is nothing to query. popBackStack is queued rather than
        // immediate, and setup stops here, so no adapter is attached. The handler and Save button
        // created above already exist at this point.
        if (customerId == null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        }

        // Clears the previous list just before the query result replaces the reference on the next
        // line.
        arrActionHeaders.clear();
        // The query is keyed by both customerId and moduleTypeId.
        arrActionHeaders = moduleTypeTable.actionHeaders(context, readDb, customerId, moduleTypeId);
        ActionPlanAdapter actionPlanAdapter = new ActionPlanAdapter(context, arrActionHeaders);
        binding.rvCompetitionIntel.setAdapter(actionPlanAdapter);
        binding.rvCompetitionIntel.setLayoutManager(new LinearLayoutManager(context));
        // The list takes focus before its rows' children, so a row's input field does not take
        // focus first.
        binding.rvCompetitionIntel.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.rvCompetitionIntel.setNestedScrollingEnabled(true);

        // Any touch on the list hides the soft keyboard. Returning false lets the RecyclerView
        // still handle scrolling.
        binding.rvCompetitionIntel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    protected void onToolbarActionClick(final View view) {
        // The dialog stays up until the offline branch below or a callback in
        // updateCustomerMarketIntel hides it.
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(context, getString(R.string.str_update_market_intel));
            }
        });
        // The network check and the payload build run off the UI thread. UI work goes through the
        // handler or runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(context)) {
                    // The header uses the inherited routeId, customerId, customerName and loginId,
                    // and the body is the current arrActionHeaders list.
                    ActionUpdate actionUpdate = new ActionUpdate();
                    SupHeader supHead = new SupHeader();
                    supHead.setRouteId(routeId);
                    supHead.setCustomerId(customerId);
                    supHead.setShopName(customerName);
                    supHead.setUpdatedBy(loginId);
                    actionUpdate.setSupHeader(supHead);
                    actionUpdate.setActionList(arrActionHeaders);
                    Gson gson = new Gson();
                    String strActionUpdate = gson.toJson(actionUpdate);
                    updateCustomerMarketIntel(view, loginId, imeiNumber, strActionUpdate);
                } else {
                    // No network: the dialog is hidden and the check-internet message is shown;
                    // nothing is sent.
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
        return R.layout.fragment_competition_intel;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_competition_intel);
    }
}

/*
 * Loads competitor brand rows for the current module type from the local database into a scrolling
 * list, and uploads them to the server when the toolbar Save action fires. initViews fills the
 * shared arrBrands list and creates updateBarHandler, and both must exist before
 * onToolbarActionClick runs. That method checks the network on a new thread, wraps the list with a
 * SupHeader of route, customer, shop name and user, serializes it with Gson and passes the JSON to
 * updateCustomerCompetition. The progress dialog opened at the start is hidden on every outcome,
 * and a server success pops this fragment off the back stack.
 */
package com.zentetro.activity.fragments.customerLevel.supervision;

import android.app.Activity;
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
import com.zentetro.adapter.competition.Brand;
import com.zentetro.adapter.competition.CompetitionRecyclerAdapter;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.bean.syncBean.CompetitionUpdate;
import com.zentetro.bean.syncBean.SupHeader;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentCompetitionBinding;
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
 * Competition
 **/
public class CompetitionFragment extends BaseFragment {
    /**
     * Host context captured in initViews. It is cast to DrawerLocker and to
     * NavCustomerFeedbackActivity, so the host must implement both or the casts throw.
     */
    private Context mContext;
    /**
     * One list instance is shared by the adapter and the upload. initViews refills it in place
     * rather than replacing it, so the Brand objects shown in the rows are the same ones
     * serialized on Save.
     */
    private List<Brand> arrBrands = new ArrayList<>();
    /**
     * Bound to the looper of the thread that runs initViews. Worker-thread code posts every
     * progress-dialog change through it.
     */
    private Handler updateBarHandler;

    /**
     * @return : a new instance of this fragment
     */
    public static CompetitionFragment newInstance() {
        return new CompetitionFragment();
    }

    /**
     * @param view                   : view for snackbar
     * @param loginId                : login id of the updating user
     * @param deviceImeiNo           : Device IMEI NO
     * @param strCustomerCompetition : json string of competition(input) to be updated to DB
     */
    private void updateCustomerCompetition(final View view, final String loginId, final String deviceImeiNo, final String strCustomerCompetition) {
        // Posted rather than called directly because this method runs on the worker thread started
        // in onToolbarActionClick.
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });
        // enqueue sends the request asynchronously, so this method returns at once and the result
        // arrives in one of the two callbacks below.
        Call<syncResponse> call = RetrofitUtil.retrofitClient().updateCompetition(loginId, deviceImeiNo, strCustomerCompetition);
        call.enqueue(new Callback<syncResponse>() {
            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                // Transport or conversion failure: the dialog is hidden and a generic failure
                // message is shown, with nothing retried.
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
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
                    }
                });
                // Retrofit gives a null body for a non-2xx reply, so getReturnCode then throws and
                // the catch block shows the generic update error. Any other exception in this
                // block ends the same way.
                try {
                    syncResponse mResponse = response.body();
                    // The server's return code decides the outcome. On true its message appears in
                    // a snackbar and the screen closes; on false its message appears in a dialog
                    // and the user stays on this screen with the edits intact.
                    if (mResponse.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        showSnackbar(view, mResponse.getStrMessage());
                        // Removes this fragment from the back stack right away, which returns the
                        // user to the previous screen.
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                    } else {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        new SampleDialog(mResponse.getStrMessage(), mContext);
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
        FragmentCompetitionBinding binding = (FragmentCompetitionBinding) getBinding();
        mContext = getContext();
        ((DrawerLocker) mContext).setDrawerEnabled(false);
        // moduleTypeId is inherited from BaseFragment and selects which rows ModuleTypeTable
        // returns; here it is the competition id from resources.
        moduleTypeId = mContext.getResources().getInteger(R.integer.competition);
        updateBarHandler = new Handler();
        showSaveButton();

        ModuleTypeTable moduleTypeTable = new ModuleTypeTable();

        // Clearing before addAll keeps a repeated initViews call from appending a second copy of
        // the rows.
        arrBrands.clear();
        arrBrands.addAll(moduleTypeTable.customerCompetition(readDb, moduleTypeId));
        CompetitionRecyclerAdapter competitionRecyclerAdapter = new CompetitionRecyclerAdapter(mContext, arrBrands);
        binding.rvCompetition.setAdapter(competitionRecyclerAdapter);
        binding.rvCompetition.setLayoutManager(new LinearLayoutManager(mContext));
        // The list takes focus before its rows, so an input field inside a row does not grab focus
        // first.
        binding.rvCompetition.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.rvCompetition.setNestedScrollingEnabled(true);

        // Any touch on the list hides the soft keyboard. Returning false leaves the event
        // unconsumed, so the RecyclerView still scrolls.
        binding.rvCompetition.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    protected void onToolbarActionClick(final View view) {
        // The dialog stays up until a terminal path hides it: the offline branch here, or one of
        // the callbacks in updateCustomerCompetition.
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(mContext, getString(R.string.str_update_data));
            }
        });
        // The network check, the payload build and the request call run off the UI thread. UI work
        // from here goes through updateBarHandler or runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(mContext)) {
                    // routeId, customerId, customerName, loginId and imeiNumber are inherited from
                    // BaseFragment. They go into the header together with the current arrBrands
                    // list as a single JSON string.
                    CompetitionUpdate competitionUpdate = new CompetitionUpdate();
                    SupHeader supHead = new SupHeader();
                    supHead.setRouteId(routeId);
                    supHead.setCustomerId(customerId);
                    supHead.setShopName(customerName);
                    supHead.setUpdatedBy(loginId);
                    competitionUpdate.setSupHeader(supHead);
                    competitionUpdate.setBrandList(arrBrands);
                    Gson gson = new Gson();
                    String strCustomerCompetition = gson.toJson(competitionUpdate);
                    updateCustomerCompetition(view, loginId, imeiNumber, strCustomerCompetition);
                } else {
                    // No network: the dialog is hidden, the check-internet message is shown, and
                    // nothing is sent.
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
        return R.layout.fragment_competition;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_competition);
    }
}

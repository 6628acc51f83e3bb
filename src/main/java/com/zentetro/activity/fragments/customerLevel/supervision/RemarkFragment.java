/*
 * Lets the user type a free-text remark for the current customer and sends it to the server when
 * the toolbar Save action fires. initViews stores the binding, context and updateBarHandler that
 * onToolbarActionClick later needs, so it must run first. That method checks the network on a new
 * thread, then calls updateCustomerRemark with the trimmed text, login id, device IMEI and the
 * inherited customerId. A progress dialog shown at the start is hidden on every outcome, and a
 * server success pops this fragment off the back stack.
 */
package com.zentetro.activity.fragments.customerLevel.supervision;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.databinding.FragmentRemarkBinding;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * supervision activity: remark fragment
 **/

public class RemarkFragment extends BaseFragment {
    /**
     * Kept as a field because the worker thread in onToolbarActionClick reads the remark input
     * through it.
     */
    private FragmentRemarkBinding binding;
    private Context mContext;
    /**
     * Bound to the looper of the thread running initViews. The worker thread and the callbacks
     * post all dialog changes through it.
     */
    private Handler updateBarHandler;

    /**
     * @return : a new instance of this fragment
     */
    public static RemarkFragment newInstance() {
        return new RemarkFragment();
    }

    /**
     * @param view          : view for snackbar
     * @param loginId       : login id of the updating user
     * @param deviceImeiNo  : Device IMEI NO
     * @param remarkText : remark text (input) to be updated to DB
     */
    private void updateCustomerRemark(final View view, final String loginId, final String deviceImeiNo, final String remarkText) {
        // Posted because this method is called from the worker thread started in
        // onToolbarActionClick.
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });
        // The text is sent as plain form data, not JSON, and customerId is passed as a separate
        // argument. enqueue returns at once, and the outcome arrives in the callbacks.
        Call<syncResponse> call = RetrofitUtil.retrofitClient().updateRemark(loginId, customerId, deviceImeiNo, remarkText);
        call.enqueue(new Callback<syncResponse>() {
            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                // Transport failure: the dialog is hidden and a generic failure message is shown,
                // with no retry.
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
                try {
                    // A non-2xx reply yields a null body, so the next line throws and the catch
                    // block shows the generic update error.
                    syncResponse mResponse = response.body();
                    // True: the server message appears in a snackbar and the fragment closes
                    // immediately. False: the message appears in a dialog and the typed remark
                    // stays in place.
                    if (mResponse.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        showSnackbar(view, mResponse.getStrMessage());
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
        binding = (FragmentRemarkBinding) getBinding();
        mContext = getContext();
        ((DrawerLocker) mContext).setDrawerEnabled(false);
        updateBarHandler = new Handler();
        showSaveButton();
    }

    @Override
    protected void onToolbarActionClick(final View view) {
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(mContext, getString(R.string.str_update_data));
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(mContext)) {
                    // The text is read on the worker thread and trimmed, so "  ok  " is sent as
                    // "ok". Nothing checks the length, so an empty field sends an empty string.
                    updateCustomerRemark(view, loginId, imeiNumber, binding.inputRemark.getText().toString().trim());
                } else {
                    // No network: the dialog is hidden, the check-internet message is shown on the
                    // activity's UI thread, and nothing is sent.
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
        return R.layout.fragment_remark;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_remark);
    }
}

/*
 * Checks a mobile number with the server before registration. onSubmit validates the trimmed
 * input, shows a progress dialog, then on a new thread checks connectivity and calls
 * checkCustomerContact, which enqueues the request. A true return code opens
 * CustomerRegistrationActivity for a new customer with the number and closes this screen.
 * Otherwise a server message, generic error or offline notice appears in a dialog. initData must
 * have set the login id, IMEI and Handler before onSubmit, since the request and dialog posts use
 * them.
 */
package com.zentetro.activity.fragments.customerLevel.customerForm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.zentetro.R;
import com.zentetro.base.ObservationApp;
import com.zentetro.base.route_base.BaseToolbarActivity;
import com.zentetro.databinding.ActivityCheckContactAvailableBinding;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckContactAvailableActivity extends BaseToolbarActivity {
    /*
     * Initialize Binding
     * */
    private ActivityCheckContactAvailableBinding binding;

    /**
     * Created in initData on the onCreate thread, so dialog updates posted from the worker thread
     * or from callbacks run on that thread.
     */
    private Handler updateBarHandler;

    private String imeiNumber, loginId;

    // check whether the contact number is available
    private void checkCustomerContact(final String loginId, final String imeiNumber, final String contactNo) {
        // Called from the worker thread started in onSubmit. enqueue makes the request
        // asynchronous, and every outcome posts hideDialog before showing a result or moving on.
        updateBarHandler.post(new Runnable() {
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });

        Call<syncResponse> call = RetrofitUtil.retrofitClient().checkContactAvailable(loginId, imeiNumber, contactNo);
        call.enqueue(new Callback<syncResponse>() {
            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
                    }
                });

                try {
                    syncResponse result = response.body();
                    // True means the number may be used. The registration screen gets isExisting
                    // false and the entered contactNo. This activity finishes, so going back does
                    // not return to it.
                    if (result.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        // contact available
                        Intent checkIntent = new Intent(CheckContactAvailableActivity.this, CustomerRegistrationActivity.class);
                        checkIntent.putExtra("isExisting", false);
                        checkIntent.putExtra("contactNo", contactNo);
                        startActivity(checkIntent);
                        finish();
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    } else {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        // False keeps the user here with the server's message so another number
                        // can be tried.
                        new SampleDialog(result.getStrMessage(), CheckContactAvailableActivity.this);
                    }

                } catch (Exception e) {
                    updateBarHandler.post(new Runnable() {
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });

                    // Also reached when the response body is null, because getReturnCode then
                    // throws.
                    new SampleDialog(getString(R.string.err_update_data), CheckContactAvailableActivity.this);
                }
            }

            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });

                new SampleDialog(getString(R.string.str_retrofit_failure), CheckContactAvailableActivity.this);
            }
        });
    }

    @Override
    protected void onSyncClicked(View view) {
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.str_check_contact);
    }

    // initialize variables
    private void initData() {
        hideSyncIcon(); // to hide sync icon

        // app instance
        ObservationApp tlcApp = ObservationApp.getInstance();
        // Read once from the application singleton at creation and sent with every check.
        imeiNumber = tlcApp.getImeiNumber();
        loginId = tlcApp.getLoginId();
        updateBarHandler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize Binding
        binding = (ActivityCheckContactAvailableBinding) inflateToolbarContent(R.layout.activity_check_contact_available);
        // to initialize variables
        initData();
    }

    // on cancel
    public void onCancel(View view) {
        finish();
        overridePendingTransition(R.anim.anim_slide_out_right, R.anim.anim_slide_in_right);
    }

    public void onSubmit(View view) {
        String contactNo = binding.inputContact.getText().toString().trim();
        String message = "";

        if (contactNo.isEmpty()) {
            message = "Enter Mobile Number";
        } else if (contactNo.length() < 10 || contactNo.length() > 10) {
            message = "Please enter a valid Mobile Number(10 digit)";
        } else {

            // Posted through the Handler before the worker thread starts, so the show is queued
            // ahead of any hide posted by the outcome.
            updateBarHandler.post(new Runnable() {
                public void run() {
                    RetrofitUtil.showDialog(CheckContactAvailableActivity.this, getString(R.string.str_update_data));
                }
            });

            // to update data
            new Thread(new Runnable() {
                public void run() {
                    // Connectivity is checked off the main thread. When offline, the dialog is
                    // hidden, the notice is shown via runOnUiThread, and no request is made.
                    if (Utility.isNetworkAvailable(CheckContactAvailableActivity.this)) {
                        checkCustomerContact(loginId, imeiNumber, contactNo);
                    } else {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        runOnUiThread(new Runnable() {
                            public void run() {
                                new SampleDialog(getString(R.string.str_check_internet), CheckContactAvailableActivity.this);
                            }
                        });
                    }
                }
            }).start();

        }

        // if error found, show it
        if (!message.isEmpty()) {
            // An empty message means validation passed and the request flow has started. Otherwise
            // the toast shows and focus returns to the input.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            binding.inputContact.requestFocus();
        }
    }
}

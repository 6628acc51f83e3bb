/*
 * Shows one customer's shop details, read from the local customer table, and lets the user edit
 * the address fields and send them to the server. initViews fills the form and locks the host's
 * drawer. The first click of onEdit unlocks four fields and the second runs collectUpdateData,
 * which validates and then, on a worker thread, serializes the fields with Gson and calls
 * updateShopDetail. On a successful response the same JSON is written to the local table and this
 * fragment is popped off the back stack. The progress dialog is shown before the worker thread
 * starts and is hidden on the no-network, failure, rejected and exception paths.
 */
package com.zentetro.activity.fragments.customerLevel;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.databinding.FragmentCustomerInfoBinding;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.dbModel.ShopModel;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerInfoFragment extends BaseFragment{
    /**
     * Trimmed form text copied by collectUpdateData; shopDetail reads these fields later on the
     * worker thread.
     */
    private String address, city, state, pincode, contactNo;
    private FragmentCustomerInfoBinding binding;
    private CustomerTable customerTable;
    /**
     * Created in initViews with no Looper argument, so it posts to the looper of the thread that
     * ran initViews. It moves dialog show and hide calls off the worker thread and the network
     * callbacks.
     */
    private Handler updateBarHandler;

    public CustomerInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Checks run in order address, city, state, pincode, and only the first failure shows a toast;
     * that field then gets focus at the end. Example: a non-empty address, city and state with
     * pincode "5600" fails the length check and focuses etPincode. The contact number is collected
     * but never checked, so an empty one is sent as is.
     */
    private void collectUpdateData(final View view) {
        address = binding.etAddress.getText().toString().trim();
        city = binding.etCity.getText().toString().trim();
        state = binding.etState.getText().toString().trim();
        pincode = binding.etPincode.getText().toString().trim();
        contactNo = binding.etCustomerContact.getText().toString().trim();
        //----------Validation-------------
        EditText invalidField;
        if (address.isEmpty()) {
            Toast.makeText(context, "Enter Street", Toast.LENGTH_SHORT).show();
            invalidField = binding.etAddress;
        } else if (city.isEmpty()) {
            Toast.makeText(context, "Enter City", Toast.LENGTH_SHORT).show();
            invalidField = binding.etCity;
        } else if (state.isEmpty()) {
            Toast.makeText(context, "Enter State", Toast.LENGTH_SHORT).show();
            invalidField = binding.etState;
        } else if (pincode.isEmpty() || pincode.length() < 6) {
            Toast.makeText(context, "Enter Pincode", Toast.LENGTH_SHORT).show();
            invalidField = binding.etPincode;
        } else {
            updateBarHandler.post(new Runnable() {
                @Override
                public void run() {
                    RetrofitUtil.showDialog(context, getString(R.string.str_update_data));
                }
            });
            // The network check and the JSON building run off the calling thread, and the Retrofit
            // call is enqueued from this worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (Utility.isNetworkAvailable(context)) {
                        String finalData = new Gson().toJson(shopDetail());
                        updateShopDetail(view, loginId, imeiNumber, customerId, finalData);
                    } else {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        // The no-internet dialog goes through runOnUiThread rather than
                        // updateBarHandler; both reach the activity's main thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new SampleDialog(getString(R.string.str_check_internet), context);
                            }
                        });
                    }
                }
            }).start();
            // The return skips the requestFocus below, because invalidField is assigned only in
            // the failing branches.
            return;
        }
        invalidField.requestFocus();
    }

    public static CustomerInfoFragment newInstance() {
        return new CustomerInfoFragment();
    }

    /**
     * Only the five form fields are set, so the serialized JSON carries just these; other
     * ShopModel properties keep their defaults.
     */
    private ShopModel shopDetail() {
        ShopModel model = new ShopModel();
        model.setAddress(address);
        model.setCity(city);
        model.setState(state);
        model.setPincode(pincode);
        model.setContactNo(contactNo);
        return model;
    }

    /**
     * The view is used only to anchor the snackbar. The IDs come from the caller, which passes the
     * base-class fields loginId, imeiNumber and customerId.
     */
    private void updateShopDetail(final View view, String loginId, String imeiNo, final String customerId, final String finalData) {

        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });

        // Retrofit on Android delivers these callbacks on the main thread by default, which is why
        // SampleDialog is created here directly.
        RetrofitUtil.retrofitClient()
                .updateShopDetail(loginId, imeiNo, customerId, finalData)
                .enqueue(new Callback<syncResponse>() {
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

                    @Override
                    public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {
                        // For an unsuccessful HTTP response body() is null, so
                        // data.getReturnCode() throws and the catch below shows err_update_data.
                        try {
                            syncResponse data = response.body();
                            if (data.getReturnCode()) {
                                updateBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RetrofitUtil.hideDialog();
                                    }
                                });
                                // The local row is updated from the JSON that was sent, not from
                                // the server reply, so it holds exactly what was submitted.
                                ShopModel updatedShop = new Gson().fromJson(finalData, ShopModel.class);
                                customerTable.updateShopDetail(writeDb, customerId, updatedShop);
                                showSnackbar(view, data.getStrMessage());
                                // Popping here returns to the previous entry. The host's
                                // onBackPressed is not called; the screen below,
                                // SupervisionHomeFragment, unlocks the drawer in its onResume.
                                getActivity().getSupportFragmentManager().popBackStackImmediate();
                            } else {
                                updateBarHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RetrofitUtil.hideDialog();
                                    }
                                });
                                new SampleDialog(data.getStrMessage(), context);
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
    protected int getLayoutId() {
        return R.layout.fragment_customer_info;
    }

    @Override
    protected void initViews() {
        binding = (FragmentCustomerInfoBinding) getBinding();
        context = getContext();
        binding.setFragment(this);

        // The host activity must implement DrawerLocker or this cast throws. The drawer stays
        // locked while this screen is shown.
        DrawerLocker locker = (DrawerLocker) context;
        locker.setDrawerEnabled(false);
        hideSyncButton();

        // Both the handler and the table are created here, before any update can run, because the
        // validation path and the callbacks use them.
        updateBarHandler = new Handler();
        customerTable = new CustomerTable();
        ShopModel model = customerTable.customerInformation(readDb, customerId);
        binding.etOwnerName.setText(model.getOwnerName());
        binding.etShopName.setText(model.getShopName());
        // The shop code field shows the record id converted to text.
        binding.etShopCode.setText(String.valueOf(model.getRecId()));
        binding.etRouteName.setText(model.getRouteName());
        binding.etAddress.setText(model.getAddress());
        binding.etCity.setText(model.getCity());
        binding.etState.setText(model.getState());
        binding.etPincode.setText(model.getPincode());
        binding.etCustomerContact.setText(model.getContactNo());
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_nav_customer_info);
    }

    @Override
    protected void onToolbarActionClick(View view) {

    }

    /**
     * The button label acts as the mode. "Edit" unlocks address, city, state and pincode but not
     * the contact field. "Update" submits, and after a failed validation the label stays "Update",
     * so the next click submits again. With a literal pattern, matches acts as an exact
     * comparison.
     */
    public void onEdit(View view) {
        String btnName = binding.btnEdit.getText().toString();
        if(btnName.matches("Edit")) {
            binding.etAddress.setEnabled(true);
            binding.etCity.setEnabled(true);
            binding.etState.setEnabled(true);
            binding.etPincode.setEnabled(true);
            binding.etAddress.setBackgroundResource(R.drawable.et_round_shape);
            binding.etCity.setBackgroundResource(R.drawable.et_round_shape);
            binding.etState.setBackgroundResource(R.drawable.et_round_shape);
            binding.etPincode.setBackgroundResource(R.drawable.et_round_shape);
            binding.btnEdit.setText("Update");
        } else if(btnName.matches("Update")) {
            collectUpdateData(view);
        }
    }
}

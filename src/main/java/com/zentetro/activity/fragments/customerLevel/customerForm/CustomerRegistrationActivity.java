/*
 * Registers a new shop customer, or edits one already stored, and sends the form to the server
 * before saving it locally. onCreate reads the intent extras. initData opens the databases, asks
 * for camera and storage permissions, and fills the depot, route, dealer, state and city spinners
 * from local tables. For an existing customer it then prefills and locks the form. Choosing a
 * depot reloads its routes, choosing a route reloads its dealers, and choosing a state reloads its
 * cities. Submitting runs sync click, confirmation, validation, a location fetch, then a
 * background request; only a successful reply writes the customer table.
 */
package com.zentetro.activity.fragments.customerLevel.customerForm;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.base.ObservationApp;
import com.zentetro.base.route_base.BaseToolbarActivity;
import com.zentetro.base.route_base.RouteBaseActivity;
import com.zentetro.bean.DepotModel;
import com.zentetro.bean.DepotRouteModel;
import com.zentetro.bean.RouteCustomerModel;
import com.zentetro.database.masterTables.CustomerTable;
import com.zentetro.database.masterTables.RouteTable;
import com.zentetro.database.masterTables.StateCityTable;
import com.zentetro.retrofit.loginResponse.dbModel.RouteModel;
import com.zentetro.databinding.ActivityCustomerRegistrationBinding;
import com.zentetro.location.GetLocationActivity;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.dbModel.ShopModel;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * myBitmap, picUri and the permission lists are not declared here, so they are inherited fields.
 * Helpers such as getResizedBitmap and hasPermission are inherited the same way.
 */
public class CustomerRegistrationActivity extends BaseToolbarActivity {
    /**
     * Request code for the camera intent; onActivityResult routes this result to setImage.
     */
    public static final int IMAGE_CAPTURE = 200;
    /**
     * Request code for GetLocationActivity; an OK result carries latitude and longitude extras
     * that start the sync.
     */
    public static final int CURRENT_LOCATION = 1001;
    private ObservationApp appInstance;
    private ActivityCustomerRegistrationBinding binding;
    /**
     * Both handles come from ObservationApp. readDB serves every lookup, and writeDB is used only
     * after the server accepts the data.
     */
    private SQLiteDatabase readDB, writeDB;
    private RouteTable routeTable;
    private CustomerTable customerTable;
    /**
     * Kept as a field, unlike the other adapters, because refreshDealers runs outside
     * spinnerAdapterChange and must notify it.
     */
    private ArrayAdapter<RouteCustomerModel> dealerAdapter;
    /**
     * These five lists back the spinner adapters. They are only ever cleared and refilled in
     * place, so each adapter keeps showing the same list object after notifyDataSetChanged.
     * Assigning a new list here would leave the spinner showing stale rows.
     */
    private List<DepotModel> arrDepots = new ArrayList<>();
    private List<DepotRouteModel> arrDepotRoutes = new ArrayList<>();
    private List<RouteCustomerModel> arrDepotDealers = new ArrayList<>();
    private List<String> arrCities = new ArrayList<>();
    private List<String> arrStates = new ArrayList<>();
    // Company Information
    private String imeiNumber, loginId;
    // Registration Data
    private String imgStrData = "";
    /**
     * depot, route, refId and refName are set by the spinner listeners and refreshDealers.
     * custSelfRef is set only for an existing customer. The remaining fields are copied from the
     * form in collectRegisterData just before validation.
     */
    private String depot, route, refId, refName, custSelfRef, contactNo, shopName, ownerName, address, city, state, pincode, remark;
    // Update Handler
    private Handler updateBarHandler;
    // Customer Registration Check
    private boolean isExisting;
    /**
     * Set only when isExisting is true; for a new customer it stays null and is still passed to
     * the server call.
     */
    private String customerId;
    /**
     * Touching the photo opens a borderless dialog that shows myBitmap fitted to the screen. If no
     * live bitmap exists, it asks the user to capture one first.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (myBitmap != null && !myBitmap.isRecycled()) {
                final Dialog dialog = new Dialog(CustomerRegistrationActivity.this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialog.dismiss();
                    }
                });

                ImageView imageView = new ImageView(CustomerRegistrationActivity.this);
                imageView.setAdjustViewBounds(false);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(myBitmap);

                dialog.addContentView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                dialog.show();
            } else {
                Toast.makeText(CustomerRegistrationActivity.this, "Capture an Image First.", Toast.LENGTH_SHORT).show();
            }
            // Returning false leaves the touch unconsumed, so the view's other handling still
            // runs.
            return false;
        }
    };


    @Override
    protected String getToolbarTitle() {
        return getString(R.string.str_customer_registration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCustomerRegistrationBinding) inflateToolbarContent(R.layout.activity_customer_registration);
        // Check Customer is old or new
        isExisting = getIntent().getBooleanExtra("isExisting", false);
        // An edit needs a customerId to load from the customer table. A new registration needs the
        // contact number, which initData shows in a locked field.
        if (isExisting) {
            customerId = getIntent().getStringExtra("customerId");
        } else {
            contactNo = getIntent().getStringExtra("contactNo");
        }
        // Initialize the screen
        initData();
    }


    /**
     * The order matters here. Both tables must exist before spinnerAdapterChange queries
     * routeTable, and the adapters it installs must exist before selectedCustomerInfo calls
     * getAdapter and selectItem on the spinners.
     */
    private void initData() {
        showSyncIcon();
        appInstance = ObservationApp.getInstance();
        readDB = appInstance.readDB();
        writeDB = appInstance.writeDB();
        // Company Information
        imeiNumber = appInstance.getImeiNumber();
        loginId = appInstance.getLoginId();
        // Update Handler
        updateBarHandler = new Handler();
        // Image Capturing Set Up
        imageCaptureMethod();
        // Route Table Initialization
        routeTable = new RouteTable();
        customerTable = new CustomerTable();
        // Spinner Data
        spinnerAdapterChange();
        // Selecting register customer information
        if (isExisting) {
            selectedCustomerInfo(customerId);
        } else {
            binding.inputContact.setText(contactNo);
            binding.inputContact.setEnabled(false);
            binding.inputContact.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        }
    }

    /**
     * Fills the form from the stored ShopModel. Depot, route, shop name, owner name and contact
     * are locked, while address, city, state, pincode and remark stay editable. The reference
     * block is hidden because the customer's own stored refId is sent instead of a dealer choice.
     */
    private void selectedCustomerInfo(String customerId) {
        ShopModel shopModel = customerTable.customerInformation(readDB, customerId);
        custSelfRef = shopModel.getRefId();
        // The depot listener has not run yet: the customer's depot and its routes are set here.
        RouteModel routeModel = routeTable.getRouteById(readDB, shopModel.getRoute());
        depot = routeModel.getDepotId();
        selectItem(binding.spinnerDepot, routeModel.getDepotName());
        binding.spinnerDepot.setEnabled(false);
        // The spinner shows the customer's depot by name, and its routes are then added to the
        // shared list so that selectItem can find the stored route name.
        arrDepotRoutes.addAll(routeTable.depotRouteList(readDB, depot));
        ((ArrayAdapter<?>) binding.spinnerRoute.getAdapter()).notifyDataSetChanged();
        selectItem(binding.spinnerRoute, shopModel.getRouteName());
        binding.spinnerRoute.setEnabled(false);
        binding.layoutReference.setVisibility(View.GONE);
        binding.inputShopName.setText(shopModel.getShopName());
        binding.inputShopName.setEnabled(false);
        binding.inputShopName.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        binding.inputOwnerName.setText(shopModel.getOwnerName());
        binding.inputOwnerName.setEnabled(false);
        binding.inputOwnerName.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        binding.inputAddress.setText(shopModel.getAddress());
        binding.inputAddress.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        // The state listener has not run yet, so the cities of the stored state are loaded here. A
        // name not in the list gives -1 from indexOf.
        arrCities.addAll(new StateCityTable().cityNames(readDB, shopModel.getState()));
        ((ArrayAdapter<?>) binding.spinnerCity.getAdapter()).notifyDataSetChanged();
        binding.spinnerCity.setSelection(arrCities.indexOf(shopModel.getCity()));
        // Selecting a position of -1 happens when the stored state is not in arrStates.
        binding.spinnerState.setSelection(arrStates.indexOf(shopModel.getState()));
        binding.inputPinCode.setText(shopModel.getPincode());
        binding.inputPinCode.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        binding.inputContact.setText(shopModel.getContactNo());
        binding.inputContact.setEnabled(false);
        binding.inputContact.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        binding.inputRemark.setText(shopModel.getRemark());
        binding.inputRemark.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
    }

    /**
     * Selects the first item whose text equals routeName. If nothing matches, the selection is
     * left unchanged.
     */
    private void selectItem(Spinner spinner, String itemName) {
        // Matching uses each item's toString, so depot and route items are found by name only if
        // their models print that name. With two equal names, the earlier position wins.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(itemName)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Depots and states are loaded once here. Routes, dealers and cities start empty and are
     * filled only by the listeners below or by selectedCustomerInfo. Each listener indexes its
     * backing list directly with the selected position, which works because each adapter wraps
     * that list.
     */
    private void spinnerAdapterChange() {
        StateCityTable table = new StateCityTable();
        arrDepots.addAll(routeTable.getDepots(readDB));
        arrStates.addAll(table.stateNames(readDB));
        final ArrayAdapter<DepotModel> depotAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrDepots);
        depotAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerDepot.setAdapter(depotAdapter);

        final ArrayAdapter<DepotRouteModel> routeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrDepotRoutes);
        routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerRoute.setAdapter(routeAdapter);

        dealerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrDepotDealers);
        dealerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerDepotDealer.setAdapter(dealerAdapter);

        final ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrCities);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCity.setAdapter(cityAdapter);

        ArrayAdapter<String> stateAdapter= new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrStates);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerState.setAdapter(stateAdapter);

        binding.spinnerDepot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Changing depot replaces the whole route list, and the spinner then shows
                // position 0. For that reason the dealers are refreshed for route 0 instead of
                // waiting on the route listener.
                depot = arrDepots.get(i).getDepotId();
                arrDepotRoutes.clear();
                arrDepotRoutes.addAll(routeTable.depotRouteList(readDB, depot));
                routeAdapter.notifyDataSetChanged();
                // For example, switching from one depot to another loads the new depot's routes,
                // then the dealers of its first route, and sets refId to the first dealer.
                refreshDealers(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.spinnerRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                refreshDealers(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.spinnerDepotDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A dealer the user picks replaces the default that refreshDealers assigned from
                // position 0.
                refId = arrDepotDealers.get(i).getCustomerId();
                refName = arrDepotDealers.get(i).getCustomerName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                arrCities.clear();
                // Reuses the table created at the top of this method. The city list is rebuilt
                // from the name of the newly chosen state.
                arrCities.addAll(table.cityNames(readDB, arrStates.get(i)));
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sets the reference to the new route's first dealer and shows it, so a dealer picked under the
     * previous route is never sent with the new route; the spinner may not report a selection it
     * already had. position must be valid in arrDepotRoutes, and depot must already be set.
     */
    private void refreshDealers(int position) {
        // Also sets the route field that customerInfo sends, so route always follows the last
        // selected or defaulted route.
        route = arrDepotRoutes.get(position).getRouteId();
        arrDepotDealers.clear();
        arrDepotDealers.addAll(routeTable.depotRouteDealersList(readDB, depot, route));
        dealerAdapter.notifyDataSetChanged();
        binding.spinnerDepotDealer.setSelection(0);
        refId = arrDepotDealers.get(0).getCustomerId();
        refName = arrDepotDealers.get(0).getCustomerName();
    }

    /**
     * Recycles any earlier photo bitmap and rebuilds the permission lists from scratch. It then
     * asks, under request code 107, only for camera and storage permissions not yet asked for.
     * Below API 23 nothing is requested and permissionsRejected stays empty, so capture is allowed
     * straight away.
     */
    private void imageCaptureMethod() {
        resetBitmap(myBitmap);
        permissionsRejected.clear();
        permissions.clear();
        permissionsToRequest.clear();
        //Add permission for Camera operations
        permissions.add(Manifest.permission.CAMERA);
        // Add permission for reading and storing images
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsToRequest = findUnAskedPermissions(permissions);

        // Request the permissions that are not granted yet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 107);
        }
        // The preview listener is attached here, so tapping the photo works once setup has run.
        binding.imgCaptured.setOnTouchListener(mTouchListener);
    }

    public void onCaptureImage(View view) {
        // permissionsRejected is refilled only in onRequestPermissionsResult. While any requested
        // permission there was refused, the camera is not opened.
        if (permissionsRejected.size() == 0) {
            startActivityForResult(getImageCaptureOption(), IMAGE_CAPTURE);
        } else {
            Toast.makeText(this, "Grant Required Permissions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Recycles only a live bitmap; null or already recycled bitmaps are ignored.
     */
    private void resetBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including the user backing out of the camera or the location
        // screen, shows the generic error toast.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CURRENT_LOCATION:
                    String latitude = data.getStringExtra("latitude");
                    String longitude = data.getStringExtra("longitude");
                    // Both coordinates must be present and non-empty before sync starts. For
                    // example, "12.97" and "77.59" are later sent as "12.97,77.59".
                    if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
                        syncData(latitude, longitude);
                    } else {
                        Toast.makeText(this, getString(R.string.str_error_reading_coordinates), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case IMAGE_CAPTURE:
                    // Sets the image function
                    setImage(data);
                    break;
            }
        } else {
            Toast.makeText(this, getString(R.string.str_error_activity_result), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes one of two paths. If getPickImageResultUri yields a Uri, the full image is loaded from
     * it, rotated, resized and encoded. Otherwise the small bitmap in the intent's "data" extra is
     * used. Any exception or OutOfMemoryError on either path ends with a toast and an empty
     * imgStrData.
     */
    private void setImage(Intent data) {
        try {
            // The earlier image goes first, as its bitmap is recycled below.
            imgStrData = "";
            binding.imgCaptured.setImageDrawable(null);
            Uri uri = getPickImageResultUri(data);
            Bitmap bitmap = null;
            if (uri != null) {
                // The Uri is saved in the shared picUri field before loading, and
                // rotateImageIfRequired reads that same value.
                picUri = uri;
                resetBitmap(myBitmap);
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), picUri);
                    bitmap = RouteBaseActivity.rotateImageIfRequired(bitmap, picUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                myBitmap = getResizedBitmap(bitmap, 700);
                resetBitmap(bitmap);
                // The encoded string is what customerInfo later attaches as the shop image; the
                // displayed bitmap is only a preview.
                imgStrData = encoded64ImageStringFromBitmap(myBitmap);
                binding.imgCaptured.setImageBitmap(myBitmap);
            } else {
                resetBitmap(myBitmap);
                // Get Return Data from Intent
                myBitmap = (Bitmap) data.getExtras().get("data");
                myBitmap = getResizedBitmap(myBitmap, 700);
                imgStrData = encoded64ImageStringFromBitmap(myBitmap);
                binding.imgCaptured.setImageBitmap(myBitmap);
            }
        } catch (OutOfMemoryError | Exception e) {
            Toast.makeText(this, "Try Capturing Image Again", Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissionsList[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionsList, grantResults);
        // 107 is the code used by imageCaptureMethod and by the re-request below; other codes are
        // ignored.
        switch (requestCode) {
            case 107:
                // Each requested permission is checked again with hasPermission rather than by
                // reading grantResults. Each result refills the rejected list.
                permissionsRejected.clear();
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }
                if (permissionsRejected.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only the first rejected permission decides whether the explanation
                        // dialog appears. When it does not appear, the rejected list stays filled
                        // and onCaptureImage keeps showing its toast.
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), 107);
                                        }
                                    });
                            return;
                        }
                    }
                }
                break;
        }
    }

    // Customer Registration Click
    @Override
    protected void onSyncClicked(View v) {
        // Check Internet availability
        if (Utility.isNetworkAvailable(this)) {
            // The network check comes first, so without a connection the image check is never
            // reached.
            if (imgStrData.isEmpty()) {
                Toast.makeText(this, "Please select an Image", Toast.LENGTH_SHORT).show();
            } else {
                registrationConfirmationDialog();
            }
        } else {
            new SampleDialog(getString(R.string.str_check_internet), this);
        }
    }

    /**
     * Cancelling by touch or back is disabled, so the user must pick Yes or No. Only Yes goes on
     * to validation and submission.
     */
    private void registrationConfirmationDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to continue?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        collectRegisterData();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton is called after show, because the dialog's buttons are only available once it
        // has been shown.
        final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setAllCaps(false);
        final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setAllCaps(false);
    }

    /**
     * Copies the form into fields, then tests them in order and stops at the first failure with a
     * toast. Only when every check passes does it launch the location screen, whose result drives
     * the actual sync.
     */
    private void collectRegisterData() {
        shopName = binding.inputShopName.getText().toString().trim();
        ownerName = binding.inputOwnerName.getText().toString().trim();
        address = binding.inputAddress.getText().toString().trim();
        city = binding.spinnerCity.getSelectedItem().toString().trim();
        state = binding.spinnerState.getSelectedItem().toString().trim();
        pincode = binding.inputPinCode.getText().toString().trim();
        contactNo = binding.inputContact.getText().toString().trim();
        remark = binding.inputRemark.getText().toString().trim();

        //check for blank states
        if (shopName.isEmpty()) {
            Toast.makeText(this, "Enter Shop Name", Toast.LENGTH_SHORT).show();
            binding.inputShopName.requestFocus();
        } else if (ownerName.isEmpty()) {
            Toast.makeText(this, "Enter Owner Name", Toast.LENGTH_SHORT).show();
            binding.inputOwnerName.requestFocus();
        } else if (address.isEmpty()) {
            Toast.makeText(this, "Enter Address", Toast.LENGTH_SHORT).show();
            binding.inputAddress.requestFocus();
        } else if (city.isEmpty() || city.equalsIgnoreCase("--Select--")) {
            Toast.makeText(this, "Select City", Toast.LENGTH_SHORT).show();
        } else if (state.isEmpty() || state.equalsIgnoreCase("--Select--")) {
            Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
        } else if (pincode.isEmpty() || pincode.length() < 6) {
            Toast.makeText(this, "Enter Pincode", Toast.LENGTH_SHORT).show();
            binding.inputPinCode.requestFocus();
        } else {
            // Fetch the current location before syncing
            getLocation();
        }
    }

    /**
     * Builds the upload model from the fields. A new customer sends the chosen dealer's refId and
     * refName. An existing customer sends its own stored refId and an empty refName. Coordinates
     * are joined as "latitude,longitude".
     */
    private ShopModel customerInfo(String latitude, String longitude) {
        ShopModel shopModel = new ShopModel();
        shopModel.setDepot(depot);
        shopModel.setRoute(route);
        shopModel.setRefId(!isExisting ? refId : custSelfRef);
        shopModel.setRefName(!isExisting ? refName : "");
        shopModel.setShopName(shopName);
        shopModel.setOwnerName(ownerName);
        shopModel.setAddress(address);
        shopModel.setCity(city);
        shopModel.setState(state);
        shopModel.setPincode(pincode);
        shopModel.setContactNo(contactNo);
        shopModel.setRemark(remark);
        shopModel.setLatLng(latitude + "," + longitude);
        shopModel.setShopImage(imgStrData);
        return shopModel;
    }

    private void getLocation() {
        Intent gpsIntent = new Intent(this, GetLocationActivity.class);
        startActivityForResult(gpsIntent, CURRENT_LOCATION);
    }

    /**
     * Shows the progress dialog on the UI thread, then serializes the model and sends it on a new
     * thread. The network is checked again there, because time passes between the sync click and
     * the location result. On no network, it hides the dialog and shows the connection message.
     */
    private void syncData(final String latitude, final String longitude) {
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(CustomerRegistrationActivity.this, getString(R.string.str_update_data));
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(CustomerRegistrationActivity.this)) {
                    Gson gson = new Gson();
                    // The same JSON string is reused after success to update the local row of an
                    // existing customer, so the local copy matches exactly what was sent.
                    final String shopData = gson.toJson(customerInfo(latitude, longitude));
                    updateCustomerInfo(loginId, imeiNumber, customerId, shopData);
                } else {
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new SampleDialog(getString(R.string.str_check_internet), CustomerRegistrationActivity.this);
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * New and existing customers both go through this one server call; for a new customer
     * customerId is null. The enqueued request runs asynchronously, and exactly one of the two
     * callbacks below handles its outcome.
     */
    private void updateCustomerInfo(final String loginId, String imeiNumber, final String customerId, final String shopData) {
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });
        RetrofitUtil.retrofitClient().updateCustomerInfo(loginId, imeiNumber, customerId, shopData).enqueue(new Callback<syncResponse>() {
            @Override
            public void onFailure(Call<syncResponse> call, Throwable t) {
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });
                new SampleDialog(getString(R.string.str_retrofit_failure), CustomerRegistrationActivity.this);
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
                    // A null body makes the next line throw, which lands in the catch block and
                    // shows the update error.
                    final syncResponse syncResponse = response.body();
                    // Process the result from the retrofit
                    if (syncResponse.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        // An edit writes the sent data over the stored row. A new registration
                        // instead stores the ShopModel returned by the server, so the local row
                        // carries whatever the server assigned.
                        if (isExisting) {
                            ShopModel shopModel = new Gson().fromJson(shopData, ShopModel.class);
                            customerTable.updateCustomerInfo(writeDB, customerId, shopModel);
                        } else {
                            ShopModel shopModel = syncResponse.getShopModel();
                            customerTable.insertOutlet(writeDB, shopModel);
                        }
                        new SampleDialog().showCustomerRegisteredDialog(syncResponse.getStrMessage(), CustomerRegistrationActivity.this);
                    } else {
                        // Hide progress bar
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        // Showing Error Dialog
                        new SampleDialog(syncResponse.getStrMessage(), CustomerRegistrationActivity.this);
                    }
                } catch (Exception exc) {
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    new SampleDialog(getString(R.string.err_update_data), CustomerRegistrationActivity.this);
                }
            }
        });
    }
}

/*
 * Lets a supervisor capture a defect photo, pick an image type from a spinner, fetch the current
 * location and upload the photo as base64 with that location. onCaptureProduct starts the capture
 * intent, and its IMAGE_CAPTURE result goes to setImage, which decodes, resizes, shows and encodes
 * the image into imgStrData. The save action then starts GetLocationActivity, and a
 * CURRENT_LOCATION result with both coordinates runs syncData and then updateCaptureDefectImage on
 * Retrofit. The bitmap, picked URI and permission lists live on the host
 * NavCustomerFeedbackActivity, so this fragment shares them with that activity. Capture is refused
 * while any permission sits in the rejected list.
 */
package com.zentetro.activity.fragments.customerLevel.supervision;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.NavCustomerFeedbackActivity;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.DrawerLocker;
import com.zentetro.base.route_base.RouteBaseActivity;
import com.zentetro.bean.ImageType;
import com.zentetro.bean.syncBean.CapturedImage;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentCaptureImageSupervisionBinding;
import com.zentetro.location.GetLocationActivity;
import com.zentetro.retrofit.RetrofitUtil;
import com.zentetro.retrofit.loginResponse.syncResponse;
import com.zentetro.utils.Utility;
import com.zentetro.utils.ui.SampleDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class CaptureImageSupervisionFragment extends BaseFragment {

    /**
     * Request code for the capture or pick intent; onActivityResult routes on it.
     */
    private static final int IMAGE_CAPTURE = 200;
    /**
     * Request code for the location screen; onActivityResult routes on it.
     */
    private static final int CURRENT_LOCATION = 1001;
    private FragmentCaptureImageSupervisionBinding binding;
    private NavCustomerFeedbackActivity navObj;
    private Handler updateBarHandler;

    /**
     * Id of the image type chosen in the spinner; it stays at the int default 0 until a selection
     * is reported.
     */
    private int moduleOption;
    private List<ImageType> arrImageType = new ArrayList<>();

    /**
     * Base64 form of the current image; empty means no image is ready, and the save action checks
     * exactly that.
     */
    private String imgStrData = "";


    public static CaptureImageSupervisionFragment newInstance() {
        CaptureImageSupervisionFragment fragment = new CaptureImageSupervisionFragment();
        return fragment;
    }

    /**
     * Recycles only a bitmap that exists and is not yet recycled, so it can be called twice on the
     * same bitmap or on null.
     */
    private void resetBitmap(Bitmap myBitmap) {
        if (myBitmap != null && !myBitmap.isRecycled())
            myBitmap.recycle();
    }

    /**
     * Takes the image from a picked content URI when the host finds one, otherwise from the
     * intent's thumbnail, and resizes either with getResizedBitmap at 700. It stores the result on
     * the host, shows it and encodes it into imgStrData.
     */
    private void setImage(Intent data) {
        try {
            // The earlier image goes first, as its bitmap is recycled below.
            imgStrData = "";
            binding.imgCaptured.setImageDrawable(null);

            // A non-null URI from the host means a picked or saved file; null means the camera
            // returned only a thumbnail extra.
            if (((NavCustomerFeedbackActivity) context).getPickImageResultUri(data) != null) {
                navObj.picUri = navObj.getPickImageResultUri(data);

                Bitmap bitmap = null;
                // The previous shared bitmap is freed before the new one is decoded, which is why
                // the view was cleared first.
                resetBitmap(navObj.myBitmap);
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), navObj.picUri);
                    bitmap = RouteBaseActivity.rotateImageIfRequired(bitmap, navObj.picUri);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                navObj.myBitmap = navObj.getResizedBitmap(bitmap, 700);
                // The decoded source bitmap is recycled once the resized bitmap is stored on the
                // host.
                resetBitmap(bitmap);
                imgStrData = navObj.encoded64ImageStringFromBitmap(navObj.myBitmap);
                binding.imgCaptured.setImageBitmap(navObj.myBitmap);

            } else {
                resetBitmap(this.navObj.myBitmap);
                // Reads the thumbnail from the "data" extra; null data or extras throw and end in
                // the retry toast.
                navObj.myBitmap = (Bitmap) data.getExtras().get("data");
                navObj.myBitmap = navObj.getResizedBitmap(navObj.myBitmap, 700);
                imgStrData = navObj.encoded64ImageStringFromBitmap(navObj.myBitmap);
                binding.imgCaptured.setImageBitmap(navObj.myBitmap);
            }

        } catch (OutOfMemoryError | Exception e) {
            Toast.makeText(context, "Try Capturing Image Again", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Starts the location screen from the activity, so its result is delivered to the activity's
     * onActivityResult with CURRENT_LOCATION; the branch below handles it once it reaches this
     * fragment.
     */
    private void getLocation() {
        Intent intent = new Intent(getActivity(), GetLocationActivity.class);
        getActivity().startActivityForResult(intent, CURRENT_LOCATION);
    }

    /**
     * Shows the progress dialog, then on a worker thread checks the network and builds the upload
     * JSON. The coordinate strings are passed through unchanged.
     */
    private void syncData(String latitude, String longitude) {

        updateBarHandler.post(new Runnable() {
            public void run() {
                RetrofitUtil.showDialog(context, getString(R.string.str_update_data));
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(context)) {

                    CapturedImage capturedImage = new CapturedImage();
                    capturedImage.setCustomerId(customerId);
                    // moduleTypeId holds the capture-defect module type set in initViews. moduleOption
                    // comes from the spinner.
                    capturedImage.setModuleType(moduleTypeId);
                    capturedImage.setModuleOption(moduleOption);
                    // The base64 string made by setImage is sent as the remark image.
                    capturedImage.setRemarkImage(imgStrData);
                    capturedImage.setUpdatedBy(loginId);

                    Gson gson = new Gson();
                    String capturedImageJson = gson.toJson(capturedImage);
                    updateCaptureDefectImage(loginId, imeiNumber, capturedImageJson, latitude, longitude);

                } else {
                    updateBarHandler.post(new Runnable() {

                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });

                    ((NavCustomerFeedbackActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //Display Error Dialog when there is no Internet Connection
                            new SampleDialog(getString(R.string.str_check_internet), context);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Same flow as the cakes upload, with the coordinates as extra call arguments. On success it
     * shows the server message as a toast and leaves the screen; no local table is updated.
     */
    private void updateCaptureDefectImage(String userId, String imeiNumber, String capturedImage, String latitude, String longitude) {

        updateBarHandler.post(new Runnable() {
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });

        Call<syncResponse> call = RetrofitUtil.retrofitClient().captureImageDetail(userId, imeiNumber, capturedImage, latitude, longitude);
        call.enqueue(new Callback<syncResponse>() {

            @Override
            public void onFailure(@NonNull Call<syncResponse> call, @NonNull Throwable t) {
                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.hideDialog();
                    }
                });
                //Display error message here
                new SampleDialog((getString(R.string.str_retrofit_failure)), context);
            }

            @Override
            public void onResponse(@NonNull Call<syncResponse> call, @NonNull Response<syncResponse> response) {

                updateBarHandler.post(new Runnable() {
                    public void run() {
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
                    }
                });

                try {
                    // A null body throws on the next line and falls to the catch, which shows the
                    // generic update error.
                    syncResponse syncResponse = response.body();
                    if (syncResponse.getReturnCode()) {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        //Display successful update message here
                        Toast.makeText(context, syncResponse.getStrMessage(), Toast.LENGTH_LONG).show();
                        getActivity().getSupportFragmentManager().popBackStackImmediate();//Return to previous screen


                    } else {
                        updateBarHandler.post(new Runnable() {
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        //Display error message on unsuccessful update
                        new SampleDialog(syncResponse.getStrMessage(), context);
                    }
                } catch (Exception e) {
                    updateBarHandler.post(new Runnable() {
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });
                    //Display error message even if parsing goes wrong
                    new SampleDialog(getString(R.string.err_update_data), context);
                }
            }
        });
    }


    @Override
    protected void initViews() {
        binding = (FragmentCaptureImageSupervisionBinding) getBinding();
        context = getContext();
        binding.setFragment(this);

        // The host must be NavCustomerFeedbackActivity; image and permission state are kept there,
        // not in this fragment.
        navObj = ((NavCustomerFeedbackActivity) context);
        // Frees a bitmap left on the host from earlier, so the touch listener reports no image
        // until a new capture succeeds.
        resetBitmap(navObj.myBitmap);

        ((DrawerLocker) context).setDrawerEnabled(false);//Disable Navigation Drawer
        // The capture-defect module type selects which image types load and is sent with the
        // upload.
        moduleTypeId = context.getResources().getInteger(R.integer.capture_defect_image);
        updateBarHandler = new Handler();

        showSaveButton();

        // Marshmallow permissions
        navObj.permissionsRejected.clear();
        navObj.permissions.clear();
        navObj.permissionsToRequest.clear();

        navObj.permissions.add(Manifest.permission.CAMERA);
        navObj.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        navObj.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //get asked permissions
        navObj.permissionsToRequest = navObj.findUnAskedPermissions(navObj.permissions);
        //we will be always using this request code to request the permission
        int REQUEST_PERMISSIONS = 107;
        //if there are permissions that are not asked yet, we will ask them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && navObj.permissionsToRequest.size() > 0) {
            // Calling the fragment's requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult under code 107.
            requestPermissions(navObj.permissionsToRequest.toArray(new String[navObj.permissionsToRequest.size()]), REQUEST_PERMISSIONS);
        }

        // The adapter wraps arrImageType before it is filled, so the list is cleared and refilled
        // in place and notifyDataSetChanged then updates the spinner.
        ArrayAdapter<ImageType> adapterCI = new ArrayAdapter<ImageType>(context, android.R.layout.simple_spinner_item, arrImageType);
        adapterCI.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCI.setAdapter(adapterCI);

        arrImageType.clear();
        ModuleTypeTable moduleTypeTable = new ModuleTypeTable();
        arrImageType.addAll(moduleTypeTable.imageTypes(readDb, moduleTypeId));
        adapterCI.notifyDataSetChanged();

        binding.spinnerCI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the id of the chosen type rather than its position.
                moduleOption = arrImageType.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.imgCaptured.setOnTouchListener(mTouchListener);
    }

    /**
     * On any touch of the preview, shows the current bitmap full size in a borderless, transparent
     * dialog that closes on outside touch. It returns false, so the event is not consumed.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Both initViews and setImage recycle bitmaps, so a recycled one counts as no image
            // and is never drawn.
            if (navObj.myBitmap != null && !navObj.myBitmap.isRecycled()) {
                Dialog dialog = new Dialog(context);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog1) {
                        dialog.dismiss();
                    }
                });

                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(false);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(navObj.myBitmap);
                dialog.addContentView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.show();
            } else {
                Toast.makeText(context, "Capture an Image First.", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    };

    @Override
    protected void onToolbarActionClick(View view) {
        // Empty data means no capture has succeeded since the last setImage, so the location step
        // is skipped.
        if (imgStrData.isEmpty())
            Toast.makeText(context, "Please select an Image", Toast.LENGTH_SHORT).show();
        else
            getLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed result of either request shows the same error toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_CAPTURE)
                setImage(data);
            else if (requestCode == CURRENT_LOCATION) {
                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");
                // Both coordinates must be present and non-empty before anything is uploaded.
                if (latitude == null || longitude == null || latitude.isEmpty() || longitude.isEmpty()) {
                    Toast.makeText(context, getString(R.string.str_error_reading_coordinates), Toast.LENGTH_SHORT).show();
                } else syncData(latitude, longitude);
            }

        } else
            Toast.makeText(context, getString(R.string.str_error_activity_result), Toast.LENGTH_SHORT).show();
    }


    public void onCaptureProduct(View view) {
        // Capture stays blocked while any permission is in permissionsRejected. In this class that
        // list is cleared in initViews and on each permission result.
        if (navObj.permissionsRejected.size() == 0) {
            // The host builds the capture or pick intent; starting it from the fragment returns
            // the result here with IMAGE_CAPTURE.
            Intent getImage = navObj.getImageCaptureOption();
            startActivityForResult(getImage, IMAGE_CAPTURE);
        } else Toast.makeText(context, "Grant Required Permissions", Toast.LENGTH_SHORT).show();


    }

    // Add this function to handle the Permission response
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Has to match the code used in initViews, or this result is ignored.
        final int REQUEST_PERMISSIONS = 107;
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // Only permissions still missing are added to the rejected list, which each result
                // refills.
                navObj.permissionsRejected.clear();
                // Only the permissions requested this time are rechecked; each one still missing
                // goes into the rejected list.
                for (String perm : navObj.permissionsToRequest) {
                    if (navObj.hasPermission(perm)) {
                        //even if one permission is not granted we will show the dialog

                    } else {
                        navObj.permissionsRejected.add(perm);
                    }
                }
                if (navObj.permissionsRejected.size() > 0) {
                    //Now Showing the dialog and asking for the permission
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The rationale is checked only for the first rejected permission. If it
                        // is false, nothing more is asked and the rejected list stays filled,
                        // which blocks capture until initViews clears it.
                        if (shouldShowRequestPermissionRationale(navObj.permissionsRejected.get(0))) {
                            navObj.showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                // Asks again for only the rejected permissions,
                                                // under the same request code, so the result comes
                                                // back through this method.
                                                requestPermissions(navObj.permissionsRejected.toArray(new String[navObj.permissionsRejected.size()]), REQUEST_PERMISSIONS);
                                            }
                                        }
                                    });
                            // Returning here skips the break, which has the same effect, as
                            // nothing follows the switch.
                            return;
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_capture_image_supervision;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_capture_image);
    }

}

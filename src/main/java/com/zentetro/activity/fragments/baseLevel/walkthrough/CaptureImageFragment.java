/*
 * Lets the user capture or pick one image, choose an image type from a spinner filled from the
 * local module-type table, and upload it with the current coordinates. onCaptureProduct starts the
 * activity's capture intent under IMAGE_CAPTURE. onActivityResult passes that result to setImage,
 * which stores a resized bitmap in the activity's shared myBitmap field and its encoded string in
 * imgStrData. The toolbar action needs a non-empty imgStrData before it starts GetLocationActivity
 * under CURRENT_LOCATION. A result carrying both coordinates runs syncData, which builds a JSON
 * body on a worker thread and enqueues the upload; a successful reply moves on to
 * BrandsAvailableFragment.
 */
package com.zentetro.activity.fragments.baseLevel.walkthrough;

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
import com.zentetro.activity.fragments.baseLevel.NavZoneBaseActivity;
import com.zentetro.base.BaseFragment;
import com.zentetro.base.route_base.RouteBaseActivity;
import com.zentetro.bean.ImageType;
import com.zentetro.bean.syncBean.CapturedImage;
import com.zentetro.database.masterTables.ModuleTypeTable;
import com.zentetro.databinding.FragmentCaptureImageBinding;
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

public class CaptureImageFragment extends BaseFragment {

    /**
     * The two request codes must differ, because onActivityResult tells a location result (1001)
     * from an image result (200) only by this value.
     */
    private static final int CURRENT_LOCATION = 1001;
    private static final int IMAGE_CAPTURE = 200;
    private FragmentCaptureImageBinding binding;
    /**
     * Created in initViews with no Looper argument, so it is bound to the thread that runs
     * initViews. Dialog calls posted from the worker thread and from the Retrofit callback run on
     * that thread.
     */
    private Handler updateBarHandler;
    /**
     * The spinner adapter holds this same list instance. It is cleared and refilled, never
     * reassigned, so the adapter keeps seeing its contents.
     */
    private List<ImageType> arrImageType = new ArrayList<>();
    /**
     * Id of the selected ImageType, set from the spinner. It stays 0 until onItemSelected first
     * fires.
     */
    private int moduleOption;
    /**
     * An empty string means no image is ready. onToolbarActionClick checks this before it asks for
     * a location, and syncData sends the value as the remark image.
     */
    private String imgStrData = "";
    /**
     * The hosting activity, cast once in initViews. It owns the bitmap and the permission lists
     * that this fragment reads and changes.
     */
    private NavZoneBaseActivity navObj;


    /**
     * Started on the hosting activity with CURRENT_LOCATION, so the coordinates come back through
     * the CURRENT_LOCATION branch of onActivityResult.
     */
    private void getLocation() {
        Intent intent = new Intent(getActivity(), GetLocationActivity.class);
        getActivity().startActivityForResult(intent, CURRENT_LOCATION);
    }

    public CaptureImageFragment() {
    }


    public static CaptureImageFragment newInstance() {
        return new CaptureImageFragment();
    }

    /**
     * Recycles only a bitmap that is non-null and not yet recycled, so it does nothing on null or
     * on a second call for the same bitmap.
     */
    private void resetBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Takes the image from the picked URI when there is one, otherwise from the "data" extra. Both
     * paths resize to 700 and re-encode. On any failure, including running out of memory, a toast
     * is shown and no earlier image is left to show or send.
     */
    private void setImage(Intent data) {

        try {
            // The earlier image goes first, as its bitmap is recycled below.
            imgStrData = "";
            binding.imgCaptured.setImageDrawable(null);
            // context and navObj are the same activity after initViews. A non-null picked URI
            // selects the decode-from-URI path.
            if (((NavZoneBaseActivity) context).getPickImageResultUri(data) != null) {
                navObj.picUri = navObj.getPickImageResultUri(data);
                Bitmap bmp = null;
                // The previous bitmap is recycled before the new one is decoded, so both are not
                // held in memory together.
                resetBitmap(navObj.myBitmap);
                try {
                    bmp = MediaStore.Images.Media.getBitmap(context.getContentResolver(), navObj.picUri);
                    bmp = RouteBaseActivity.rotateImageIfRequired(bmp, navObj.picUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The width/height argument 700 goes to getResizedBitmap. The decoded bmp is
                // recycled on the next line once the result has been stored in myBitmap.
                navObj.myBitmap = navObj.getResizedBitmap(bmp, 700);
                resetBitmap(bmp);
                imgStrData = navObj.encoded64ImageStringFromBitmap(navObj.myBitmap);
                binding.imgCaptured.setImageBitmap(navObj.myBitmap);
            } else {
                // No picked URI: use the bitmap passed in the result extras
                resetBitmap(navObj.myBitmap);
                // If the result has no extras, this throws a NullPointerException. The outer catch
                // turns it into the retry toast.
                navObj.myBitmap = (Bitmap) data.getExtras().get("data");

                navObj.myBitmap = navObj.getResizedBitmap(navObj.myBitmap, 700);
                imgStrData = navObj.encoded64ImageStringFromBitmap(navObj.myBitmap);
                binding.imgCaptured.setImageBitmap(navObj.myBitmap);
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            Toast.makeText(context, "Try Capturing Image Again", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "Try Capturing Image Again", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the progress dialog through the handler, then checks the network and builds the body
     * on a new thread. On success it calls updateCaptureDefectImage from that worker thread, and
     * that method enqueues the request.
     */
    private void syncData(final String strLatitude, final String strLongitude) {
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.showDialog(context, getString(R.string.str_update_data));
            }
        });

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (Utility.isNetworkAvailable(context)) {
                    CapturedImage capturedImage = new CapturedImage();
                    // customerId, loginId and imeiNumber are not declared in this class; their
                    // values are taken as they are when this runs.
                    capturedImage.setCustomerId(customerId);
                    // moduleTypeId is the module id read from resources in initViews; moduleOption is
                    // the spinner choice.
                    capturedImage.setModuleType(moduleTypeId);
                    capturedImage.setModuleOption(moduleOption);
                    capturedImage.setRemarkImage(imgStrData);
                    capturedImage.setUpdatedBy(loginId);

                    Gson gson = new Gson();
                    String body = gson.toJson(capturedImage);

                    updateCaptureDefectImage(loginId, imeiNumber,
                            body, strLatitude, strLongitude);
                } else {
                    // With no network, the progress dialog is hidden and the no-internet dialog is
                    // shown on the UI thread, because this code runs on the worker thread.
                    updateBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            RetrofitUtil.hideDialog();
                        }
                    });

                    ((NavZoneBaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new SampleDialog(getString(R.string.str_check_internet), context);
                        }
                    });
                }
            }
        });
        t.start();
    }

    /**
     * Renames the progress dialog and enqueues the upload. Retrofit on Android delivers onResponse
     * and onFailure on the main thread, so both callbacks can build dialogs and toasts directly.
     */
    private void updateCaptureDefectImage(String strLoginId, String strIMEI,
                                          String body, String strLatitude,
                                          String strLongitude) {
        updateBarHandler.post(new Runnable() {
            @Override
            public void run() {
                RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
            }
        });

        Call<syncResponse> call = RetrofitUtil.retrofitClient().
                captureImageDetail(strLoginId, strIMEI, body, strLatitude, strLongitude);
        call.enqueue(new Callback<syncResponse>() {
            @Override
            public void onResponse(Call<syncResponse> call, Response<syncResponse> response) {
                updateBarHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RetrofitUtil.updateDialogTitle(getString(R.string.str_updating_data));
                    }
                });
                try {
                    // body() is null for a non-2xx reply. getReturnCode then throws, and the catch
                    // shows err_update_data after hiding the dialog.
                    syncResponse updateDataResponse = response.body();

                    if (updateDataResponse.getReturnCode()) {

                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });

                        Toast.makeText(context, updateDataResponse.getStrMessage(), Toast.LENGTH_LONG).show();
                        // Only a true return code leaves this screen. A false code keeps the image
                        // and shows the server message, so the user can retry.
                        replaceFragmentInBaseFrame(BrandsAvailableFragment.newInstance());

                    } else {
                        updateBarHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                RetrofitUtil.hideDialog();
                            }
                        });
                        new SampleDialog(updateDataResponse.getStrMessage(), context);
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
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_capture_image;
    }

    @Override
    protected void initViews() {
        // The binding must be set before any view or listener below uses it.
        binding = (FragmentCaptureImageBinding) getBinding();
        context = getContext();

        binding.setFragment(this);
        navObj = (NavZoneBaseActivity) context;
        // myBitmap lives on the activity and can still hold an earlier screen's image; it is
        // recycled here. The touch preview then finds it recycled and asks for a new capture.
        resetBitmap(navObj.myBitmap);

        // The same module id selects the spinner rows from ModuleTypeTable and is sent as the
        // module type in the upload.
        moduleTypeId = context.getResources().getInteger(R.integer.capture_defect_image);
        updateBarHandler = new Handler();
        showSaveButton();

        //ask permissions
        navObj.permissionsRejected.clear();
        navObj.permissions.clear();
        navObj.permissionsToRequest.clear();

        navObj.permissions.add(Manifest.permission.CAMERA);
        navObj.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        navObj.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // permissionsToRequest is replaced by what findUnAskedPermissions returns for these three
        // permissions. onRequestPermissionsResult later checks only that list.
        navObj.permissionsToRequest = navObj.findUnAskedPermissions(navObj.permissions);

        // Runtime permission requests exist only from API 23 (M). Below that, nothing is requested
        // and permissionsRejected stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (navObj.permissionsToRequest.size() > 0) {
                // Request code 107 must match the case in onRequestPermissionsResult.
                requestPermissions(navObj.permissionsToRequest.toArray(
                        new String[navObj.permissionsToRequest.size()]), 107);
            }
        }

        //Show Spinner
        final ArrayAdapter<ImageType> spinnerAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, arrImageType);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCI.setAdapter(spinnerAdapter);

        // The list is filled after the adapter is attached. notifyDataSetChanged is needed so the
        // spinner shows the new rows.
        arrImageType.clear();
        arrImageType.addAll(new ModuleTypeTable().imageTypes(readDb, moduleTypeId));
        spinnerAdapter.notifyDataSetChanged();

        binding.spinnerCI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes arrImageType directly, because the adapter was built on this
                // list.
                moduleOption = arrImageType.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Any touch on the captured image opens the full-size preview dialog.
        binding.imgCaptured.setOnTouchListener(mTouchListener);

    }

    @Override
    protected String getTitle() {
        return getString(R.string.str_capture_image);
    }


    @Override
    protected void onToolbarActionClick(View v) {

        // Saving is refused until setImage has produced an encoded image.
        if (imgStrData.isEmpty()) {
            Toast.makeText(context, "Please select an Image", Toast.LENGTH_SHORT).show();
        } else {
            getLocation();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled capture or a cancelled location
        // lookup, shows the same error toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_CAPTURE) {
                setImage(data);

            } else if (requestCode == CURRENT_LOCATION) {
                final String strLatitude = data.getStringExtra("latitude");
                final String strLongitude = data.getStringExtra("longitude");
                // Both coordinates must be present and non-empty, or no upload is started.
                if ((strLatitude == null) || (strLongitude == null) || (strLatitude.isEmpty()) || (strLongitude.isEmpty())) {
                    Toast.makeText(context, getString(R.string.str_error_reading_coordinates), Toast.LENGTH_SHORT).show();
                    return;
                }
                syncData(strLatitude, strLongitude);
            }
        } else {
            Toast.makeText(context, getString(R.string.str_error_activity_result), Toast.LENGTH_SHORT).show();
        }
    }


    public void onCaptureProduct(View view) {
        // Capture is blocked while any permission remains in the shared rejected list, which
        // initViews clears and onRequestPermissionsResult refills.
        if (navObj.permissionsRejected.size() == 0) {
            getActivity().startActivityForResult(navObj.getImageCaptureOption(), IMAGE_CAPTURE);
        } else {
            Toast.makeText(context, "Grant Required Permissions",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //noinspection SwitchIntDef
        switch (requestCode) {
            case 107:
                // Only the permissions asked for in initViews are checked, each through the
                // activity. Each result replaces the rejected list, so one granted on a retry
                // no longer blocks capture.
                navObj.permissionsRejected.clear();
                for (String perms : navObj.permissionsToRequest) {
                    if (!navObj.hasPermission(perms)) {
                        navObj.permissionsRejected.add(perms);
                    }
                }
                if (navObj.permissionsRejected.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only the first rejected permission decides whether to explain. When
                        // shouldShowRequestPermissionRationale returns false, no prompt appears
                        // and capture stays blocked.
                        if (shouldShowRequestPermissionRationale(navObj.permissionsRejected.get(0))) {
                            navObj.showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @TargetApi(Build.VERSION_CODES.M)
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                // Only the still-rejected permissions are asked
                                                // again, with the same code 107, so their result
                                                // comes back into this case.
                                                requestPermissions(navObj.permissionsRejected.toArray(
                                                        new String[navObj.permissionsRejected.size()]), 107);
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows myBitmap scaled to fit in a borderless, transparent dialog that closes on back or an
     * outside touch. It returns false, so the event is not consumed.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (((navObj.myBitmap != null)) && (!navObj.myBitmap.isRecycled())) {
                final Dialog dialog = new Dialog(context);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        dialog.dismiss();
                    }
                });
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(false);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(navObj.myBitmap);
                dialog.addContentView(imageView, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.show();
            } else {
                Toast.makeText(context, "Capture an Image First.", Toast.LENGTH_SHORT).show();
            }

            return false;
        }
    };

    /**
     * Moves on to BrandsAvailableFragment without uploading anything.
     */
    public void onSkip(View view) {
        replaceFragmentInBaseFrame(BrandsAvailableFragment.newInstance());
    }

}

package com.zentetro.base.route_base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;
import com.zentetro.base.ObservationApp;
import com.zentetro.database.masterTables.RouteTable;
import com.zentetro.databinding.ActivityRouteBaseBinding;
import com.zentetro.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Base of the drawer screens: puts the screen's layout into activity_route_base, reads the stored
 * session, and holds the photo and permission helpers the capture screens use.
 */
public class RouteBaseActivity extends AppCompatActivity {

    public Bitmap myBitmap;
    public Uri picUri;
    public ArrayList<String> permissions = new ArrayList<>();
    public ArrayList<String> permissionsToRequest = new ArrayList<>();
    public ArrayList<String> permissionsRejected = new ArrayList<>();

    /**
     * Sets activity_route_base as content and inflates layoutId into its container.
     */
    protected ViewDataBinding inflateLayoutContainer(int layoutId) {
        ActivityRouteBaseBinding baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_route_base);
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, baseBinding.frameContainer, false);
        baseBinding.frameContainer.addView(binding.getRoot());
        return binding;
    }

    public String getZone() {
        return Utility.readPreference(this, "user_login_zone");
    }

    public String getLoginId() {
        return Utility.readPreference(this, "user_login_id");
    }

    /**
     * The depot of the route chosen on the customer list, from the route table.
     */
    public String getDepotName() {
        ObservationApp app = ObservationApp.getInstance();
        return new RouteTable().getRouteById(app.readDB(), app.getRouteId()).getDepotName();
    }

    public String getRouteName() {
        return ObservationApp.getInstance().getRouteName();
    }

    public String getCashierName() {
        return ObservationApp.getInstance().getCashierName();
    }

    public ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<>();
        for (String permission : wanted) {
            if (!hasPermission(permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create().show();
    }

    /**
     * A chooser for the camera, which returns its picture in the "data" extra, with the gallery
     * offered too, which returns a content URI.
     */
    public Intent getImageCaptureOption() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        Intent chooser = Intent.createChooser(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "Select Image");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{galleryIntent});
        return chooser;
    }

    /**
     * The URI of a picked image, or null when the result carries the camera's bitmap instead.
     */
    public Uri getPickImageResultUri(Intent data) {
        return data == null ? null : data.getData();
    }

    /**
     * Scales the image so its longer side is maxSize, keeping the aspect ratio. Always returns a
     * new bitmap, so the caller may recycle the one it passed in.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.max(1, (int) (width / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, (int) (height * ratio));
        }
        Bitmap resized = Bitmap.createScaledBitmap(image, width, height, true);
        return resized == image ? image.copy(image.getConfig(), false) : resized;
    }

    public String encoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Turns the image upright as its EXIF orientation says; the original is recycled when a
     * rotated copy is made. Below API 24 only file URIs can be read.
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {
        ExifInterface exif;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Reading through the content resolver covers gallery URIs as well as files.
            try (InputStream input = ObservationApp.getInstance().getContentResolver().openInputStream(selectedImage)) {
                exif = new ExifInterface(input);
            }
        } else {
            exif = new ExifInterface(selectedImage.getPath());
        }
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return img;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotated;
    }
}

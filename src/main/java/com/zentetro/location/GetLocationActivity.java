/*
 * Obtains one location fix and ends itself, returning the coordinates to its caller. onCreate
 * shows a progress bar and either asks for fine location permission or goes straight to
 * requestLocation. requestLocation returns a cached GPS or network fix at once, or registers a
 * single listener with every enabled provider. Every exit path, including denial, no provider and
 * the first fix, goes through finishWithLocation. That method unregisters the listener, sets the
 * result and finishes. onDestroy unregisters again for the case where the activity closes before
 * any fix.
 */
package com.zentetro.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zentetro.R;
import com.zentetro.databinding.ActivityGetLocationBinding;

import java.util.List;

/**
 * Started for a result: returns the device's current location as the string extras "latitude"
 * and "longitude" with RESULT_OK, or RESULT_CANCELED when permission or a location is missing.
 */
public class GetLocationActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult checks to recognise the answer to its own
     * permission request.
     */
    private static final int LOCATION_PERMISSION = 1002;
    private LocationManager locationManager;

    /**
     * One shared instance is used for every provider, so a single removeUpdates call drops all
     * registrations, and whichever provider reports first ends the activity.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            finishWithLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGetLocationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_get_location);
        binding.pBar.setVisibility(View.VISIBLE);
        // Assigned before the permission branch, because even the denial path reaches
        // finishWithLocation, which calls removeUpdates on this manager.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only ACCESS_FINE_LOCATION is checked and requested. Without it, the activity waits for
        // the permission answer before looking for any location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // yields RESULT_CANCELED.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                finishWithLocation(null);
            }
        }
    }

    /**
     * Uses the last known GPS or network fix when there is one; otherwise waits for the first fix
     * from any enabled provider.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // A disabled provider is skipped without reading its cache, so a stale fix from a
            // provider that is now off is not returned. GPS is tried before network.
            Location last = locationManager.isProviderEnabled(provider) ? locationManager.getLastKnownLocation(provider) : null;
            if (last != null) {
                finishWithLocation(last);
                return;
            }
        }
        List<String> providers = locationManager.getProviders(true);
        // The passive provider only relays fixes that other requests produce, so waiting on it
        // alone might never end. If it was the only enabled provider, the list becomes empty and
        // the result is canceled.
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            finishWithLocation(null);
            return;
        }
        for (String provider : providers) {
            // A minimum time of 0 and a minimum distance of 0 let the very first update through.
            // That update calls finishWithLocation, which removes the listener from every
            // provider.
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        }
    }

    private void finishWithLocation(Location location) {
        // Unregistering first keeps a fix that arrives later from another provider from calling
        // this method again after finish.
        locationManager.removeUpdates(locationListener);
        if (location == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            // Coordinates are sent as decimal strings, for example 12.5 becomes "12.5", so the
            // caller must parse them back into numbers.
            result.putExtra("latitude", String.valueOf(location.getLatitude()));
            result.putExtra("longitude", String.valueOf(location.getLongitude()));
            setResult(RESULT_OK, result);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving before a fix arrives, such as back navigation. In that case the result
        // stays at the default RESULT_CANCELED.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }
}

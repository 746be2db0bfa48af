// Stand-in for AMap's AMapLocationClient (com.amap.api.location.AMapLocationClient): hands on to the framework's LocationManager and Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * startLocation reports, on the main thread, the last known fix of the enabled GPS and network providers (in the order the
 * option's gpsFirst gives) and then each update every interval ms, until stopLocation. Without a fix within httpTimeOut ms
 * it reports errorCode 13; without the fine location permission errorCode 12; for a mock provider's fix, while the option
 * refuses mocks, errorCode 15. The address comes from the Geocoder.
 */
public class AMapLocationClient {
    private static Geocoder geocoder;
    private static Context geocoderContext;
    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::onFix;
    private final Runnable timeout = () -> report(new AMapLocation(13));
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private int notificationId;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Test hook: the Geocoder that names the fixes of this application (give it addresses with shadowOf(...).setFromLocation). */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context application = context.getApplicationContext();
        if (geocoderContext != application) {
            geocoder = new Geocoder(application);
            geocoderContext = application;
        }
        return geocoder;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onLocationChanged(new AMapLocation(12));
                }
            });
            return;
        }
        started = true;
        String[] providers = option.isGpsFirst()
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        Location last = null;
        for (String provider : providers) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
                if (last == null) {
                    last = locationManager.getLastKnownLocation(provider);
                }
            }
        }
        handler.postDelayed(timeout, option.getHttpTimeOut());
        if (last != null) {
            Location fix = last;
            handler.post(() -> onFix(fix));
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(timeout);
        locationManager.removeUpdates(updates);
    }

    /** Shows the notification of location running in the background. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        // This only posts the notification. AMap's client also runs its location service in the
        // foreground with this notification.
        context.getSystemService(NotificationManager.class).notify(notificationId, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId != 0) {
            context.getSystemService(NotificationManager.class).cancel(notificationId);
            notificationId = 0;
        }
    }

    public void onDestroy() {
        stopLocation();
        disableBackgroundLocation(true);
    }

    private void onFix(Location location) {
        handler.removeCallbacks(timeout);
        if (location.isMock() && !option.isMockEnable()) {
            report(new AMapLocation(15));
            return;
        }
        AMapLocation result = new AMapLocation(location);
        result.setAddress(addressOf(location));
        report(result);
    }

    private void report(AMapLocation location) {
        if (started && listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private String addressOf(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> found = getGeocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return "";
            }
            Address address = found.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                text.append(address.getAddressLine(i));
            }
            return text.toString();
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}

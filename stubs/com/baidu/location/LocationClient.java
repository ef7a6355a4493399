/*
 * Stand-in for the Baidu location SDK (not served): start() hands the registered listeners the
 * device's last known fix from Android's LocationManager (GPS, else network), with the address
 * text from android.location.Geocoder when it has one. No fix, no callback.
 */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this(context);
        setLocOption(option);
    }

    public void setLocOption(LocationClientOption option) { if (option != null) this.option = option; }
    public LocationClientOption getLocOption() { return option; }
    public void registerLocationListener(BDLocationListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }
    public void unRegisterLocationListener(BDLocationListener listener) { listeners.remove(listener); }
    public boolean isStarted() { return started; }
    public void stop() { started = false; }

    /**
     * Delivers at most one fix per start and ignores scanSpan, whereas the SDK's client keeps
     * locating every scanSpan milliseconds until stop().
     */
    public void start() {
        started = true;
        final BDLocation fix = lastFix();
        if (fix == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    @SuppressLint("MissingPermission")
    private BDLocation lastFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location loc = null;
        try {
            loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null) loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
        if (loc == null) return null;
        BDLocation out = new BDLocation();
        // Coordinates pass on as Android gives them (WGS84); the SDK converts fixes to the
        // coordinate type set in the option.
        out.setLatitude(loc.getLatitude());
        out.setLongitude(loc.getLongitude());
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) out.setAddrStr(list.get(0).getAddressLine(0));
            } catch (Exception ignored) {
                // no address text
            }
        }
        return out;
    }
}

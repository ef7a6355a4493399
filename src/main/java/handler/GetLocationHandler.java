/*
 * Bridge handler that answers getLocation from cached fixes only. It requests no fresh update; it
 * picks the newest last-known fix across the enabled providers and returns that fix's latitude,
 * longitude and accuracy.
 */
package handler;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call getLocation.
 */
public class GetLocationHandler extends AbstractBridgeHandler<Object, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        // Either fine or coarse permission is enough. Only when both are denied does the call fail
        // with 1003, before the LocationManager is touched.
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.respond(response.onFail("1003", "无权限"));
            return;
        }
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            // getProviders(true) lists enabled providers only. The loop keeps the fix with the
            // latest timestamp: a gps fix at 1000 and a network fix at 1500 yield the network fix.
            for (String provider : lm.getProviders(true)) {
                @SuppressWarnings("MissingPermission")
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        // A missing service, no enabled provider and no cached fix all end here with code 1006.
        if (best == null) {
            callback.respond(response.onFail("1006", "未获取到位置"));
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("latitude", best.getLatitude());
        result.put("longitude", best.getLongitude());
        result.put("accuracy", best.getAccuracy());
        callback.respond(response.onSuccess(result));
    }

    @Override
    public String getName() {
        return "getLocation";
    }
}

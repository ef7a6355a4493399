/*
 * Callback pair for one location request: coordinates on success, or the failure cause.
 */
package com.brivitro.framework.zmas.window.api.location;

public interface GPSListener {

//定位成功

    void onObtainedGPS(double latitude, double longitude);

//定位失败

    void onFail(Throwable throwable);
}

/*
 * Asks the Baidu location library for a single high-accuracy fix and hands the result to a
 * GPSListener on the main thread. Each call builds its own LocationClient, configures it,
 * registers a listener that unregisters itself after the first result, then starts the client. If
 * registering the newer listener type throws, the older BDLocationListener interface is used
 * instead.
 */
package com.brivitro.framework.zmas.window.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brivitro.framework.zmas.window.ZMASWindow;

public class GPSManager {

    private final static GPSManager instance = new GPSManager();

    public static GPSManager getInstance() {
        return instance;
    }

    /**
     * Bound to the main looper, so GPSListener callbacks run on the main thread whichever thread
     * the library reports from.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());


    private GPSManager(){

    }

    /**
     * 百度 api 获取当前定位坐标
     * @param context
     * @param gpsListener
     */
    public void call(Context context, GPSListener gpsListener) {
        // The application context is passed rather than the caller's context. Because each call
        // gets a new client, overlapping calls run independently.
        LocationClient locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //获取一次定位
        try {
            // setOnceLocation may be missing in some library versions. The Throwable catch logs
            // and carries on, so the request still runs, just without this option.
            locationClientOption.setOnceLocation(true);
        } catch (Throwable e) {
            ZMASWindow.logger.error("百度定位版本兼容异常");
        }
        locationClientOption.setCoorType("bd09ll");
        //获取详细地址信息
        locationClientOption.setIsNeedAddress(true);

        locationClient.setLocOption(locationClientOption);
        // Catching Throwable rather than Exception means errors raised while loading or
        // registering the newer listener type also lead to the fallback below.
        try {
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (gpsListener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null location becomes onFail with a generic exception; a
                                // non-null one is passed on as latitude and longitude without
                                // further checks.
                                if (bdLocation != null) {
                                    gpsListener.onObtainedGPS(bdLocation.getLatitude(), bdLocation.getLongitude());
                                } else {
                                    gpsListener.onFail(new Exception("定位异常"));
                                }
                            }
                        });
                    }
                    //定位完毕后只取一次位置
                    locationClient.unRegisterLocationListener(this);
                }
            });
        } catch (Throwable e) {
            ZMASWindow.logger.error("百度定位版本兼容异常，切换老版本api调用");
            // Unlike the branch above, this listener also stops the client after the first result.
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (gpsListener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bdLocation != null) {
                                    gpsListener.onObtainedGPS(bdLocation.getLatitude(), bdLocation.getLongitude());
                                } else {
                                    gpsListener.onFail(new Exception("定位异常"));
                                }
                            }
                        });
                    }
                    //定位完毕后只取一次位置
                    locationClient.unRegisterLocationListener(this);
                    locationClient.stop();
                }
            });
        }
        // Started only after a listener is registered, so the first result has a receiver.
        locationClient.start();
    }

}

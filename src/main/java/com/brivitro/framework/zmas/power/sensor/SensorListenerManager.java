/*
 * Detects shakes from the accelerometer and passes them to registered SensorListener callbacks.
 * registerListener attaches a SensorEventCallback on API 24 and later or the deprecated
 * android.hardware.SensorListener below that; both route readings to onSensor. onSensor fires
 * every listener when x or y acceleration exceeds 15 and more than 3000 ms have passed since the
 * last firing. addListener and removeListener only edit the list, so readings arrive only between
 * registerListener and unregisterListener.
 */
package com.brivitro.framework.zmas.power.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventCallback;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.brivitro.framework.zmas.app.ApplicationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SensorListenerManager {
    private static SensorListenerManager mInstance;
    /**
     * Copy-on-write, so listeners can be added or removed while onSensor iterates over a snapshot.
     */
    private final List<SensorListener> sensorListeners;
    /**
     * Compared with the absolute x and y values in m/s²; gravity alone is about 9.8, so a resting
     * device stays below it.
     */
    private final int SPEED_SHRESHOLD = 15;
    /**
     * Milliseconds, matched against differences of System.currentTimeMillis.
     */
    private final int UPDATE_INTERVAL_TIME = 3000;
    private SensorManager mSensorManager;
    @RequiresApi(api = Build.VERSION_CODES.N)
    private final SensorEventCallback sensorEventCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SensorEventCallback() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                onSensor(event.values);
            }
        }
    } : null;

    /**
     * Example: lastUpdateTime starts at 0, so the first reading with x = -16 fires; a second one
     * 2000 ms later is ignored and one 3500 ms later fires. z is never checked.
     */
    private void onSensor(float[] values) {
        float x = values[0];
        float y = values[1];
        if ((Math.abs(x) > SPEED_SHRESHOLD || Math.abs(y) > SPEED_SHRESHOLD)) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastUpdateTime) > UPDATE_INTERVAL_TIME) {
                // Updated before the callbacks run, so the 3000 ms window starts at detection.
                lastUpdateTime = currentTime;
                for (SensorListener sensorListener : sensorListeners) {
                    // Each call is wrapped so one failing listener does not stop the rest.
                    try {
                        sensorListener.onSensor();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    private final android.hardware.SensorListener sensorListener = new android.hardware.SensorListener() {
        @Override
        public void onSensorChanged(int sensor, float[] values) {
            // Only accelerometer readings count; the orientation readings also registered below
            // are ignored here.
            if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
                onSensor(values);
            }
        }

        @Override
        public void onAccuracyChanged(int sensor, int accuracy) {

        }
    };
    private long lastUpdateTime;

    /**
     * Created on the first call; the constructor needs ApplicationManager to already hold the
     * Application.
     */
    public static SensorListenerManager getInstance() {
        if (mInstance == null) {
            mInstance = new SensorListenerManager();
        }
        return mInstance;
    }

    private SensorListenerManager() {
        mSensorManager = (SensorManager) ApplicationManager.getInstance().getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensorListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * 添加监听
     */
    public void addListener(SensorListener listener) {
        sensorListeners.add(listener);
    }

    public void registerListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mSensorManager.registerListener(sensorEventCallback, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // Subscribes to orientation and accelerometer together; the legacy callback keeps only
            // accelerometer data.
            mSensorManager.registerListener(sensorListener, SensorManager.SENSOR_ORIENTATION | SensorManager.SENSOR_ACCELEROMETER);
        }
    }

    public void removeListener(SensorListener listener) {
        sensorListeners.remove(listener);
    }

    /**
     * Uses the same API branch as registerListener, so the listener object removed is the one that
     * was registered.
     */
    public void unregisterListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mSensorManager.unregisterListener(sensorEventCallback);
        } else {
            mSensorManager.unregisterListener(sensorListener);
        }
    }
}

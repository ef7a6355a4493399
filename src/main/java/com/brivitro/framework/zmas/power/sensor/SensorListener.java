/*
 * Callback SensorListenerManager invokes on a detected shake; thrown exceptions are printed.
 */
package com.brivitro.framework.zmas.power.sensor;

public interface SensorListener {
    void onSensor() throws Exception;
}

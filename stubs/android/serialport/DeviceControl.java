/*
 * Stand-in for the vendor GPIO power switch (android.serialport.DeviceControl): keeps whether the
 * named GPIOs are powered.
 */
package android.serialport;

import java.io.IOException;

public class DeviceControl {
    public enum PowerType {
        MAIN
    }

    private final PowerType type;
    private final int[] gpios;
    private boolean powered;

    public DeviceControl(PowerType type, int[] gpios) throws IOException {
        this.type = type;
        this.gpios = gpios;
    }

    public void PowerOnDevice() throws IOException {
        powered = true;
    }

    public void PowerOffDevice() throws IOException {
        powered = false;
    }
}

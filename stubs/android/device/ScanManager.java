/*
 * Stand-in for the Urovo PDA scan engine (android.device.ScanManager of the vendor's system image).
 * There is no laser here: the engine only keeps its state (open, trigger lock, trigger mode, output
 * mode, parameters). The decoded barcodes arrive, as on the device, as the broadcast
 * "urovo.rcv.message" (extras "barocode" byte[], "length" int, "barcodeType" byte) that a test sends.
 */
package android.device;

import android.device.scanner.configuration.Triggering;

import java.util.HashMap;
import java.util.Map;

public class ScanManager {
    private boolean scannerOn;
    private boolean triggerLocked;
    private boolean decoding;
    private int outputMode;
    private Triggering triggerMode = Triggering.HOST;
    private final Map<Integer, Integer> intParams = new HashMap<>();
    private final Map<Integer, String> stringParams = new HashMap<>();

    public boolean openScanner() {
        scannerOn = true;
        return true;
    }

    public boolean closeScanner() {
        scannerOn = false;
        decoding = false;
        return true;
    }

    public boolean getScannerState() {
        return scannerOn;
    }

    public boolean getTriggerLockState() {
        return triggerLocked;
    }

    public boolean lockTriggler() {
        triggerLocked = true;
        return true;
    }

    public boolean unlockTriggler() {
        triggerLocked = false;
        return true;
    }

    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    public void setTriggerMode(Triggering mode) {
        triggerMode = mode;
        intParams.put(8, mode.toInt());
    }

    public Triggering getTriggerMode() {
        return triggerMode;
    }

    public boolean startDecode() {
        decoding = true;
        return true;
    }

    public boolean stopDecode() {
        decoding = false;
        return true;
    }

    public int[] getParameterInts(int[] ids) {
        int[] values = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            Integer v = intParams.get(ids[i]);
            values[i] = v == null ? (ids[i] == 8 ? triggerMode.toInt() : 0) : v;
        }
        return values;
    }

    public int setParameterInts(int[] ids, int[] values) {
        for (int i = 0; i < ids.length && i < values.length; i++) {
            intParams.put(ids[i], values[i]);
            if (ids[i] == 8) {
                for (Triggering t : Triggering.values()) {
                    if (t.toInt() == values[i]) triggerMode = t;
                }
            }
        }
        return 0;
    }

    public String[] getParameterString(int[] ids) {
        String[] values = new String[ids.length];
        for (int i = 0; i < ids.length; i++) values[i] = stringParams.get(ids[i]);
        return values;
    }
}

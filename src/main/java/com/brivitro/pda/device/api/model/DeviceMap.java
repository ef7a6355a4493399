/*
 * Identifies the running terminal by matching the uppercased Build.MODEL against fixed model
 * tables, with one nested AbsDevice subclass per vendor. The static block builds every table once
 * when the class loads. Each constructor sets its DeviceType and then adds model-to-DriveType
 * pairs. getDeviceType and getDriveType walk the list in the order it was filled and stop at the
 * first exact match, so a model listed under two vendors would resolve to the earlier one. An
 * unmatched model yields DeviceType.UNKNOW or a null DriveType, and no registered vendor sets
 * SPEEDATA or ZEBRA.
 */
package com.brivitro.pda.device.api.model;

import android.os.Build;

import com.brivitro.pda.device.api.LogHelper;
import com.brivitro.pda.device.api.drive.DriveType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceMap {
    private static final String TAG = "DeviceMap";
    /**
     * Filled only in the static block below; the order of insertion decides which vendor wins a
     * model name that appears more than once.
     */
    private static List<AbsDevice> deviceMap;

    static {
        deviceMap = new ArrayList<>();
        deviceMap.add(new Urovo());
        deviceMap.add(new Kaili());
        deviceMap.add(new Evrovel());
        deviceMap.add(new Iwrist());
        deviceMap.add(new Seuic());
        deviceMap.add(new Wanyinghe());
        deviceMap.add(new Xxxx());
        deviceMap.add(new Cfon());
        deviceMap.add(new Junan());
        deviceMap.add(new Junpin());
        deviceMap.add(new Newland());
    }

    public static DeviceType getDeviceType() {
        // Matching is exact after uppercasing, so "i6310c" becomes "I6310C" and maps to UROVO,
        // while "I6310C-X" or a name with trailing spaces falls through to UNKNOW.
        String model = Build.MODEL.toUpperCase();
        for (AbsDevice absDevice : deviceMap) {
            if (absDevice.has(model)) {
                return absDevice.deviceType;
            }
        }
        return DeviceType.UNKNOW;
    }

    /**
     * Returns null rather than a default when no table holds the model; for example, "CFON640"
     * yields ANDROID_SCAN and "EVROVEL_X9S" yields ZTO_EVROVEL_1_0.
     */
    public static DriveType getDriveType() {
        String model = Build.MODEL.toUpperCase();
        for (AbsDevice absDevice : deviceMap) {
            if (absDevice.has(model)) {
                // This check repeats what has already tested, so get is reached only for a key
                // that is present.
                if (absDevice.deviceList.containsKey(model)) {
                    return absDevice.deviceList.get(model);
                }
            }
        }
        return null;
    }

    /**
     * Compares against the argument exactly as given, so the model must already be uppercase:
     * "c40" never matches, while "C40" can.
     */
    public static boolean hasModel(String model) {
        String pdaModel = Build.MODEL.toUpperCase();
        return pdaModel.equals(model);
    }

    public static class Cfon extends AbsDevice {

        public Cfon() {
            setDeviceType(DeviceType.CFON);
            // Some vendors use the generic ANDROID_SCAN driver rather than one of their own, as
            // here and in Wanyinghe and Junpin.
            put("CFON640", DriveType.ANDROID_SCAN);
            put("CFON640_50", DriveType.ANDROID_SCAN);
            put("CFON600", DriveType.ANDROID_SCAN);
        }
    }

    public static class Xxxx extends AbsDevice {

        public Xxxx() {
            setDeviceType(DeviceType.XXXX);
            put("C6000", DriveType.XXXX);
            put("C70", DriveType.XXXX);
            put("PDA", DriveType.XXXX);
        }
    }

    public static class Wanyinghe extends AbsDevice {

        public Wanyinghe() {
            setDeviceType(DeviceType.WANYINGHE);
            put("N2", DriveType.ANDROID_SCAN);
        }
    }

    public static class Seuic extends AbsDevice {

        public Seuic() {
            setDeviceType(DeviceType.SEUIC);
            put("PDT-90P", DriveType.SEUIC);
            put("PDT-90F", DriveType.SEUIC);
            put("PDT-900", DriveType.SEUIC);
            put("CRUISE", DriveType.SEUIC);
            put("PDT-6LP", DriveType.SEUIC);
            put("AUTOID Q7", DriveType.SEUIC);
        }

    }

    public static class Iwrist extends AbsDevice {

        public Iwrist() {
            setDeviceType(DeviceType.IWRIST);
            put("IWRIST I7", DriveType.IWRIST);
            put("IWRIST I9", DriveType.IWRIST);
        }
    }

    public static class Evrovel extends AbsDevice {

        public Evrovel() {
            setDeviceType(DeviceType.EVROVEL);
            put("S5", DriveType.EVROVEL);
            put("PE900", DriveType.EVROVEL);
            put("SQ39Q", DriveType.EVROVEL);
            put("S7", DriveType.EVROVEL);
            put("MSM8610", DriveType.EVROVEL);
            put("ZTO-C", DriveType.EVROVEL);
            put("NEOLIX 1-C-G", DriveType.EVROVEL);
            put("X7", DriveType.EVROVEL);
            put("RD2000", DriveType.EVROVEL);
            put("Z3", DriveType.EVROVEL);
            put("S570", DriveType.EVROVEL);
            put("G1", DriveType.EVROVEL);
            put("EVROVEL_X9", DriveType.EVROVEL);
            // Within one vendor the DriveType can differ by model, as these EVROVEL entries show.
            put("EVROVEL_X9S", DriveType.ZTO_EVROVEL_1_0);
            put("EVROVEL_G2", DriveType.ZTO_EVROVEL_1_1);
            put("S9", DriveType.ZTO_EVROVEL_1_1);
        }
    }

    public static class Kaili extends AbsDevice {

        public Kaili() {
            setDeviceType(DeviceType.KAILI);
            put("520", DriveType.KAILI);
            put("570", DriveType.KAILI);
            put("521", DriveType.KAILI);
            put("520S", DriveType.KAILI);
            put("585P", DriveType.KAILI);
            put("K2", DriveType.KAILI);
            put("K7", DriveType.KAILI);
            put("H8", DriveType.KAILI);
            put("W571", DriveType.KAILI);
            put("K211", DriveType.KAILI);

        }
    }

    public static class Newland extends AbsDevice {

        public Newland() {
            setDeviceType(DeviceType.NEWLAND);
            put("NFT10", DriveType.NEWLAND);
            put("NLS-NFT10", DriveType.NEWLAND);
            put("NLS-MT90", DriveType.NEWLAND);
        }
    }

    public static class Junpin extends AbsDevice {

        public Junpin() {
            setDeviceType(DeviceType.JUNPIN);
            put("PWS-472", DriveType.ANDROID_SCAN);
        }
    }

    public static class Junan extends AbsDevice {

        public Junan() {
            setDeviceType(DeviceType.JUNAN);
            put("C40", DriveType.JUNAN);
        }
    }

    public static class Urovo extends AbsDevice {

        public Urovo() {
            setDeviceType(DeviceType.UROVO);
            put("I6200S", DriveType.UROVO);
            put("I6200A", DriveType.UROVO);
            put("I6300A", DriveType.UROVO);
            put("V5000S", DriveType.UROVO);
            put("V5100", DriveType.UROVO);
            put("SQ42", DriveType.UROVO);
            put("SQ42T", DriveType.UROVO);
            put("SQ51", DriveType.UROVO);
            put("SQ41", DriveType.UROVO);
            put("I6300", DriveType.UROVO);
            put("SQ26B", DriveType.UROVO);
            put("SQ31Q", DriveType.UROVO);
            put("I6200 SERIES", DriveType.UROVO);
            put("I6310C", DriveType.UROVO);
            put("I6310", DriveType.UROVO);
            put("I6320", DriveType.UROVO);
            put("I6310T", DriveType.UROVO);
            put("SQ31T", DriveType.UROVO);

        }
    }

    public static abstract class AbsDevice {
        /**
         * Set by the subclass constructor before any put; it stays null if a subclass never calls
         * setDeviceType.
         */
        public DeviceType deviceType;
        /**
         * Keys must be uppercase because lookups use the uppercased Build.MODEL; putting the same
         * key again replaces its DriveType.
         */
        public Map<String, DriveType> deviceList = new HashMap<>();

        /**
         * A linear scan with equals over the keys, which gives the same answer as
         * deviceList.containsKey(model); model must not be null.
         */
        public boolean has(String model) {
            for (String list : deviceList.keySet()) {
                if (model.equals(list)) {
                    return true;
                }
            }
            return false;
        }

        public void put(String model, DriveType driveType) {
            // Runs for every entry while the static block builds the tables, so loading DeviceMap
            // logs each model once.
            LogHelper.d(TAG, "添加设备类型 = " + model);
            deviceList.put(model, driveType);
        }

        public void setDeviceType(DeviceType deviceType) {
            this.deviceType = deviceType;
        }
    }
}

/*
 * Drives the PDAScanDrive singleton under Robolectric. Each test sets the device model through
 * ShadowBuild and registers a listener that records every barcode. It then initialises the driver,
 * posts the broadcast of that family and idles the main looper so the receiver has run before the
 * assertions. The driver and its callbacks live in the singleton, so tearDown detaches the
 * listener and destroys the driver after every test. DeviceMap.getDriveType is also called
 * directly to pin which DriveType each model string selects.
 */
package com.brivitro.pda.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.brivitro.pda.device.api.OnScanListener;
import com.brivitro.pda.device.api.drive.DriveType;
import com.brivitro.pda.device.api.model.DeviceMap;
import com.evrovel.hardware.HardwareManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** PDA hardware scans: the driver chosen by model, each family's broadcast turned into a barcode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PDAScanDriveTest {
    /**
     * Barcodes in the order the driver delivered them; assertions compare the whole list, so a
     * dropped or duplicated scan shows up.
     */
    private final List<String> scans = new ArrayList<>();
    /**
     * The same instance is passed to addScanCallback and removeScanCallback, so removal does not
     * depend on how the driver compares callbacks.
     */
    private final OnScanListener listener = scans::add;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Both calls undo start(): the singleton outlives the test, so without them the next test
        // would inherit this driver and this listener.
        PDAScanDrive.getInstance().removeScanCallback(listener);
        PDAScanDrive.getInstance().destroy();
    }

    /**
     * The model has to be set before init, because init picks the driver from it; the result is
     * init's own, false when the model maps to no driver.
     */
    private boolean start(String model) {
        ShadowBuild.setModel(model);
        PDAScanDrive.getInstance().addScanCallback(listener);
        return PDAScanDrive.getInstance().init(app);
    }

    /**
     * sendBroadcast only queues delivery; idling the main looper runs the receiver, so the scan is
     * already in the list when send returns.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The payload is UTF-8 bytes under "barocode" plus their count under "length"; for an ASCII
     * code the count equals the characters, e.g. 13 for 7700112233445.
     */
    private static Intent urovo(String code) {
        byte[] b = code.getBytes(StandardCharsets.UTF_8);
        return new Intent("urovo.rcv.message").putExtra("barocode", b).putExtra("length", b.length);
    }

    @Test
    public void urovoBroadcastBecomesScanAndRepeatsWithinASecondAreDropped() {
        assertTrue(start("i6310"));
        send(urovo("  7700112233445 "));
        // The padded first code is trimmed to 7700112233445, so this identical send within a
        // second is dropped, while the different third code passes.
        send(urovo("7700112233445"));
        send(urovo("JT0001234567"));
        assertEquals(List.of("7700112233445", "JT0001234567"), scans);

        // While disabled the broadcast is swallowed, so the count stays at the two scans above
        // even after re-enabling.
        PDAScanDrive.getInstance().setEnable(false);
        send(urovo("YT9988776655"));
        PDAScanDrive.getInstance().setEnable(true);
        assertEquals(2, scans.size());
    }

    @Test
    public void modelChoosesTheFamily() {
        ShadowBuild.setModel("i6310");
        assertEquals(DriveType.UROVO, DeviceMap.getDriveType());
        ShadowBuild.setModel("G1");
        assertEquals(DriveType.EVROVEL, DeviceMap.getDriveType());
        ShadowBuild.setModel("EVROVEL_G2");
        assertEquals(DriveType.ZTO_EVROVEL_1_1, DeviceMap.getDriveType());
        ShadowBuild.setModel("CFON640");
        assertEquals(DriveType.ANDROID_SCAN, DeviceMap.getDriveType());

        assertFalse("unknown model has no driver", start("Pixel 7"));
        assertFalse("a family without a driver", start("NFT10"));
    }

    @Test
    public void protocolVersionOverridesTheModel() {
        // The version property is set before start, so Pixel 7, which alone gets no driver, now
        // gets one that reads the start_scan action's "code" extra.
        ShadowSystemProperties.override("sys.zto.pda.action.version", "2.1");
        try {
            assertTrue(start("Pixel 7"));
            send(new Intent("com.android.zto.pda.action.rec.start_scan").putExtra("code", "ZT75000111222"));
            assertEquals(List.of("ZT75000111222"), scans);
        } finally {
            // Reset even when an assertion fails, so later tests choose their driver from the
            // model again.
            ShadowSystemProperties.override("sys.zto.pda.action.version", "UNKNOW");
        }
    }

    @Test
    public void evrovelGeenkScannerBroadcastBecomesScan() {
        assertTrue(start("G1"));
        // The trailing newline in the byte payload is stripped before the listener sees the code.
        send(new Intent("com.evrovel.action.GET_SCANDATA").putExtra("data", "SF1234567890\n".getBytes(StandardCharsets.UTF_8)));
        assertEquals(List.of("SF1234567890"), scans);
    }

    @Test
    public void evrovelUrovoHeadBroadcastBecomesScan() {
        // HardwareManager is a singleton too; destroying it before and after keeps the S7 start
        // from meeting a manager left by another test and from leaving one behind.
        HardwareManager.getInstance().destroy();
        try {
            assertTrue(start("S7"));
            send(urovo("SF2233445566"));
            assertEquals(List.of("SF2233445566"), scans);
        } finally {
            HardwareManager.getInstance().destroy();
        }
    }

    @Test
    public void androidScanFamilyCleansLineBreaks() {
        assertTrue(start("CFON640"));
        // Both the carriage return and the line feed inside the value are removed, joining the
        // halves into YT12345678.
        send(new Intent("com.android.receive_scan_action").putExtra("data", "YT1234\r\n5678"));
        assertEquals(List.of("YT12345678"), scans);
    }
}

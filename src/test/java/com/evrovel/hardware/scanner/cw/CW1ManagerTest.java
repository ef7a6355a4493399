/*
 * Robolectric test that swaps the reader held in Barcode1D's static "instance" field for a
 * subclass whose scan always returns the same code, then opens a CW1Manager, scans once and checks
 * that the listener's getScanData received exactly that code. The field is written through
 * reflection both before the manager is built and after each test. Resetting it to null in
 * tearDown keeps the fake reader from reaching later tests in the same JVM.
 */
package com.evrovel.hardware.scanner.cw;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evrovel.hardware.scanner.Scanner;
import com.rscja.deviceapi.Barcode1D;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The Chainway 1D reader: a barcode read by a scan reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CW1ManagerTest {

    /** A reader with a barcode in front of its window. */
    private static class ReaderWithCode extends Barcode1D {
        @Override
        public String scan() {
            return "YT1234567890";
        }
    }

    /**
     * The field is static, so the object argument of set is ignored and null is passed.
     */
    private static void setReader(Barcode1D reader) throws Exception {
        Field instance = Barcode1D.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, reader);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, pass or fail, so the fake never outlives its test.
        setReader(null);
    }

    @Test
    public void scannedBarcodeReachesTheListener() throws Exception {
        setReader(new ReaderWithCode());
        List<String> scans = new ArrayList<>();
        CW1Manager manager = new CW1Manager(RuntimeEnvironment.getApplication());
        manager.setScanListener(new Scanner.ScannerListener() {
            @Override
            public void getData(String barCode, String time) {
            }

            @Override
            public void getScanData(String scanData) {
                scans.add(scanData);
            }

            @Override
            public void getWeight(String weight) {
            }
        });
        manager.open();

        // One scan, one delivery: the list must hold the code once and nothing else.
        manager.scan();

        assertEquals(List.of("YT1234567890"), scans);
        manager.close();
    }
}

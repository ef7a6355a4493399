/*
 * Builds ScanDecode on the Robolectric application and runs initScan. Activation ends in
 * ERROR_INVALID_KEY, which is stored in the preferences under hsmDecoder and shown in a toast, and
 * both are asserted. DestroyScan is called last, after the checks.
 */
package com.evrovel.hardware.scanner.kuaiShou.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The camera decoder of the weighing PDA stays behind the Honeywell licence, which is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanDecodeLicenceTest {

    @Test
    public void activationIsRefusedAndRecorded() {
        Context context = RuntimeEnvironment.getApplication();
        ScanDecode decode = new ScanDecode(context);
        decode.initScan();

        assertEquals("ERROR_INVALID_KEY", decode.preferencesUitl.read("hsmDecoder", ""));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ERROR_INVALID_KEY"));
        decode.DestroyScan();
    }
}

/*
 * Checks two things. First, once authFromFile reports a failure, the Predictor throws
 * SDKExceptions.IlleagleLicense from model loading, NV21 prediction and release, and no model
 * directory is left in the files dir. Second, ExpressReceiptResult.fromExpressReponse sorts text
 * and code responses into receipt fields by their type number. The first test relies on call
 * order: authFromFile runs before the guarded calls, which are then expected to fail. The second
 * test builds its inputs with the response helper.
 */
package com.baidu.vis.ocrexpressreceipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.baidu.vis.unified.license.AndroidLicenser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * The express-receipt OCR stays behind its licence: the stand-in licenser refuses, so the model is
 * never loaded and no image is read. (The SDK's native methods are instrumented away on this host.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.baidu.vis.ocrexpressreceipt")
public class PredictorLicenceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void licenceIsRefusedAndEverythingBehindItStops() {
        Predictor predictor = Predictor.getInstance();
        // Only inequality with SUCCESS is asserted, so any failure code returned here passes.
        assertNotEquals(AndroidLicenser.ErrorCode.SUCCESS,
                predictor.authFromFile(context, "jointdist", "jointdist", false));

        assertThrows(SDKExceptions.IlleagleLicense.class,
                () -> predictor.initModelFromAssets(context, "ocrexpressreceipt_models", 2));
        // The asset folder name with a trailing underscore is the directory looked for, and its
        // absence is expected after the refused load.
        assertFalse("no model copied", new File(context.getFilesDir(), "ocrexpressreceipt_models_").exists());
        // NV21 holds 1.5 bytes per pixel: 64 × 48 = 3072 luma bytes plus 1536 chroma bytes, 4608
        // in all. The bytes stay zero because the call is expected to throw.
        byte[] nv21 = new byte[64 * 48 * 3 / 2];
        assertThrows(SDKExceptions.IlleagleLicense.class, () -> predictor.predictWithNV21(context, nv21, 64, 48,
                Predictor.UIImageOrientation.UIImageOrientationRight, true));
        assertThrows(SDKExceptions.IlleagleLicense.class, predictor::modelRelease);
    }

    /**
     * Sets only type and result, the two fields the sorting reads in these assertions.
     */
    private static Response response(int type, String result) {
        Response r = new Response();
        r.type = type;
        r.result = result;
        return r;
    }

    @Test
    public void responsesAreSortedIntoReceiptFields() {
        ExpressResponse er = new ExpressResponse();
        er.textResponses.add(response(8, "13800138000"));
        er.textResponses.add(response(9, "13900139000"));
        er.textResponses.add(response(4, "张三"));
        er.textResponses.add(response(2, "ZT7500123456"));
        // Type 11 is expected in none of the fields asserted below.
        er.textResponses.add(response(11, "ignored"));
        er.codeResponses.add(response(1, "75001234567890"));
        // This code has 11 characters and the one above has 14, so only the first is expected to
        // survive the length filter.
        er.codeResponses.add(response(1, "12345678901"));

        ExpressReceiptResult r = ExpressReceiptResult.fromExpressReponse(er, null);
        assertEquals("13800138000", r.recipientPhoneNumber.get(0).result);
        assertEquals("13900139000", r.senderPhoneNumber.get(0).result);
        assertEquals("张三", r.recipientName.get(0).result);
        assertEquals("ZT7500123456", r.expressNumbers_ocr.get(0).result);
        assertEquals("only codes longer than 11", 1, r.expressNumbers_barcode.size());
        // With no box response, bodyBox is expected to be an empty list, not null.
        assertEquals(List.of(), r.bodyBox);

        // Adding a type 0 response to the same input is expected to turn predictorOK false.
        er.textResponses.add(response(0, "5"));
        assertFalse(ExpressReceiptResult.fromExpressReponse(er, null).predictorOK);
    }
}

/*
 * Stand-in for the maker's ID-card scanner screen (camera preview with a page over it; the
 * scanner module is not here): a plain screen without a camera, so the flash light cannot be
 * switched and closing just finishes it.
 */
package com.brivitro.framework.idcard;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class IDCardPreviewActivity extends AppCompatActivity {

    public void switchFlashLight(boolean open) {
        Log.d("IDCardPreviewActivity", "no camera here, flash light stays off");
    }

    public void close() {
        finish();
    }
}

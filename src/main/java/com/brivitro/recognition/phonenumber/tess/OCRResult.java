/*
 * Mutable holder for one recognition attempt: three bitmap slots, the recognized text, a
 * confidence value and a flag marking text that came from the server. The uploader reads the
 * bitmap slot to send and, on success, overwrites the text and sets the flag. toString returns the
 * text alone, so it is null when no text has been set.
 */
package com.brivitro.recognition.phonenumber.tess;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public final class OCRResult {
    private Bitmap bitmap;
    private Bitmap tessBitmap;
    private Bitmap srcBitmap;

    private String text;
    private int confidence;
    private boolean isNetResult;

    public OCRResult() {
    }

    /**
     * Leaves every bitmap null, confidence 0 and the net flag false.
     */
    public OCRResult(String text) {
        this.text = text;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getConfidence() {
        return confidence;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public Bitmap getTessBitmap() {
        return tessBitmap;
    }

    public String getText() {
        return text;
    }

    public boolean isNetResult() {
        return isNetResult;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public void setNetResult(boolean netResult) {
        isNetResult = netResult;
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }

    public void setTessBitmap(Bitmap tessBitmap) {
        this.tessBitmap = tessBitmap;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

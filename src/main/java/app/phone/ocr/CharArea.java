/*
 * Mutable holder for one recognized character's text, confidence score and bounding rect, with a
 * toString that prints all three.
 */
package app.phone.ocr;

import android.graphics.Rect;

public class CharArea {

    public float confidence;
    public String text;
    public Rect rect;

    @Override
    public String toString() {
        return "CharArea{" +
                "confidence=" + confidence +
                ", text='" + text + '\'' +
                ", rect=" + rect +
                '}';
    }

}

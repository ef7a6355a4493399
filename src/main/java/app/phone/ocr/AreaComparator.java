/*
 * Raw Comparator that casts both arguments to OpenCV Rect, so sorting anything else throws
 * ClassCastException; the recognizer passed to the constructor is not kept.
 */
package app.phone.ocr;

import org.opencv.core.Rect;

import java.util.Comparator;

/**
 * Orders rects by their x, leftmost first.
 */
public class AreaComparator implements Comparator {

    public AreaComparator(PhoneRecognizer processor) {}

    @Override
    public int compare(Object o1, Object o2) {
        // 升序排列
        Rect p1 = (Rect) o1;
        Rect p2 = (Rect) o2;
        return (p1.x > p2.x ? 1 : (p1.x == p2.x ? 0 : -1));
    }
}

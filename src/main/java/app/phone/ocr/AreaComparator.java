package app.phone.ocr;

import org.opencv.core.c_2;

import java.util.Comparator;

/**
 * Orders items by their field a, smallest first.
 */
public class AreaComparator implements Comparator {

    public AreaComparator(ImageProcessor processor) {}

    @Override
    public int compare(Object o1, Object o2) {
        // 升序排列
        c_2 p1 = (c_2) o1;
        c_2 p2 = (c_2) o2;
        // Equal values compare as 0, so a sort keeps their original order.
        return (p1.a > p2.a ? 1 : (p1.a == p2.a ? 0 : -1));
    }
}

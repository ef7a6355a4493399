package app.probe;

import java.util.Comparator;

import com.brivitro.framework.zmas.scan.ScanListener;

public class AppInfoComparator implements Comparator {
    @Override
    public int compare(Object p1, Object p2) {
        AppInfoItem a1 = (AppInfoItem) p1;
        AppInfoItem a2 = (AppInfoItem) p2;

        int result = a2.priority - a1.priority;
        if (result == 0) {
            // 都是优先项
            if (a1.preferred && a2.preferred) {
                return 0;
            } else if (a1.preferred) {
                // 优先项靠前
                return -1;
            } else if (a2.preferred) {
                return 1;
            }
        }
        return result;
    }

    public AppInfoComparator(ScanListener listener) {
    }
}

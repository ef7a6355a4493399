/*
 * Lets a host receive the ScanDjFragment instance through a single injection callback.
 */
package scan;

import com.welretro.jointdist.scan.ui.dj.ScanDjFragment;

public interface ScanDjListener {

    void injectScanDjFragment(ScanDjFragment fragment);

}

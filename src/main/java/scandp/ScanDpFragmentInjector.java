/*
 * One method; the implementer sets the injected fields on the fragment instance it is given.
 */
package scandp;

import com.welretro.jointdist.scan.ui.dp.ScanDpFragment;

/**
 * Injector of the arrival+dispatch scan page (what Hilt generates as ScanDpFragment_GeneratedInjector):
 * the fragment component implements it and Hilt_ScanDpFragment calls it when the fragment attaches.
 */
public interface ScanDpFragmentInjector {
    void injectScanDpFragment(ScanDpFragment scanDpFragment);
}

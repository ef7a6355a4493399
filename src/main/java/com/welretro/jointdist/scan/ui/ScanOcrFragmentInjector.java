/*
 * Injection entry point that the OCR fragment's component is cast to.
 */
package com.welretro.jointdist.scan.ui;

public interface ScanOcrFragmentInjector {
  void injectScanUiOcrFragment(ScanOcrFragment fragment);
}

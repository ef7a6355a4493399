package com.welretro.jointdist.scan.ui;

public interface ScanOcrFragmentInjector {
  void injectScanOcrFragment(ScanOcrFragment fragment);
}

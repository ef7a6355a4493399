/*
 * Declares a single method that injects members into a LogisticsTrackFragment.
 */
package com.welretro.jointdist.search.ui;

public interface LogisticsTrackFragmentInjector {
  void injectLogisticsTrackFragment(LogisticsTrackFragment logisticsTrackFragment);
}

/*
 * Declares a single method that injects members into a ProblemLogisticsTrackFragment.
 */
package com.welretro.jointdist.search.ui;

public interface ProblemLogisticsTrackFragmentInjector {
  void injectProblemLogisticsTrackFragment(ProblemLogisticsTrackFragment problemLogisticsTrackFragment);
}

/*
 * Declares a single method that injects members into a ProblemRecordFragment.
 */
package com.welretro.jointdist.search.ui;

public interface ProblemRecordFragmentInjector {
  void injectProblemRecordFragment(ProblemRecordFragment problemRecordFragment);
}

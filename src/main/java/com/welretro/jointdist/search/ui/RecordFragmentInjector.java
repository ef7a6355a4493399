/*
 * Hilt_RecordFragment.inject casts its generated component to this type to inject RecordFragment.
 */
package com.welretro.jointdist.search.ui;

public interface RecordFragmentInjector {
  void injectRecordFragment(RecordFragment recordFragment);
}

package com.welretro.jointdist.function.ui;

/**
 * Interface which is responsible for injecting {@link UploadTimeSettingFragment}.
 */
public interface UploadTimeSettingFragmentComponent {
  /**
   * Called once per fragment instance from injectIfNeeded.
   */
  void injectUploadTimeSettingFragment(UploadTimeSettingFragment fct);
}

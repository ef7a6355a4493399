package com.welretro.jointdist.function.ui;

/**
 * Interface which is responsible for injecting {@link SendSomeElseFragment}.
 */
public interface SendSomeElseFragmentComponent {
  /**
   * Called once per fragment instance from injectIfNeeded.
   */
  void injectSendSomeElseFragment(SendSomeElseFragment fct);
}

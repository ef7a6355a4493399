package com.welretro.jointdist.function.ui;

/**
 * Interface which is responsible for injecting {@link MainConfigFragment}.
 */
public interface MainConfigFragmentComponent {
  /**
   * Called once per fragment instance from injectIfNeeded.
   */
  void injectMainConfigFragment(MainConfigFragment fct);
}

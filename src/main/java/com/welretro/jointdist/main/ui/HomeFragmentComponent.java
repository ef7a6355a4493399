package com.welretro.jointdist.main.ui;

/**
 * Injects the dependencies of a {@link HomeFragment}.
 */
public interface HomeFragmentComponent {
  /**
   * Called once per instance, from Hilt_HomeFragment.injectIfNeeded.
   */
  void injectHomeFragment(HomeFragment homeFragment);
}

package com.welretro.jointdist.function.ui;

/**
 * Interface which is responsible for injecting {@link PatchArrivalFragment}.
 */
public interface PatchArrivalFragmentComponent {
  /**
   * Called once per fragment instance from injectIfNeeded.
   */
  void injectPatchArrivalFragment(PatchArrivalFragment fct);
}

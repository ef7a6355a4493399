package com.welretro.jointdist.function.ui;

/**
 * Interface which is responsible for injecting {@link FunctionConfigFragment}.
 */
public interface FunctionConfigFragmentComponent {
  /**
   * Called once per fragment instance from injectIfNeeded.
   */
  void injectFunctionConfigFragment(FunctionConfigFragment fct);
}

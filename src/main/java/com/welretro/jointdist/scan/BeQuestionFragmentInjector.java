/*
 * Declares the one method a component implements to inject a BeQuestionFragment.
 */
package com.welretro.jointdist.scan;

public interface BeQuestionFragmentInjector {
    void injectBeQuestionFragment(BeQuestionFragment beQuestionFragment);
}

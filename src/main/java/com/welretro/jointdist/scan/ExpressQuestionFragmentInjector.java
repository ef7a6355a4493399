/*
 * Declares the one method a component implements to inject an ExpressQuestionFragment.
 */
package com.welretro.jointdist.scan;

public interface ExpressQuestionFragmentInjector {
    void injectExpressQuestionFragment(ExpressQuestionFragment expressQuestionFragment);
}

/*
 * Declares the one method a component implements to inject a QuestionTypeFragment.
 */
package com.welretro.jointdist.scan;

public interface QuestionTypeFragmentInjector {
    void injectQuestionTypeFragment(QuestionTypeFragment QuestionTypeFragment);
}

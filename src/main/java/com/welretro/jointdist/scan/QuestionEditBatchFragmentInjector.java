/*
 * Declares the one method a component implements to inject a QuestionEditBatchFragment.
 */
package com.welretro.jointdist.scan;

public interface QuestionEditBatchFragmentInjector {
    void injectQuestionEditBatchFragment(QuestionEditBatchFragment QuestionEditBatchFragment);
}

/*
 * Contract a component implements so inject can supply a SetSignTypeFragment's dependencies.
 */
package com.welretro.jointdist.sign_type.ui;

public interface SetSignTypeFragmentInjector {
    void inject(SetSignTypeFragment fragment);
}

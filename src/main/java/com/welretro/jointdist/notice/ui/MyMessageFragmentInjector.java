package com.welretro.jointdist.notice.ui;

/** Injects the dependencies of a {@link MyMessageFragment}. */
public  interface MyMessageFragmentInjector {
    /**
     * Called once per fragment from injectIfNeeded with that fragment.
     */
    void inject(MyMessageFragment fragment);
}

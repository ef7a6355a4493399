// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served): the interface a
// screen implements to pick its design size. Nothing here rescales the density; the screens keep
// the platform's own.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

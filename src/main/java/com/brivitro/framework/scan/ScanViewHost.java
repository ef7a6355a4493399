package com.brivitro.framework.scan;

/**
 * The view side of a capture: the fragment holding the preview and the viewfinder.
 */
public interface ScanViewHost {
}

/*
 * Replaces DataLockNative under Robolectric: the class's static initializer does nothing and the
 * signing method returns an empty string.
 */
package com.welretro.jointdist.testing;

import com.tx.data_lock.DataLockNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The request-signing secret comes from the device's native library (libdata_lock), which the JVM
 * host does not have: under Robolectric no library is loaded and the secret part is empty (the
 * gateway stub checks no signature).
 */
@Implements(DataLockNative.class)
public class ShadowDataLockNative {
    /**
     * An empty body, so no native library load runs when the class is first used.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String signMD5FromJNI() {
        return "";
    }
}

/*
 * Stand-in for the Honeywell SwiftDecoder licence check (com.honeywell.license.ActivationManager).
 * The licence stays in force: no key is accepted here, every activation is refused.
 */
package com.honeywell.license;

import android.content.Context;

public class ActivationManager {

    public static ActivationResult activate(Context context, String licenseKey) {
        return ActivationResult.ERROR_INVALID_KEY;
    }
}

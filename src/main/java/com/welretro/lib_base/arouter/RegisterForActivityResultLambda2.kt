/*
 * A second Intent callback object that likewise discards its result.
 */
package com.welretro.lib_base.arouter

import android.content.Intent

object RegisterForActivityResultLambda2 : Function1<Intent, Unit> {
    // Ignores the result
    override fun invoke(it: Intent) {

    }
}

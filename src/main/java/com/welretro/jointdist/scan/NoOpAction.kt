/*
 * Empty cancel action for the phone input dialog; invoking it has no effect.
 */
package com.welretro.jointdist.scan

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

/*
 * A null part is written as the text null; with no parts the result is empty.
 */
package com.welretro.jointdist.login.ui

/** Joins log fragments into one line: join("module_scan", ",billCode = ", code) -> "module_scan,billCode = <code>". */
object TextJoiner {
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")
}

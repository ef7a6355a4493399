package app.check

import kotlin.jvm.internal.Intrinsics

/**
 * Checks run in order, so the first null value throws and later values go unchecked.
 */
object ParamChecks {

    /** Checks three values against null, each one reported under its paired parameter name. */
    @JvmStatic
    fun checkNotNullParameters(
        value1: String?,
        name1: String?,
        value2: String?,
        name2: String?,
        value3: String?,
        name3: String?,
    ) {
        Intrinsics.checkNotNullParameter(value1, name1)
        Intrinsics.checkNotNullParameter(value2, name2)
        Intrinsics.checkNotNullParameter(value3, name3)
    }
}

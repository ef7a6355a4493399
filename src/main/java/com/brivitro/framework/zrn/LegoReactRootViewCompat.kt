/*
 * Exposes ZRNCompatView under this package's name, open for subclassing. @JvmOverloads gives Java
 * callers constructors with one, two or three arguments.
 */
package com.brivitro.framework.zrn

import android.content.Context
import android.util.AttributeSet
import com.brivitro.framework.zrn.containers.ZRNCompatView

open class LegoReactRootViewCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZRNCompatView(context, attrs, defStyleAttr)

/*
 * Exposes ZRNView under this package's name. @JvmOverloads generates constructors taking one, two
 * or three arguments.
 */
package com.brivitro.framework.zrn

import android.content.Context
import android.util.AttributeSet
import com.brivitro.framework.zrn.containers.ZRNView

open class LegoReactRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZRNView(context, attrs, defStyleAttr)

package ext

import android.view.View
import clicks.setOnClick

/** Click listener that drops repeated taps (see clicks.setOnClick); the SMS send screen's buttons use it. */
fun View.clickWithTrigger(block: (View) -> Unit) = setOnClick(block)

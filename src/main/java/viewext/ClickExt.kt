package viewext

import android.view.View
import clicks.setOnClick as throttled

/** Click listener that drops repeated taps (see clicks.setOnClick). */
fun View.setOnClick(block: (View) -> Unit) = throttled(block)

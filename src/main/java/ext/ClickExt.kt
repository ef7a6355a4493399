package ext

import android.view.View
import clicks.setOnClick

/** Click listener that drops repeated taps (see clicks.setOnClick). */
fun View.click(block: (View) -> Unit) = setOnClick(block)

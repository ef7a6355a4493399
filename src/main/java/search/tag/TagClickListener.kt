/*
 * A single stateless listener; a tap on a view whose parent is not a fold layout does nothing.
 */
package search.tag

import android.view.View
import com.welretro.common.widget.TagsFoldLayout

/** A tap on a problem tag unfolds the row's tags (as the fold layout's own expand action does). */
object TagClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        (v.parent as? TagsFoldLayout)?.apply {
            isShowLine = true
            tagsAdapter?.notifyDataChanged()
        }
    }
}

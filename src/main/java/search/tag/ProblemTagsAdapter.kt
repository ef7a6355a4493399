/*
 * Feeds TagInfo items into a flow layout. createView inflates the tag row for each position, and
 * bindView then fills its TextView with the item's typeDesc and attaches the shared
 * TagClickListener.
 */
package search.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welretro.common.widget.FlowAdapter
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.bean.TagInfo

class ProblemTagsAdapter : FlowAdapter<TagInfo>() {
  override fun createView(parent: ViewGroup?, item: TagInfo?, position: Int): View {
    return LayoutInflater.from(parent!!.context).inflate(R.layout.search_item_record_tag, null);
  }

  override fun bindView(view: View, item: TagInfo?, position: Int) {
    val tagTv = view.findViewById<TextView>(R.id.tag_tv)
    tagTv?.text = item?.typeDesc
    tagTv?.setOnClickListener(TagClickListener)
  }
}

/*
 * Applies a select-all tick to one Config row's operations, marks the adapter's configuration as
 * edited and redraws the list.
 */
package listener

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.welretro.common.bean.Config
import com.welretro.jointdist.function.adapter.PatchArrivalAdapter

/**
 * The select-all box of a configuration row: a user's tap switches every selectable operation of
 * the row on or off. Changes made by code (isPressed false) are left alone.
 */
class SelectAllCheckedListener(
    private val parent: PatchArrivalAdapter,
    private val item: Config,
    private val recyclerView: RecyclerView,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A setChecked call made from code, such as a rebind after the notifyDataSetChanged below,
        // arrives with isPressed false and so cannot overwrite the operations' statuses.
        if (!buttonView.isPressed) return
        item.operateList.forEach {
            // Locked operations keep their status; the others become 1 when the box is ticked and
            // 0 when it is cleared.
            if (!it.unSelectableFlag) it.status = if (isChecked) 1 else 0
        }
        parent.isConfigChanged = true
        // Every row is redrawn, since any operation of this row may have changed.
        recyclerView.adapter?.notifyDataSetChanged()
    }
}

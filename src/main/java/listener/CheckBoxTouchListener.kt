/*
 * Touch listener for a row's check box. When a finger goes down, it asks the parent chain to stop
 * intercepting the rest of the gesture.
 */
package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Keeps a list row's check box touch with the box: the list does not take the gesture over while
 * the finger is down, and the tap itself goes on to the adapter's child-click listener.
 */
class CheckBoxTouchListener(
    private val checkBox: AppCompatCheckBox,
    private val adapter: BaseQuickAdapter<*, *>,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            checkBox.parent?.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false leaves the event unconsumed, so the check box still handles the touch
        // and its click fires as usual.
        return false
    }
}

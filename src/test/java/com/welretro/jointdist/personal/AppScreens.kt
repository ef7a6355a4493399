/*
 * Collects the steps the screen tests share on top of AppTestRule and Robolectric: logging in,
 * opening pages, finding fragments, tapping views and reading texts and toasts. Nearly every step
 * that depends on a gateway answer goes through waitFor, which moves the main looper's clock on 20
 * ms at each look so posted work and layout passes run. Activities the app starts are never run by
 * it. started takes their intents off the shadow application's queue, and the caller builds the
 * activity from the returned intent.
 */
package com.welretro.jointdist.personal

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.session.CurrentUserHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welretro.common.bean.UserInfoBean
import com.welretro.jointdist.personal.adapter.PersonConfigAdapter
import com.welretro.jointdist.personal.ui.PersonalFragment
import com.welretro.jointdist.personal.ui.PersonalMainActivity
import com.welretro.jointdist.ui.MainActivity
import org.robolectric.Robolectric
import com.welretro.jointdist.testing.AppTestRule
import org.robolectric.Shadows.shadowOf

/** Shared steps of the screen tests. */
object AppScreens {

    /** Logs in and keeps the user record the home page would have fetched (user.login.info). */
    fun logIn(rule: AppTestRule) {
        rule.logIn()
        // The user record is read from the fake gateway's users table under the rule's phone
        // number and converted with Gson into the holder the pages read.
        val user = rule.gateway.store.table<JsonObject>("users")[AppTestRule.PHONE]
        CurrentUserHolder.userInfo = Gson().fromJson(user, UserInfoBean::class.java)
    }

    /** `/personal/main_activity` opened on the page named by [fromType]. */
    fun personalPage(rule: AppTestRule, fromType: String): PersonalMainActivity {
        // from_type picks the page PersonalMainActivity shows.
        val intent = Intent(rule.app(), PersonalMainActivity::class.java).putExtra("from_type", fromType)
        return org.robolectric.Robolectric.buildActivity(PersonalMainActivity::class.java, intent).setup().get()
    }

    /** The main screen's mine tab, chosen in its bottom navigation. */
    fun mineTab(): PersonalFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(com.welretro.jointdist.R.id.bottom_navigation)
        // Index 1 of the bottom menu is the mine tab.
        nav.selectedItemId = nav.menu.getItem(1).itemId
        return shown(main, PersonalFragment::class.java)
    }

    /** Taps the mine tab's menu row [entry] and opens the activity of [type] that it starts. */
    fun <T : Activity> fromMine(rule: AppTestRule, entry: String, type: Class<T>): T {
        val mine = mineTab()
        val lists = listOf(mine.mBinding.orgRecyclerView, mine.mBinding.configRecyclerView)
        // The entry may sit in either list, and rows arrive only after the gateway answers, so the
        // test waits until one adapter holds it.
        waitFor { lists.any { list -> (list.adapter as PersonConfigAdapter).data.any { it.buttonName == entry } } }
        val list = lists.first { list -> (list.adapter as PersonConfigAdapter).data.any { it.buttonName == entry } }
        val position = (list.adapter as PersonConfigAdapter).data.indexOfFirst { it.buttonName == entry }
        // A view holder exists only once the row is laid out, hence the second wait.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        // The start is only recorded, so the activity is built from the intent the tap started.
        return Robolectric.buildActivity(type, started(rule, type)).setup().get()
    }

    /** A finger's tap at the middle of [view], scrolled into sight first (a view with no room gets none). */
    fun tap(view: View) {
        // Scrolling first keeps the tap's point inside the visible area.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The point is the view's centre in window coordinates; for example, a 100×40 view at (10,
        // 200) is tapped at (60, 220).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Dispatching from the root view sends the touch down the same path a finger would
            // take, through every parent on the way.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
    }

    /** Whether all of [view], at no less than its minimum height, is in its window once scrolled into sight as a swipe does. */
    fun wholeInWindow(view: View): Boolean {
        // Layout must have settled, or the size and visible rectangle would be stale.
        waitFor { view.isLaidOut && !view.rootView.isLayoutRequested }
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val shown = android.graphics.Rect()
        val window = android.graphics.Rect(0, 0, view.rootView.width, view.rootView.height)
        // The check fails for a view of zero height, one shorter than its minimum height, or one
        // clipped on any side.
        return view.height > 0 && view.height >= view.minimumHeight && view.getGlobalVisibleRect(shown)
            && shown.width() == view.width && shown.height() == view.height && window.contains(shown)
    }

    /**
     * Searches depth first, checking each fragment before its children, and returns the first
     * added instance of type, or null.
     */
    fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (f in manager.fragments) {
            if (type.isInstance(f) && f.isAdded) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /**
     * AppTestRule.waitFor that also moves the main looper's clock on at each look, so that the
     * frames (layout passes) of views changed after a network answer run.
     */
    fun waitFor(condition: () -> Boolean) = AppTestRule.waitFor {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        condition()
    }

    /** Waits (running the main looper) until a fragment of [type] is shown in [activity]. */
    fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T {
        // A non-null view means the fragment has created its view, so callers can use its binding
        // at once.
        AppScreens.waitFor { find(activity.supportFragmentManager, type)?.view != null }
        return find(activity.supportFragmentManager, type)!!
    }

    /** Waits until the app starts an activity of [type] and returns the intent that started it. */
    fun started(rule: AppTestRule, type: Class<out Activity>): Intent {
        var found: Intent? = null
        AppScreens.waitFor {
            // Each read takes one intent off the queue, and intents of other types are dropped, so
            // a later call cannot see them.
            var next = shadowOf(rule.app()).nextStartedActivity
            // The loop stops at the first match, leaving later intents queued for the next call.
            while (next != null && found == null) {
                if (next.component?.className == type.name) found = next
                next = shadowOf(rule.app()).nextStartedActivity
            }
            found != null
        }
        return found!!
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The latest toast's text: ToastUtils (utilcode) shows it in its own view's android:id/message. */
    fun toastText(): String? {
        // Returns null if no toast was shown.
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        // Falls back to the shadow's recorded text when the toast has no custom view.
        return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    }

    /** Waits until [text] is shown anywhere in [activity]. */
    fun waitText(activity: Activity, text: String) {
        // Matches a substring of any shown text, not a whole text.
        AppScreens.waitFor { screenTexts(activity).any { it.contains(text) } }
    }
}

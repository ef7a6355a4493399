/*
 * Helpers that open screens by their ARouter route and find and tap views in Robolectric view
 * trees. open lets ARouter navigate from a real activity, then start builds the activity from the
 * intent AppScreens reports as started, so extras set on the Postcard reach the new screen. The
 * view searches walk the tree depth first and return the first match; tapInDialog joins them with
 * waitFor to tap a button once the newest dialog shows it.
 */
package com.welretro.jointdist.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.welretro.jointdist.personal.AppScreens
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Steps shared by the search, SMS, template and message screen tests (on top of AppScreens). */
object RouteScreens {
    /** Follows a route as the app does (ARouter from [from]) and starts the activity it opens. */
    fun <A : FragmentActivity> open(rule: AppTestRule, type: Class<A>, from: Activity, build: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}, path: String): A {
        ARouter.getInstance().build(path).also(build).navigation(from)
        return start(rule, type)
    }

    fun <A : FragmentActivity> start(rule: AppTestRule, type: Class<A>): A =
        Robolectric.buildActivity(type, AppScreens.started(rule, type)).setup().get()

    /** The view under [root] that shows exactly [text]. */
    fun viewWithText(root: View, text: String): View? {
        // Only an exact match of the whole text counts.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the button [text] of the latest dialog. */
    fun tapInDialog(text: String) {
        AppScreens.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { viewWithText(it, text) } != null }
        tap(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!)
        // A condition that holds at once, so this only idles the main looper after the tap.
        AppScreens.waitFor { true }
    }

    /** Taps [view], or the list row holding it (lists listen on their rows). */
    fun tap(view: View) {
        var v: View = view
        // Climbs until the parent is a RecyclerView or not a view: for a label inside a row this
        // stops at the row, which is tapped; with no list above, the climb reaches the root and
        // the view itself is tapped.
        while (v.parent is View && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        (if (v.parent is androidx.recyclerview.widget.RecyclerView) v else view).performClick()
    }

    /** The first view of [type] under [root]. */
    fun <V : View> find(root: View, type: Class<V>): V? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Only the rows the list currently holds as children.
     */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
}

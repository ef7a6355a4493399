/*
 * Shows one image from a URL full-screen in a dialog, and closes when the image is tapped. The URL
 * comes from the "photo_url" argument in onCreate and is loaded into a plain image view built in
 * onCreateView. onStart then stretches the dialog window to full width and the real screen height
 * on a transparent background. Each lifecycle override wraps its super call in NBS tracing calls
 * that mark where it starts and ends.
 */
package com.welretro.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import coil.load

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ScreenUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * 显示大图图片
 */
@NBSInstrumented
class BigPhotoDialogFragment : DialogFragment() {

    /**
     * Set from the arguments in onCreate. A value set directly survives only when the fragment has
     * no arguments bundle, since a bundle without the key overwrites it with null.
     */
    var photoUrl: String? = null

    init {
        ScreenUtils.getScreenWidth()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(BigPhotoDialogFragment::class.java.name)
        super.onCreate(savedInstanceState)
        arguments?.run {
            photoUrl = getString("photo_url")
        }
        NBSFragmentSession.fragmentOnCreateEnd(BigPhotoDialogFragment::class.java.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            BigPhotoDialogFragment::class.java.name,
            "com.welretro.common.widget.BigPhotoDialogFragment",
            container
        )
        // The view is built in code with no layout. Loading is asynchronous, so the view is
        // returned before the image arrives.
        val imageView = AppCompatImageView(requireContext())

        imageView.load(photoUrl)
        // Any tap on the image closes the dialog.
        imageView.setOnClickListener {
            dismiss()
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(
            BigPhotoDialogFragment::class.java.name,
            "com.welretro.common.widget.BigPhotoDialogFragment"
        )
        return imageView
    }


    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            BigPhotoDialogFragment::class.java.name,
            "com.welretro.common.widget.BigPhotoDialogFragment"
        )
        super.onStart()
        // requireDialog throws if this fragment has no dialog.
        requireDialog().window?.apply {

            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            val wmManager = Utils.getApp()
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            params.height = wmManager?.run {
                val point = Point()
                defaultDisplay.getRealSize(point)
                point.y
            } ?: ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            // Transparent so that no dialog frame shows around the image.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        NBSFragmentSession.fragmentStartEnd(
            BigPhotoDialogFragment::class.java.name,
            "com.welretro.common.widget.BigPhotoDialogFragment"
        )
    }

    override fun onPause() {
        NBSFragmentSession.getInstance()
            .fragmentSessionPause(BigPhotoDialogFragment::class.java.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            BigPhotoDialogFragment::class.java.name,
            "com.welretro.common.widget.BigPhotoDialogFragment"
        )
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            BigPhotoDialogFragment::class.java.name,
            "com.welretro.common.widget.BigPhotoDialogFragment"
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(
            isVisibleToUser,
            BigPhotoDialogFragment::class.java.name
        )
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {

        const val defaultIndex = 0
    }
}

/*
 * Shows a file browser screen. onCreate reads a FilePickerConfig from saved state or the launch
 * intent as JSON, takes the callback held in FilePickerState, styles the confirm button, and asks
 * the view model for the starting folder. Each folder posted to folderLiveData is drawn by one
 * observer: it sets the title, toggles the empty hint, and either builds the adapter (first time)
 * or refills it. Back navigation pops folderHistory and posts that folder to the same live data,
 * so the observer redraws it. The remaining lifecycle overrides wrap their super calls with
 * instrumentation hooks.
 */
package com.brivitro.framework.filepicker

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.brivitro.framework.filepicker.databinding.FpActivityFilePickerBinding
import com.brivitro.router.R
import decor.ActivityDecorHelper
import app.util2.DensityUtils
import app.util2.GsonUtils2

@NBSInstrumented
class FilePickerActivity : AppCompatActivity() {
    lateinit var binding: FpActivityFilePickerBinding
    val viewModel by viewModels<FilePickerViewModel>()
    /**
     * Assigned in onCreate; finish and updateCloseButton read it, so calling either before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var config: FilePickerConfig
    /**
     * Read once from FilePickerState in onCreate and set to null in onDestroy; stays null when the
     * holder has no reference.
     */
    var callback: FilePickerSelectCallback? = null
    /**
     * Built by the first folderLiveData emission and reused for later ones.
     */
    var adapter: FilePickerAdapter? = null

    /*
    * finish page
    * */
    override fun finish() {
        super.finish()
        // The custom transition is applied only when config.present is true; otherwise the default
        // animation is kept.
        if (config.present) {
            overridePendingTransition(
                R.anim.anim_zmas_encore_enter,
                R.anim.anim_zmas_encore_exit
            )
        }
    }

    /*
    * close btn status
    * */
    fun updateCloseButton(isEnable: Boolean) {
        binding.txtSend.isEnabled = isEnable
        // Colors are config strings, and Color.parseColor throws IllegalArgumentException on a
        // malformed one.
        val btnTextColor = if (isEnable) config.closeTextColor else config.closeTextDisableColor
        binding.txtSend.setTextColor(Color.parseColor(btnTextColor))
    }

    /*
    * title text
    * */
    fun setTitleText(title: String?) {
        binding.txtTitle.text = title
    }

    /*
    * back: return to the previous folder, or leave the page when there is none
    * */
    override fun onBackPressed() {
        // removeLast takes the most recently added folder, and posting it re-runs the
        // folderLiveData observer; currentFolder is updated too so both stay in step.
        if (viewModel.folderHistory.isNotEmpty()) {
            val folder = viewModel.folderHistory.removeLast()
            viewModel.folderLiveData.value = folder
            viewModel.currentFolder = folder
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole creation is measured;
        // activityCreateEndIns closes it at the end.
        NBSTraceEngine.startTracing(FilePickerActivity::class.java.name)
        super.onCreate(savedInstanceState)
        binding = FpActivityFilePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityDecorHelper.applyWindowStyle(this)
        ActivityDecorHelper.applyStatusBarStyle(this)
        findViewById<View>(android.R.id.content).setBackgroundColor(Color.parseColor("#FFFFFF"))

        // load config params
        val configString =
            savedInstanceState?.getString("filePickerConfig")
                ?: intent.extras?.getString("filePickerConfig")
        // If neither source has the string, or parsing yields null, a default FilePickerConfig is
        // used.
        config = configString?.let { GsonUtils2.fromJson(it, FilePickerConfig::class.java) }
            ?: FilePickerConfig()
        // The callback is read before FilePickerState.pending is set to null.
        callback = FilePickerState.callbackRef?.get()
        FilePickerState.pending = null

        binding.imgBack.setOnClickListener(CancelClickListener(this))
        setTitleText(config.title)

        // initial close button
        with(binding.txtSend) {
            val bgColorDisable = Color.parseColor(config.closeTextDisableBgColor)
            // The dp radius is converted to pixels and used for all eight cornerRadii entries (x
            // and y for each corner), so all four corners match.
            val radius = DensityUtils.dp2px(config.closeTextRadius.toFloat()).toFloat()
            val bgDisableDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColorDisable)
                cornerRadii = floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                )
            }
            val bgColorEnable = Color.parseColor(config.closeTextBgColor)
            val enableRadius = DensityUtils.dp2px(config.closeTextRadius.toFloat()).toFloat()
            val bgEnableDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(bgColorEnable)
                cornerRadii = floatArrayOf(
                    enableRadius,
                    enableRadius,
                    enableRadius,
                    enableRadius,
                    enableRadius,
                    enableRadius,
                    enableRadius,
                    enableRadius
                )
            }
            // StateListDrawable uses the first matching entry, so the not-enabled state must come
            // before the empty set, which matches any state; in the other order the enabled
            // background would always show.
            background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    bgDisableDrawable
                )
                addState(
                    intArrayOf(),
                    bgEnableDrawable
                )
            }
            // The confirm button is shown only in MULTI mode.
            visibility =
                if (config.selectType == FilePickerSelectType.MULTI) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                // Example: closeText "Send" with maxSelectCount 9 reads "Send(0/9)"; a count of 0
                // or less shows only "Send". The button then starts disabled.
                text = if (config.maxSelectCount <= 0) {
                    config.closeText
                } else {
                    "${config.closeText}(0/${config.maxSelectCount})"
                }
                updateCloseButton(false)
            }
            setOnClickListener(ConfirmClickListener(this@FilePickerActivity))
        }

        viewModel.folderLiveData.observe(this) {
            setTitleText(it.name)
            val data = it.files
            binding.txtEmptyHint.visibility = if (data.isEmpty()) View.VISIBLE else View.INVISIBLE
            val adapter = adapter
            // The local copy of adapter enables the smart cast below.
            if (adapter == null) {
                val newAdapter = FilePickerAdapter(this, data).apply {
                    c = 300
                    multiSelect = (config.selectType == FilePickerSelectType.MULTI)
                }
                this.adapter = newAdapter
                newAdapter.g = FilePickerItemClickListener(this)
                with(binding.rvFileList) {
                    layoutManager = LinearLayoutManager(this@FilePickerActivity)
                    // Turning off change animations stops item updates from cross-fading.
                    itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
                    this.adapter = newAdapter
                }
            } else {
                // The existing adapter is emptied and refilled with the new folder's files, then
                // every row is redrawn.
                with(adapter.b) {
                    clear()
                    addAll(data)
                }
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.loadingLiveData.observe(this) {
            binding.loadingLayout.visibility =
                if (it) View.VISIBLE else View.INVISIBLE
        }

        // start from the external storage root, or the app's files dir when it is not mounted
        val path =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) Environment.getExternalStorageDirectory().path else filesDir.absolutePath
        // Both observers are registered above this first request, so anything the view model posts
        // is rendered.
        viewModel.getFiles("", path)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter and callback references are dropped when the activity is destroyed.
        adapter = null
        callback = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each lifecycle override pairs the instrumentation hooks with the matching super call.
        NBSActionInstrumentation.onKeyDownAction(keyCode, FilePickerActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(FilePickerActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(FilePickerActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(FilePickerActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(FilePickerActivity::class.java.name)
        super.onStop()
    }
}

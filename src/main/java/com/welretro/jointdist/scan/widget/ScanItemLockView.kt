/*
 * A form row that inflates its layout into itself, sets up its child views from XML attributes,
 * and takes callbacks and brand data later through setters. setOnItemLockView puts click handlers
 * on the root, the help icon, the delete icon and the checkbox. The checkbox logic itself lives in
 * LockCheckedChangeListener. A row click succeeds only when the lock is checked or hidden, so an
 * unchecked visible lock blocks the action with a tip sound. setSendBrandAdapter must run before
 * setSendBrandData for brand items to load, because the data goes through the stored adapter.
 */
package com.welretro.jointdist.scan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.ZtoRawAudioManager
import com.welretro.jointdist.scan.adapter.SendBrandAdapter
import com.welretro.lib_base.ktx.gone
import com.welretro.lib_base.ktx.visible
import com.welretro.service.repo.bean.ExpressBrandBean
import extensions.click

class ScanItemLockView : LinearLayout {

    companion object {

        const val DEFAULT_ID = 0

    }

    /**
     * Holds what inflate returns. Because attachToRoot is true, that is this view itself, so a
     * click listener on it covers the whole row.
     */
    internal var rootView: View? = null

    // 是否锁定
    private var checkBox: AppCompatCheckBox? = null

    // 左侧文字
    private var leftText: AppCompatTextView? = null

    // 帮助信息提示
    private var explainIcon: AppCompatImageView? = null

    // 中间文本
    private var centerText: AppCompatTextView? = null

    // 中间文本可以删除
    internal var deleteIcon: AppCompatImageView? = null

    // 底部线
    private var bottomLine: View? = null

    // Jt图标
    private var jtCarSignIcon: AppCompatImageView? = null

    // Yt图标
    private var ytCarSignIcon: AppCompatImageView? = null

    // 品牌列表
    private var recyclerView: RecyclerView? = null
    private var adapter: SendBrandAdapter? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        rootView = LayoutInflater.from(context).inflate(R.layout.scan_item_lock_view, this, true)
        // 获取控件
        checkBox = rootView?.findViewById(R.id.checkbox)
        leftText = rootView?.findViewById(R.id.tv_left_text)
        explainIcon = rootView?.findViewById(R.id.iv_explain)
        centerText = rootView?.findViewById(R.id.tv_center_text)
        deleteIcon = rootView?.findViewById(R.id.iv_right_delete)
        bottomLine = rootView?.findViewById(R.id.line_bottom)
        jtCarSignIcon = rootView?.findViewById(R.id.iv_jt)
        ytCarSignIcon = rootView?.findViewById(R.id.iv_yt)
        recyclerView = rootView?.findViewById(R.id.recyclerView)
        // Only attributes actually set in XML are visited here. A child view keeps its layout
        // default unless its attribute appears, so the getBoolean defaults below never apply to
        // absent attributes.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScanItemLockView)
        val indexCount = array.indexCount
        for (index in 0 until indexCount) {
            when (val item = array.getIndex(index)) {
                R.styleable.ScanItemLockView_scan_is_lock -> {
                    // 是否是可锁定View
                    val isLock = array.getBoolean(item, true)
                    checkBox?.visibility = if (isLock) View.VISIBLE else View.GONE
                }
                R.styleable.ScanItemLockView_scan_left_text -> {
                    // 左侧文本
                    val text = array.getString(item)
                    leftText?.text = text
                }
                R.styleable.ScanItemLockView_scan_show_explain_img -> {
                    val showExplainImg = array.getBoolean(item, false)
                    explainIcon?.visibility = if (showExplainImg) View.VISIBLE else View.GONE
                }
                R.styleable.ScanItemLockView_scan_center_text -> {
                    // 中间文本
                    val text = array.getString(item)
                    centerText?.text = text
                }
                R.styleable.ScanItemLockView_scan_show_right_delete -> {
                    // 右侧是否展示删除按钮
                    val showRightDelete = array.getBoolean(item, false)
                    deleteIcon?.visibility = if (showRightDelete) View.VISIBLE else View.GONE
                }
                R.styleable.ScanItemLockView_scan_bottom_line -> {
                    // 是否展示底部线
                    val showBottomLine = array.getBoolean(item, false)
                    bottomLine?.visibility = if (showBottomLine) View.VISIBLE else View.GONE
                }
            }
        }
        // The TypedArray must be recycled after reading and must not be used after this.
        array.recycle()
    }

    /**
     * @param onUnlock 解锁
     */
    fun setOnItemLockView(
        lockEnabled: Boolean = true,
        onExplainListener: (() -> Unit)? = null,
        onDeleteListener: (() -> Unit)? = null,
        onUnlock: (() -> Unit)? = null,
        onLockFail: (() -> Unit)? = null,
        itemFailClick: ((v: View) -> Unit)? = null,
        itemSuccessClick: ((v: View) -> Unit)? = null
    ) {
        // Calling this again replaces every listener set by an earlier call. For example, with the
        // lock shown and unchecked, a tap plays the tip sound and calls itemFailClick. With
        // scan_is_lock false, the lock is hidden and every tap calls itemSuccessClick. If there is
        // no checkbox, the apply block is skipped and neither callback runs.
        rootView?.click { v ->
            // 未锁定时播放提示并回调失败, 否则回调成功
            checkBox?.apply {
                if (this.isChecked || this.visibility != View.VISIBLE) {
                    itemSuccessClick?.invoke(v)
                } else {
                    // 播放操作语音提示
                    ZtoRawAudioManager.instance.playRawResource(R.raw.express_tip_voice)
                    itemFailClick?.invoke(v)
                    // 改为未选中
                    this.isChecked = false
                }
            }
        }
        explainIcon?.click {
            // 帮助提示
            onExplainListener?.invoke()
        }
        deleteIcon?.click {
            // 删除数据
            onDeleteListener?.invoke()
        }
        // The listener gets this view so that unchecking can hide deleteIcon. With lockEnabled
        // false, every user check is turned back to unchecked.
        checkBox?.setOnCheckedChangeListener(
            LockCheckedChangeListener(
                lockEnabled,
                onUnlock,
                onLockFail,
                this
            )
        )


    }

    fun setCenterContent(content: String, showDeleteIcon: Boolean) {
        centerText?.text = content
        // For example, content "  " with showDeleteIcon true still hides the icon, because blank
        // text has nothing to delete.
        deleteIcon?.visibility =
            if (!showDeleteIcon || content.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * If centerText is null, this returns the string "null", because toString is called on a
     * nullable value.
     */
    fun getCenterContent() = centerText?.text.toString()

    /**
     * Returns null when the layout has no checkbox.
     */
    fun getChecked(): Boolean? {
        return checkBox?.isChecked
    }

    /**
     * Setting the state here does not play sounds or run the unlock callbacks, because
     * LockCheckedChangeListener acts only on pressed buttons.
     */
    fun setChecked(isChecked: Boolean) {
        checkBox?.isChecked = isChecked
    }

    /**
     * 展示Jt车旗号
     */
    fun setJtCarSignNum(visible: Boolean) {
        jtCarSignIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 展示Yt车旗号
     */
    fun setYtCarSignNum(visible: Boolean) {
        ytCarSignIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setSendBrandAdapter(adapter: SendBrandAdapter) {
        // The adapter is kept so that setSendBrandData can feed it. The touch listener makes a tap
        // that lands on the list also count as a row click.
        this.adapter = adapter
        recyclerView?.adapter = adapter
        // RV抬起时触发根View的点击事件
        recyclerView?.setOnTouchListener(LockViewTouchListener(this))
    }

    fun setSendBrandData(dataList: List<ExpressBrandBean>) {
        // Items count as selected only when checked is exactly 1; an empty list hides
        // the list too.
        val isNotAllChecked = dataList.none { it.checked == 1 }
        if (isNotAllChecked) {
            // 没有选中任何品牌, 隐藏品牌列表
            recyclerView?.gone()
        } else {
            recyclerView?.visible()
            // Only checked items are passed on, so checked values [1, 0, 1] show two items.
            // Without an earlier setSendBrandAdapter, the list becomes visible but nothing is
            // loaded.
            adapter?.setNewData(dataList.filter { it.checked == 1 })
        }
    }

}

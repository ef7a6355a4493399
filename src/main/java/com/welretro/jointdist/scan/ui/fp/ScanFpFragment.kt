/*
 * Drives parcel scanning by overriding hooks of a base scan fragment. setScanEnabled wires the
 * lockable items (next site, car sign, send brand, dispatch) and the expand panel. observeLiveData
 * hands view model results to observer classes. isScanLimitReached and shouldSkipSave gate each
 * scan on a checked brand and a configured next site. These checks read viewModel.sendBrandList
 * and viewModel.expressList, and expressList is only filled by picking a site in
 * showNextSiteDialog.
 */
package com.welretro.jointdist.scan.ui.fp

import android.animation.ObjectAnimator
import androidx.core.view.isVisible
import clicks.clickThrottleFirst
import com.welretro.jointdist.function.ui.MultiTypeObserver
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.ZtoRawAudioManager
import com.welretro.jointdist.scan.adapter.SendBrandAdapter
import com.welretro.jointdist.scan.bean.SendConfigResp
import com.welretro.jointdist.scan.dialog.NextSiteDialog
import com.welretro.jointdist.scan.widget.ScanItemLockView
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.bean.ExpressBrandBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description:福品包裹扫描
 */
@AndroidEntryPoint
class ScanFpFragment : Hilt_ScanFpFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Whether the optional items (send brand, car sign, other dispatch) are shown. The expand
     * button toggles it, and TY01 devices force it to true.
     */
    private var expanded = false

    private val sendBrandAdapter by lazy { SendBrandAdapter() }

    /**
     * Name of the chosen next site, kept so setScanEnabled can show it again after a rebuild. It
     * stays empty until a site is picked in the dialog.
     */
    private var siteName: String = ""

    /**
     * Wires all lock items each time it runs. Each init call gets the items other than its own,
     * and the unlock lambdas for next site and send brand uncheck every other item, so unlocking
     * one clears the checked state of the rest.
     */
    override fun setScanEnabled(enabled: Boolean) {
        super.setScanEnabled(enabled)
        val views = listOf(
            mBinding.inclInputFp.scanItemNextSite,
            mBinding.inclInputFp.scanItemCarSign,
            mBinding.inclInputFp.scanItemSendBrand,
            mBinding.inclInputFp.scanItemDispOther,
        )
        initDispatchLock(views, R.id.scan_action_scan_scanfpfragment_to_scan_salesmanlistfragment)

        // Shows the saved name again with no delete icon. Before any pick the name is empty.
        mBinding.inclInputFp.scanItemNextSite.setCenterContent(siteName, showDeleteIcon = false)
        // A click while locked only toasts "unlock first". A click while unlocked asks the view
        // model for next-site data.
        mBinding.inclInputFp.scanItemNextSite.setOnItemLockView(onUnlock = {
            val others = listOf(
                mBinding.inclInputFp.scanItemDisp,
                mBinding.inclInputFp.scanItemDispOther,
                mBinding.inclInputFp.scanItemCarSign,
                mBinding.inclInputFp.scanItemSendBrand,
            )
            others.forEach { it.setChecked(false) }
        }, itemFailClick = { showCustomToast("请先解锁") }, itemSuccessClick = { viewModel.getNextSite() })

        val otherViews = listOf(
            mBinding.inclInputFp.scanItemNextSite,// 下一站
            mBinding.inclInputFp.scanItemCarSign,
            mBinding.inclInputFp.scanItemSendBrand,
            mBinding.inclInputFp.scanItemDisp,
        )
        initDispatchOtherLock(otherViews, R.id.scan_action_scan_scanfpfragment_to_scan_salesmanlistfragment)
        val signViews = listOf(
            mBinding.inclInputFp.scanItemNextSite,// 下一站
            mBinding.inclInputFp.scanItemDisp,
            mBinding.inclInputFp.scanItemSendBrand,
            mBinding.inclInputFp.scanItemDispOther,
        )
        initSignCarLock(signViews)

        mBinding.inclInputFp.scanItemSendBrand.setSendBrandAdapter(sendBrandAdapter)
        // Loads the current brand list before the callbacks are set, so the item starts with
        // existing selections. A success click then requests the operable express list, which
        // arrives through canOperateExpresses.
        mBinding.inclInputFp.scanItemSendBrand.setSendBrandData(viewModel.sendBrandList)
        mBinding.inclInputFp.scanItemSendBrand.setOnItemLockView(onUnlock = {
            val others = listOf(
                mBinding.inclInputFp.scanItemDisp,
                mBinding.inclInputFp.scanItemDispOther,
                mBinding.inclInputFp.scanItemCarSign,
                mBinding.inclInputFp.scanItemNextSite, // 下一站
            )
            others.forEach { it.setChecked(false) }
        }, itemFailClick = { showCustomToast("请先解锁") }, itemSuccessClick = {
            viewModel.getCanOperateExpressList()
        })

        // A device_model value of 1 marks TY01. These devices hide the expand button and force
        // expanded to true, so the optional items stay visible. On other devices, expanded keeps
        // whatever value it had before this call.
        val deviceMode = SpUtils.getInt2("device_model")
        val isTY01 = deviceMode == 1
        if (isTY01) {
            mBinding.inclInputFp.flExpand.isVisible = false
            expanded = true
        }
        setExpanded(expanded)
        mBinding.inclToolbar.ivSetting.isVisible = true
        mBinding.inclToolbar.ivSetting.setOnClickListener(ScanFpClickListener(this@ScanFpFragment))
    }

    override fun initListeners() {
        super.initListeners()
        mBinding.inclInputFp.flExpand.clickThrottleFirst {
            expanded = !expanded
            setExpanded(expanded)
        }
    }

    private fun setExpanded(expanded: Boolean) {
        mBinding.inclInputFp.apply {
            scanItemSendBrand.isVisible = expanded
            // The other-dispatch item appears only when proxy dispatch is allowed and the panel is
            // expanded. A null canDaiPaiBean hides it.
            scanItemDispOther.isVisible = viewModel.canDaiPaiBean()?.canBelongDispProxy == true && expanded
            scanItemCarSign.isVisible = expanded
            if (expanded) {
                // The arrow turns from 0° to 180° when expanding and from -180° to 0° when
                // collapsing. Since -180° looks the same as 180°, each turn starts where the last
                // one ended.
                ObjectAnimator.ofFloat(ivArrow, "rotation", 0f, 180f).apply {
                    start()
                }
                tvExpand.text = "收起"
            } else {
                ObjectAnimator.ofFloat(ivArrow, "rotation", -180f, 0f).apply {
                    start()
                }
                tvExpand.text = "展开"
            }
        }
    }

    /**
     * Checks run in order, so a missing brand is reported before a missing next site. Each failure
     * toasts and plays the tip sound before returning true.
     */
    override fun isScanLimitReached(): Boolean {
        val checkedBrand = viewModel.sendBrandList.firstOrNull { it.checked == 1 }
        if (checkedBrand == null) {
            showCustomToast("请选择发往的快递品牌")
            ZtoRawAudioManager.instance.playRawResource(R.raw.express_tip_voice)
            return true
        }
        //下一站
        val nextSite = viewModel.expressList
        // expressList is null until a site is picked. An empty list still passes this check.
        if (nextSite == null) {
            showCustomToast("请选择下一站")
            ZtoRawAudioManager.instance.playRawResource(R.raw.express_tip_voice)
            return true
        }
        return false
    }

    /**
     * Returns true only when a next site is set, the scanned brand is in the adapter list, and no
     * next-site entry for that brand has a non-blank subSiteCode. Example: brand X is listed, but
     * entries exist only for Y, so it toasts and returns true. A brand missing from the adapter,
     * or no site picked yet, gives false.
     */
    override fun shouldSkipSave(expressCode: String, expressName: String?): Boolean {
        val nextSite = viewModel.expressList
        if (nextSite != null) {
            val checkedExpress = sendBrandAdapter.data.firstOrNull { (it as ExpressBrandBean).expressCd == expressCode }
            // 品牌在列表中时，判断该品牌是否配置了下一站
            if (checkedExpress != null) {
                val has = nextSite.any { it.expressCode == expressCode && it.subSiteCode.isNotBlank() }
                if (!has) {
                    showCustomToast("${expressName}没有配置下一站")
                    return true
                }
            }
        }
        return false
    }

    /**
     * These overrides map the base class's lock roles onto this layout: car sign as main, dispatch
     * as primary, and dispatch plus other dispatch as the others.
     */
    override fun getMainLockView(): ScanItemLockView = mBinding.inclInputFp.scanItemCarSign

    override fun getPrimaryLockView(): ScanItemLockView = mBinding.inclInputFp.scanItemDisp

    override fun getSecondaryLockView(): ScanItemLockView = mBinding.inclInputFp.scanItemDispOther

    override fun getOtherLockViews(): List<ScanItemLockView> {
        return listOf(
            mBinding.inclInputFp.scanItemDisp,
            mBinding.inclInputFp.scanItemDispOther,
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Express list results go to ObserverDispatcher, and next-site config results go to
        // MultiTypeObserver. Both are bound to this fragment's view lifecycle.
        viewModel.canOperateExpresses.observe(viewLifecycleOwner, ObserverDispatcher(this@ScanFpFragment))
        viewModel.nextSiteConfig.observe(
            viewLifecycleOwner,
            MultiTypeObserver(this@ScanFpFragment)
        )
    }

    /**
     * Returns without showing anything when the response has no data. On a pick, it reads the old
     * text before overwriting it, then stores the new name and a mutable copy of the site's
     * express list (null if the site has none). It then passes the new and old names to
     * setScanEnabled2. Cancelling unchecks the next-site item.
     */
    fun showNextSiteDialog(nextSiteInfo: SendConfigResp) {
        val data = nextSiteInfo.data ?: return
        NextSiteDialog(data, siteCallback = {
            val old = mBinding.inclInputFp.scanItemNextSite.getCenterContent()
            mBinding.inclInputFp.scanItemNextSite.setCenterContent(it.siteName, showDeleteIcon = false)
            siteName = it.siteName
            viewModel.expressList = it.expressList?.toMutableList()
            setScanEnabled2(it.siteName, old)
        }, dismissCallback = {
            // 取消
            mBinding.inclInputFp.scanItemNextSite.setChecked(false)
        }).replaceAndShow(parentFragmentManager)
    }
}

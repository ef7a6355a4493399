/*
 * Scan screen that needs a next site chosen before scanning. Tapping the unlocked next-site item
 * asks the view model for the site config. The observed result opens a dialog, and the chosen
 * site's name is written into the item while its express list is stored in the view model. That
 * list then gates scanning: with none chosen, scans are blocked with a toast and a voice tip.
 * Saves are skipped for express codes that have no entry with a non-blank sub-site code.
 */
package com.welretro.jointdist.scan.ui.fj

import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.ZtoRawAudioManager
import com.welretro.jointdist.scan.bean.SendConfigResp
import com.welretro.jointdist.scan.databinding.FragmentBaseScanBinding
import com.welretro.jointdist.scan.dialog.NextSiteDialog
import com.welretro.jointdist.scan.BaseScanFragment
import com.welretro.jointdist.scan.widget.ScanItemLockView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanFjFragment : Hilt_ScanFjFragment() {
    override fun getMainLockView(): ScanItemLockView = mBinding.inclInputFj.scanItemCarSign

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.nextSiteConfig.observe(viewLifecycleOwner) { showNextSiteDialog(this, it) }
    }


    override fun initView() {
        super.initView()
        initSignCarLock(listOf(mBinding.inclInputFj.scanItemNextSite))
        mBinding.inclInputFj.run {
            // Unlocking the next-site item unchecks the car-sign item, and tapping it while it is
            // locked only shows a toast.
            scanItemNextSite.setOnItemLockView(
                onUnlock = {
                    scanItemCarSign.setChecked(false)
                },
                itemFailClick = {
                    showCustomToast("请先解锁")
                },
                itemSuccessClick = { viewModel.getNextSite() }
            )
        }

    }

    companion object {
        @JvmStatic
        fun showNextSiteDialog(fragment: ScanFjFragment, resp: SendConfigResp) {
            // A response with null data shows no dialog. The old name is read before it is
            // overwritten so both names reach setScanEnabled2. Dismissing the dialog unchecks the
            // next-site item.
            resp.data?.let { list ->
                NextSiteDialog(list,
                    siteCallback = { siteInfo ->
                        val oldName = fragment.mBinding.inclInputFj.scanItemNextSite.getCenterContent()
                        fragment.mBinding.inclInputFj.scanItemNextSite.setCenterContent(
                            siteInfo.siteName,
                            showDeleteIcon = false
                        )
                        fragment.viewModel.expressList = siteInfo.expressList?.toMutableList()
                        fragment.setScanEnabled2(siteInfo.siteName, oldName)
                    },
                    dismissCallback = {
                        fragment.mBinding.inclInputFj.scanItemNextSite.setChecked(false)
                    }).replaceAndShow(fragment.parentFragmentManager)
            }
        }

    }

    override fun isScanLimitReached(): Boolean {
        if (viewModel.expressList == null) {
            showCustomToast("请选择下一站")
            ZtoRawAudioManager.Holder.instance.playRawResource(R.raw.express_tip_voice)
            return true
        }
        return false
    }

    // 已选下一站但该快递没有配置子站点时拦截
    override fun shouldSkipSave(expressCode: String, expressName: String?): Boolean {
        // With no site chosen, or for the code "other", nothing is checked here and the save goes
        // ahead.
        if (viewModel.expressList == null || expressCode == "other") return false

        // For example, a save for code A is skipped unless some list entry has expressCode A and a
        // non-blank subSiteCode.
        if (viewModel.expressList?.none {
                it.expressCode == expressCode && !it.subSiteCode.isBlank()
            } ?: true
        ) {
            showCustomToast("${expressName}没有配置下一站")
            return true
        }
        return false
    }
}

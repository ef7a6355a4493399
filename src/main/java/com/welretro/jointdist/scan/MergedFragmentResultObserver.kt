/*
 * Handles LiveData values for a MergedFragment. Kind 0 merges express brand operation statuses
 * into the locally stored brand list and shows that list in a bottom sheet. Kind 1 takes a
 * recognised scan record, stamps it with the fragment's bill code and then either inserts it or
 * plays its tip first. Any other kind shows the business user's nickname in the deliver-other
 * view.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.bean.BusinessResp
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.scan.adapter.ListBottomSendBrandAdapter
import com.welretro.jointdist.scan.bean.CanOperateExpressResp
import com.welretro.jointdist.scan.databinding.FragmentMergedBinding
import com.welretro.service.repo.bean.ScanDataDB

class MergedFragmentResultObserver(
    val fragment: MergedFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val items = data as List<CanOperateExpressResp>
                val insert =
                    fragment.viewModel.localRepo.expressBrandDao.getAll().toMutableList()
                // Each local brand takes the status of every response entry with the same express
                // code, so with duplicate codes the last one wins. Brands with no match keep their
                // stored value.
                insert.forEach { item ->
                    items.forEach { rec ->
                        if (item.expressCd == rec.expressCd) item.canDoFW = rec.status
                    }
                }
                val bottomSheet = ListBottomSheet("保存")
                bottomSheet.adapter = ListBottomSendBrandAdapter(insert) as BaseQuickAdapter<Any, BaseViewHolder>
                bottomSheet.dismissListener =
                    MergedDismissListener(fragment)
                val replaceFragmentManager = fragment.parentFragmentManager
                bottomSheet.replaceAndShow(replaceFragmentManager)
            }
            1 -> {
                val ocrResult = data as ScanDataDB
                fragment.billCode?.let {
                    ocrResult.billCode = it
                }
                // A null or blank tip voice key sends the record straight to insertList with true.
                // Otherwise the tip toast and sound play first.
                if (ocrResult.tipVoiceKey.isNullOrBlank()) {
                    fragment.insertList(ocrResult, true)
                } else {

                    ocrResult.tipToastContent?.let {
                        fragment.showCustomToast(it)
                    }
                    ZtoRawAudioManager.Holder.INSTANCE.playRawByName(ocrResult.tipVoiceKey)
                    // A tipIntoScanList of 1 still inserts the record, passing false. Any other
                    // value leaves it out of the list and clears the scan input.
                    when (ocrResult.tipIntoScanList) {
                        1 -> fragment.insertList(ocrResult, false)
                        else -> fragment.clearScanInput()
                    }


                }

            }
            else -> {

                val bizList = data as BusinessResp.Data
                val rootView = (fragment.mBinding as FragmentMergedBinding)
                    .mergeInputView.tvDeliverOther
                rootView.setText(bizList.nickName)

            }
        }
    }
}

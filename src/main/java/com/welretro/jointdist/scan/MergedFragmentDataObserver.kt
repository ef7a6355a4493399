/*
 * Dispatches LiveData values to a MergedFragment by kind. Kind 0 opens a salesman confirm dialog
 * for a business no-pass result. Kind 1 reconciles the stored sign type with the server list and
 * shows it in the input view. Kind 2 shows a batch upload result dialog. Any other kind opens the
 * next-site dialog when the send config response carries data.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.common.bean.SignTypeBean
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.welretro.jointdist.scan.bean.SendConfigResp
import com.welretro.jointdist.scan.databinding.FragmentMergedBinding
import com.welretro.jointdist.scan.dialog.NextSiteDialog
import com.welretro.lib_base.utils.SpUtils
import dialog.DialogHelper

class MergedFragmentDataObserver(
    val fragment: MergedFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val bean = data as BusinessNoPassBean

                DialogHelper.showDialog(
                    fragment,
                    SalesmanConfirmDialogSetup(bean, fragment)
                )
            }
            1 -> {
                val signList = data as List<SignTypeBean>
                val cached = SpUtils.kv.getObject("sign_type", SignTypeBean::class.java)
                // The cached sign type is matched by id. If nothing is cached, cached?.id is null,
                // so only an entry with a null id can match.
                val remote = signList.find { it.id == cached?.id }
                // Keep the stored sign type name in step with the server list
                if (!remote?.signTypeName.equals(cached?.signTypeName)) {
                    cached?.signTypeName = remote?.signTypeName.toString()
                    SpUtils.put("sign_type", cached)
                }
                // The cached type stays current only while the server still marks it selected.
                // Otherwise the server's selected entry becomes current and is stored, or null if
                // no entry is selected.
                val final = if (remote?.selected == 1) {
                    cached
                } else {
                    val def = signList.find { it.selected == 1 }
                    def?.let { SpUtils.put("sign_type", it) }
                    def
                }
                fragment.signType = final
                // The flag is reset right after the dialog opens, so the sign type dialog is shown
                // once per request.
                if (fragment.cheQianDialogShown) {
                    fragment.showSignTypeDialog(signList)
                    fragment.cheQianDialogShown = false
                }

                (fragment.mBinding as FragmentMergedBinding)
                    .mergeInputView.text
                    .setText(fragment.signType?.signTypeName)
            }
            2 -> {
                val resp = data as BatchUploadTrackResp
                DialogHelper.showDialog(
                    fragment,
                    BatchUploadResultSetup(resp)
                )
            }
            else -> {
                val resp = data as SendConfigResp
                resp?.data?.let {
                    val nextSiteDialog = NextSiteDialog(it, SiteSelectedAction(fragment), SiteSelectionResetAction(fragment))
                    nextSiteDialog.replaceAndShow(fragment.parentFragmentManager)
                }

            }
        }


    }
}

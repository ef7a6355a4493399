/*
 * Routes LiveData updates to a ScanConfigFragment by kind. Kind 0 delivers a template list, 1
 * appends an address label, and any other kind shows an AlertBussApprove dialog launched from the
 * fragment's lifecycle scope.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.welretro.common.bean.AddressLabelResp
import com.welretro.jointdist.template_manage.bean.TemplateResp
import kotlinx.coroutines.launch

class ScanConfigDataObserver (private val kind: Int, private val owner: ScanConfigFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner
                // A null list is passed on as null, and the forEach below is skipped.
                val it = it as List<TemplateResp>?
                fragment.apply {
                    // With no current template, the list is handled as a fresh load.
                    if (template == null) {
                        onTemplatesLoaded(it)
                    } else {
                        var isSave = false
                        it?.forEach { resp ->
                            if (resp.name == template!!.name) {
                                resp.addressLabel = template!!.addressLabel
                                resp.id = template!!.id
                                resp.isSelect = true
                                template = resp
                                refreshTemplateView(false)
                                isSave = true
                            }
                        }
                        // With no name match, the code falls back to the fresh-load path.
                        if (!isSave) {
                            onTemplatesLoaded(it)
                        }
                    }
                    smsModuleAdapter.setNewData(it)
                }
            }
            1 -> {
                val fragment = owner
                val it = it as AddressLabelResp
                fragment.apply {
                    smsAddressLableAdapter.addData(it)
                    smsAddressLableAdapter.notifyDataSetChanged()
                    // Clears the input after the label is added.
                    mBinding.emojiEditText.text?.clear()
                }
            }
            else -> {
                val fragment = owner
                fragment.apply {
                    lifecycleScope.launch {
                        AlertBussApprove(
                            context,
                        ) { _, _ ->
                        }.show()
                    }
                }
            }
        }
    }
}

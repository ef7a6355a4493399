/*
 * Observes two LiveData streams for ScanConfigFragment, with kind choosing the role. Kind 0
 * receives address labels and marks each one checked when the host's template reports that label
 * as checked. It then hands the list to the SMS address label adapter. Any other kind writes the
 * emitted item's nickName into the deliverOtherField input.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.welretro.common.bean.AddressLabelResp
import com.welretro.common.bean.BusinessResp
import com.welretro.jointdist.scan.databinding.FragmentScanConfigBinding
import com.welretro.lib_base.base.BaseFragment

class ScanConfigObserver2 : Observer<Any?> {

    private val kind: Int
    private val fragment: ScanConfigFragment


    constructor(fragment: ScanConfigFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val host = fragment
                val resps = o as List<AddressLabelResp>?
                val DEFAULT_INDEX = ScanConfigFragment.DEFAULT_INDEX
                // A null list skips the marking but is still passed to the adapter.
                if (resps != null) {
                    for (resp in resps) {
                        // When there is no template, every label ends up unchecked.
                        resp.isChecked = host.template != null && host.template!!.isChecked(
                            resp.label
                        )
                    }
                }
                host.smsAddressLableAdapter.setNewData(resps)
            }
            else -> {
                // The binding is reached through BaseFragment and cast to
                // FragmentScanConfigBinding to get at deliverOtherField.
                val host: BaseFragment<*> = fragment
                val data = o as BusinessResp.Data
                val DEFAULT_INDEX = ScanConfigFragment.DEFAULT_INDEX
                (host.binding as FragmentScanConfigBinding).deliverOtherField.setText(
                    data.nickName
                )
            }
        }
    }
}

/*
 * Opens the DNS configuration activity through ARouter when the setting row is clicked.
 */
package com.welretro.jointdist.personal.ui

import android.view.View
import com.welretro.lib_base.widget.SettingView.SettingClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
class DnsNetworkClickListener(private val fragment: SettingFragment) : SettingClickListener {
    /**
     * requireContext throws IllegalStateException if the settings fragment is no longer attached
     * when the click arrives.
     */
    override fun onClick(v: View) {
        /**
         * DNS配置
         */
        RouterHelper.getInstance().build("/dns_network/dns_network_activity").navigation(fragment.requireContext());
    }
}

/*
 * Takes a fix from the Baidu location SDK, logs it, and stores its coordinates and address as the
 * shared current address. It then stops the fragment's location client, so the first non-null fix
 * after a start is kept.
 */
package com.welretro.jointdist.search.ui

import android.util.Log
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.welretro.common.bean.AddressBean
import app.session.CurrentAddressHolder

/**
 * 定位监听
 */
class CategoryLocationListener(val fragment: CategoryListFragment) :
    BDAbstractLocationListener() {
    override fun onReceiveLocation(location: BDLocation?) {
        // A null fix is ignored and the client keeps running.
        location?.let {
            Log.i(
                "pp_test",
                "latitude = ${it.latitude}," +
                        "longitude = ${it.longitude}," +
                        "addressStr=${it.address.address}"
            )
            val address = AddressBean(
                it.longitude,
                it.latitude,
                it.address.address,
            )
            CurrentAddressHolder.address = address
            fragment.locationClient?.stop()
        }
    }

}

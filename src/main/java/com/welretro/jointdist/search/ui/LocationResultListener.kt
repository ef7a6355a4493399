/*
 * Receives a location fix, stores its coordinates and street address as the current address, and
 * then stops the client so that only one fix is taken.
 */
package com.welretro.jointdist.search.ui

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.welretro.common.bean.AddressBean
import app.session.CurrentAddressHolder

class LocationResultListener(
    val locationClient: LocationClient
) : BDAbstractLocationListener() {

    override fun onReceiveLocation(location: BDLocation?) {
        // A null fix is ignored and the client keeps running.
        location?.let {
            val addressBean = AddressBean(
                longitude = it.longitude,
                latitude = it.latitude,
                address = it.address.address
            )
            // 保存位置信息
            CurrentAddressHolder.address = addressBean
            // 停止定位
            locationClient.stop()
        }
    }


}

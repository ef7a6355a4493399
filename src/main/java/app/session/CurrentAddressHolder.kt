/*
 * Holds the current address in memory app-wide; null until set.
 */
package app.session

import com.welretro.common.bean.AddressBean

/**
 * 当前的地址
 */
object CurrentAddressHolder {
    var address: AddressBean? = null
}

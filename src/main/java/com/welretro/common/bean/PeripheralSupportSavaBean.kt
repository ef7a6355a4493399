/*
 * Wraps a list of SingleItemSavaBean and parcels it as an item count followed by each item's own
 * parcel data. writeToParcel and createFromParcel share this layout, so a change to one must be
 * mirrored in the other.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @description 支持的外围设置
 */
data class PeripheralSupportSavaBean(
    var singleItemSavaBean: List<SingleItemSavaBean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val singleItemSavaBean = singleItemSavaBean
        // The count goes first so the reader knows how many items follow; a 3-item list writes 3
        // and then three item records.
        out.writeInt(singleItemSavaBean.size)
        for (item in singleItemSavaBean) {
            item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeripheralSupportSavaBean> =
            object : Parcelable.Creator<PeripheralSupportSavaBean> {
                override fun createFromParcel(parcel: Parcel): PeripheralSupportSavaBean {
                    // Reads the count, then calls the item CREATOR that many times; a count of 0
                    // gives an empty list.
                    val singleItemSavaBeanSize = parcel.readInt()
                    val singleItemSavaBean = ArrayList<SingleItemSavaBean>(singleItemSavaBeanSize)
                    for (i in 0 until singleItemSavaBeanSize) {
                        singleItemSavaBean.add(
                            SingleItemSavaBean.CREATOR.createFromParcel(parcel)
                        )
                    }
                    return PeripheralSupportSavaBean(singleItemSavaBean)
                }

                override fun newArray(size: Int): Array<PeripheralSupportSavaBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

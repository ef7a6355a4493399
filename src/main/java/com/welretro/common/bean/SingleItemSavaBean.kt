/*
 * Holds a scan type code, its name and an open flag, written to and read from a Parcel in that
 * same order.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

data class SingleItemSavaBean(
    val scanTypeCd: Int,
    val scanTypeName: String,
    var isOpen:Boolean //是否选中
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SingleItemSavaBean> {
        /**
         * The read order must match writeToParcel: code, name, then flag. The name is never null,
         * so the !! holds for data this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): SingleItemSavaBean {
            return SingleItemSavaBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SingleItemSavaBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scanTypeCd)
        parcel.writeString(scanTypeName)
        parcel.writeInt(if (isOpen) 1 else 0)
    }
}

/*
 * Holds two proxy-dispatch permission flags and makes them Parcelable.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

data class CanDaiPaiResBean(
        val canDispatchProxy: Boolean,
        val canBelongDispProxy: Boolean
) : Parcelable {

    /**
     * Each Boolean is written as an int, 1 for true and 0 for false. createFromParcel reads the
     * ints in the same order and treats any nonzero value as true, so true, false becomes 1, 0 and
     * then true, false again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canDispatchProxy) 1 else 0)
        parcel.writeInt(if (canBelongDispProxy) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanDaiPaiResBean> {
        override fun createFromParcel(parcel: Parcel): CanDaiPaiResBean {
            return CanDaiPaiResBean(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CanDaiPaiResBean?> {
            return arrayOfNulls(size)
        }
    }
}

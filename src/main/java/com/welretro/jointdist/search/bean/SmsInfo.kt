/*
 * Carries an SMS status code, an optional description and a quantity, flattened to and rebuilt
 * from an Android Parcel so it can travel inside a WaybillBean.
 */
package com.welretro.jointdist.search.bean

import android.os.Parcel
import android.os.Parcelable

data class SmsInfo(
    val status: Int,
    val statusDesc: String? = "",
    val qty: Int
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(status)
        out.writeString(statusDesc)
        out.writeInt(qty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmsInfo> {
            override fun createFromParcel(parcel: Parcel): SmsInfo {
                // A null statusDesc comes back as null, not the empty-string default.
                return SmsInfo(parcel.readInt(), parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<SmsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

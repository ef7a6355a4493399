/*
 * Describes one SMS send item (a phone number plus optional fields) and parcels it so that
 * createFromParcel reads the fields back in the order writeToParcel writes them.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

data class SignSendSmsReq(

    val billCode: String,

    val expressCode: String,

    var phone: String,

    var expressLogo: String?,

    var manualModify: Int? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(billCode)
        out.writeString(expressCode)
        out.writeString(phone)
        out.writeString(expressLogo)
        // presence marker (1) precedes the value; a lone 0 means null
        out.writeInt(manualModify?.let {
            // This runs before the enclosing writeInt, so the marker is written first; for
            // example, manualModify = 3 writes 1 then 3.
            out.writeInt(1)
            it
        } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<SignSendSmsReq> {
        override fun createFromParcel(parcel: Parcel): SignSendSmsReq {
            return SignSendSmsReq(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) (null) else (parcel.readInt())
            )
        }

        override fun newArray(size: Int): Array<SignSendSmsReq?> {
            return arrayOfNulls(size)
        }
    }
}

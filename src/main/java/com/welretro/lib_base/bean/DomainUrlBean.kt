/*
 * Holds one gateway entry made of five strings and moves it between Android components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order.
 */
package com.welretro.lib_base.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore

data class DomainUrlBean(
    val cpRoom: String = "",
    val description: String = "",
    var gatewayUrl: String = "",
    val operators: String = "",
    val urlGroupName: String = ""
) : Parcelable {

    /**
     * This field is not a constructor property, so it is never parceled and is left out of equals,
     * hashCode and copy. It starts at -2.
     */
    @Ignore
    var gateRtt: Int = -2

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(cpRoom)
        writeString(description)
        writeString(gatewayUrl)
        writeString(operators)
        writeString(urlGroupName)
    }

    companion object CREATOR : Parcelable.Creator<DomainUrlBean> {
        /**
         * Reads the strings in the order writeToParcel wrote them. A null string here throws at
         * !!, but writeToParcel only writes non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): DomainUrlBean {
            return DomainUrlBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DomainUrlBean?> {
            return arrayOfNulls(size)
        }
    }


}

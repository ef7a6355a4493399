/*
 * Holds a problem type with its voice key, description and toast text, and implements Parcelable
 * by hand as four strings in declaration order.
 */
package com.welretro.jointdist.search.bean

import android.os.Parcel
import android.os.Parcelable

data class ProblemInfo(
    val tipVoiceKey: String,
    val typeDesc: String?,
    val tipToastContent: String?,
    val type: String
) : Parcelable {

    /**
     * The write order must match the reads in createFromParcel, since parcels store values by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tipVoiceKey)
        parcel.writeString(typeDesc)
        parcel.writeString(tipToastContent)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProblemInfo> {
        override fun createFromParcel(parcel: Parcel): ProblemInfo {
            // tipVoiceKey and type are non-null, so the !! throws at once if either was written as
            // null.
            return ProblemInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProblemInfo?> {
            return arrayOfNulls(size)
        }
    }

}

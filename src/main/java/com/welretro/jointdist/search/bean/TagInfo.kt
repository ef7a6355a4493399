/*
 * Holds a tag's type code and description, as listed in WaybillBean.problemTags, and flattens both
 * strings to a Parcel.
 */
package com.welretro.jointdist.search.bean

import android.os.Parcel
import android.os.Parcelable

data class TagInfo(
    val typeDesc: String,
    var type: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(typeDesc)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagInfo> {
            override fun createFromParcel(parcel: Parcel): TagInfo {
                // Reads in write order; the !! throws NullPointerException if either string was
                // written as null.
                return TagInfo(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TagInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

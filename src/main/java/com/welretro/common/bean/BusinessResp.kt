/*
 * Holds one page of user records along with its paging totals. Each record is Parcelable, so it
 * can be passed in Android Bundles and Intents.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

data class BusinessResp(
    val currentPage: Int,
    val data: List<Data>,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<Any>,
    val total: Int
) {

    class Data(
        val nickName: String?,
        val phone: String?,
        val unionId: String?,
        val userCd: String?,
        val threeSegmentCode: String? = ""
    ): Parcelable {

        /**
         * Writes the five strings in a fixed order that createFromParcel reads back by position,
         * so a new field must be added to both in step. A null threeSegmentCode comes back as
         * null, not as its "" default.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nickName)
            parcel.writeString(phone)
            parcel.writeString(unionId)
            parcel.writeString(userCd)
            parcel.writeString(threeSegmentCode)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BusinessResp.Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}

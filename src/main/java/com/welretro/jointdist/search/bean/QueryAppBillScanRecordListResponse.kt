/*
 * Carries one scanned bill record across Android Parcel boundaries. writeToParcel emits the fields
 * in a fixed sequence, and createFromParcel reads them back in exactly that sequence. The nullable
 * tag list, SMS info and sign status are each preceded by an int flag, 0 for absent and 1 for
 * present. Nested TagInfo and SmsInfo entries go through their own writeToParcel and CREATOR, so
 * their formats must stay in step with this one.
 */
package com.welretro.jointdist.search.bean

import android.os.Parcel
import android.os.Parcelable

data class QueryAppBillScanRecordListResponse(
    val scanNo: String,
    val expressName: String,
    val sanEmpPhone: String,
    val preOrNextSiteCode: String,
    val problemTypeDesc: String?="",
    val expressCd: String,
    val dispEmpName: String,
    val billCode: String,
    val preOrNextSiteName: String,
    val problemTags: List<TagInfo>?,
    val typeDesc: String,
    val type: String,
    val problemType: String,
    var isChecked: Boolean = false,
    val smsInfo: SmsInfo?,
    val signStatus: Byte? = 0,
    val scanTime: String? = "",
    val signType: String? = "",
    val scanType: String? = "",
    val signStatusName: String? = ""
) : Parcelable {

    /**
     * The order of writes is the wire format. Adding, removing or reordering a field here without
     * the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scanNo)
        parcel.writeString(expressName)
        parcel.writeString(sanEmpPhone)
        parcel.writeString(preOrNextSiteCode)
        parcel.writeString(problemTypeDesc)
        parcel.writeString(expressCd)
        parcel.writeString(dispEmpName)
        parcel.writeString(billCode)
        parcel.writeString(preOrNextSiteName)
        // A null list writes only flag 0. A non-null list writes 1, then the count, then each tag,
        // so two tags produce 1, 2, tag, tag, and an empty list produces 1, 0.
        if (problemTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(problemTags.size)
            problemTags?.forEach { info ->
                info.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(typeDesc)
        parcel.writeString(type)
        parcel.writeString(problemType)
        // The Boolean is stored as int 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isChecked) 1 else 0)
        if (smsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            smsInfo?.writeToParcel(parcel, flags)
        }
        // The flag lets a null signStatus come back as null rather than as byte 0.
        if (signStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            signStatus?.let { parcel.writeByte(it) }
        }
        parcel.writeString(scanTime)
        parcel.writeString(signType)
        parcel.writeString(scanType)
        parcel.writeString(signStatusName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the framework can find it when rebuilding instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<QueryAppBillScanRecordListResponse> {
        override fun createFromParcel(parcel: Parcel): QueryAppBillScanRecordListResponse {
            val scanNo = parcel.readString()
            val expressName = parcel.readString()
            val sanEmpPhone = parcel.readString()
            val preOrNextSiteCode = parcel.readString()
            val problemTypeDesc = parcel.readString()
            val expressCd = parcel.readString()
            val dispEmpName = parcel.readString()
            val billCode = parcel.readString()
            val preOrNextSiteName = parcel.readString()
            val hasList = parcel.readInt()
            val problemTags = if (hasList == 0) {
                null
            } else {
                val count = parcel.readInt()
                // The capacity is preset to count, and the loop reads exactly count tags in the
                // order they were written.
                val results = ArrayList<TagInfo>(count)
                for (idx in 0 until count) {
                    results.add(TagInfo.CREATOR.createFromParcel(parcel))
                }
                results
            }
            val typeDesc = parcel.readString()
            val type = parcel.readString()
            val problemType = parcel.readString()
            val isChecked = parcel.readInt() != 0
            val hasSmsInfo = parcel.readInt()
            val smsInfo = if (hasSmsInfo == 0) {
                null
            } else {
                SmsInfo.CREATOR.createFromParcel(parcel)
            }
            // The byte is read only when the flag is nonzero, matching the writer's layout.
            val signStatusInt = parcel.readInt()
            val signStatus = if (signStatusInt == 0) null else parcel.readByte()
            val scanTime = parcel.readString()
            val signType = parcel.readString()
            val scanType = parcel.readString()
            val signStatusName = parcel.readString()

            // Non-null String fields are asserted with !!, so a null read for any of them throws
            // NullPointerException instead of building the object.
            return QueryAppBillScanRecordListResponse(
                scanNo!!,
                expressName!!,
                sanEmpPhone!!,
                preOrNextSiteCode!!,
                problemTypeDesc,
                expressCd!!,
                dispEmpName!!,
                billCode!!,
                preOrNextSiteName!!,
                problemTags,
                typeDesc!!,
                type!!,
                problemType!!,
                isChecked,
                smsInfo,
                signStatus,
                scanTime,
                signType,
                scanType,
                signStatusName
            )
        }

        /**
         * Returns an array of the requested size whose entries stay null until the framework fills
         * them.
         */
        override fun newArray(size: Int): Array<QueryAppBillScanRecordListResponse?> {
            return arrayOfNulls(size)
        }
    }

}

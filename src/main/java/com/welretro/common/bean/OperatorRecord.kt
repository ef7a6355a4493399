/*
 * Holds one operation record of eleven string fields and makes it Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same constructor order,
 * because a Parcel is read back by position and has no field names.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @description 操作记录
 */
data class OperatorRecord(
    val address: String?,
    val context: String,
    val fileName: String?,
    val latitude: String?,
    val longitude: String?,
    val nickName: String?,
    val operatorContext: String?,
    val operatorTime: String?,
    val type: String,
    val scanSourceName: String?,
    val device: String?,
) : Parcelable{

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field in constructor order; a null optional field is written as a null string
     * and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(context)
        out.writeString(fileName)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(nickName)
        out.writeString(operatorContext)
        out.writeString(operatorTime)
        out.writeString(type)
        out.writeString(scanSourceName)
        out.writeString(device)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatorRecord> = object : Parcelable.Creator<OperatorRecord> {
            override fun createFromParcel(parcel: Parcel): OperatorRecord{
                // Reads in the same order as writeToParcel; context and type (second and ninth)
                // are non-null, so a null read there fails with a NullPointerException.
                return OperatorRecord(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OperatorRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}

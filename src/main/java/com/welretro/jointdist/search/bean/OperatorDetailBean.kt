/*
 * Holds eleven strings about one operation (type, time, nickname, context texts, scan source,
 * location and device) and implements Parcelable by hand so Android can pass it between
 * components. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * constructor order, and only type and context are non-null.
 */
package com.welretro.jointdist.search.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 信息模型
 */
data class OperatorDetailBean(
    val type: String,
    val operatorTime: String?,
    val nickName: String?,
    /**
     * SCAN_MIX 混合组装 行类型数据 itemCode
     * SCAN_OUT  出件或转单 itemCode
     */
    val operatorContext: String?,
    /**
     * 1. 节点相关时为 上一站运单状态备注，
     * 2. 问题件相关为map
     * 3. 客户预约取件为map
     * 4. 调整集包领取信息为 map;
     */
    val context: String,
    /**
     * 交接扫描用 -- 单据名称
     */
    val fileName: String?,
    /**
     * 用来区分扫描方式
     */
    val scanSourceName: String?,

    val address: String?,
    val latitude: String?,
    val longitude: String?,
    /**
     * 运单状态异常上报时有该字段
     */
    val device: String?
) : Parcelable {

    /**
     * Parcels store values by position, so a new field must be written here and read in
     * createFromParcel at the same place, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(operatorTime)
        parcel.writeString(nickName)
        parcel.writeString(operatorContext)
        parcel.writeString(context)
        parcel.writeString(fileName)
        parcel.writeString(scanSourceName)
        parcel.writeString(address)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(device)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatorDetailBean> {
        override fun createFromParcel(parcel: Parcel): OperatorDetailBean {
            // Reads back in write order; the !! on type and context throws NullPointerException if
            // the parcel held null there.
            return OperatorDetailBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OperatorDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}

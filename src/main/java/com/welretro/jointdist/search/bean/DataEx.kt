/*
 * Holds one scan, push and sign record; most fields are fixed, but the last four are var and can
 * change after construction.
 */
package com.welretro.jointdist.search.bean

/**
 * Equality, hashCode and copy include the var fields, so toggling isSelect changes both; only
 * logoUrl may be null.
 */
data class DataEx(
    val billCode: String,
    val cdcCode: String,
    val creator: String,
    val dispEmpCode: String,
    val dispEmpName: String,
    val expressCd: String,
    val expressName: String,
    val gmtCreate: String,
    val logoUrl: String?,
    val gmtModifier: Any,
    val id: String,
    val modifier: String,
    val operateDeviceNo: String,
    val pdaDeviceNo: String,
    val pushResult: String,
    val pushStatus: Int,
    val pushStatusName: String,
    val pushTime: String,
    val scanEmpCode: String,
    val scanEmpName: String,
    val scanTime: String,
    val scanType: String,
    val scanTypeName: String,
    val signStatus: Int,
    val signStatusName: String,
    var isSelect: Boolean,
    var unionId: String,
    var selUnionId: String,
    var scanNo: String
)

/*
 * Holds a role-management record as a read-only value with codes, contact details, role models,
 * express account states, status, version and creation and modification fields.
 */
package com.welretro.jointdist.role_manage.bean

import java.io.Serializable

/**
 * Java serialization also needs RoleModel, ExpressInfo and AccountStateInfo to be serializable;
 * belongDispProxy is the only property that may be null.
 */
data class Data(
    val cdcCd: String,
    val cdcName: String,
    val creator: String,
    val expressCds: List<String>,
    val gmtCreate: String,
    val gmtModified: String,
    val id: String,
    val modifier: String,
    val nickName: String,
    val phone: String,
    val roleModels: List<RoleModel>,
    val status: Int,
    val statusName: String,
    val unionId: String,
    val userCd: String,
    val version: Int,
    val dispatchProxy: Int,
    val allExpressCds: List<ExpressInfo>,
    val barCodeFileUrl: String,
    val threeSegmentCode: String,
    val expressAccountStateList: List<AccountStateInfo>,
    val belongDispProxy: Int?
) : Serializable

/*
 * Holds one recharge package's fields plus a local selected flag, which SmsComboAdapter reads to
 * choose the row background.
 */
package com.welretro.jointdist.message_send.bean

/**
 * selected is a constructor property, so it takes part in equals and hashCode.
 */
data class GoodsInfoResponseDTO(
	val createdCode: String,
	val discount: Double,
	val gmtCreated: Long,
	val gmtModif: Long,
	val goodsCode: String,
	val goodsName: String,
	val goodsOriginalPrice: Double,
	val goodsPayName: String,
	val goodsPrice: Double,
	val goodsUrl: String,
	val id: Int,
	val modifCode: String,
	val partnerCode: String,
	val remark: String,
	var selected: Boolean = false
)

@file:JvmName("WaybillBeanKt")

package com.welretro.jointdist.search.bean

/**
 * 状态(发件disp 待揽件send 待签收come 已签收sign 问题件question)
 */
/* 发件状态 */
const val SCAN_TYPE_DISPATCH = "disp"

/* 待揽件状态 */
const val SCAN_TYPE_SEND = "send"

/* 到件状态 */
const val SCAN_TYPE_ARRIVAL = "come"

/* 已签收状态 */
const val SCAN_TYPE_SIGNED = "sign"

/* 问题件状态 */
const val SCAN_TYPE_QUESTION = "question"

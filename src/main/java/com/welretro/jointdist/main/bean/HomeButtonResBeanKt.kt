package com.welretro.jointdist.main.bean

/**
 * 账号状态：产生二维码  DX7000   FP8000  YC6000   DX7001
 */

/**
 * 待签收
 */
const val DX_7000 = "DX7000"

/**
 * 签收失败
 */
const val FP_8000 = "FP8000"

/**
 * 异常
 */
const val YC_6000 = "YC6000"

/**
 * 待揽件
 */
const val DX_7001 = "DX7001"

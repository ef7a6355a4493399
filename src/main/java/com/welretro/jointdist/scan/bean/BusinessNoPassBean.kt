/*
 * Pairs tip text with a selected BusinessResp.Data; both properties stay reassignable.
 */
package com.welretro.jointdist.scan.bean

import com.welretro.common.bean.BusinessResp

data class BusinessNoPassBean(
    var tipContent: String,
    var selectBusiness: BusinessResp.Data,
)

/*
 * Partial entity that updateExpress uses to write ScanDataDB's express and sign columns.
 */
package com.welretro.service.repo.bean

data class ScanDataDBExpress(
    var billCode: String,
    var expressCode: String,
    var expressName: String?,
    var logoUrl: String?,
    var signType : String ?="",
    var signTypeCode : String ?=""
)

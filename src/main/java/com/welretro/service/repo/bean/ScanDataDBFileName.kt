/*
 * Partial entity that updateFileName uses to set only ScanDataDB's fileName.
 */
package com.welretro.service.repo.bean

data class ScanDataDBFileName(
    var billCode: String,
    var fileName: String?
)

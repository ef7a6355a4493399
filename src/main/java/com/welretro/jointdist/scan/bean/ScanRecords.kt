/*
 * Like ScanRecord plus billCode, but every field is nullable; scanNo and unionId can be
 * reassigned.
 */
package com.welretro.jointdist.scan.bean

data class ScanRecords(var scanNo:String?,val billCode:String?,var unionId:String?)

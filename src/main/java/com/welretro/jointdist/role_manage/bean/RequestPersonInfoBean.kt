/*
 * Holds string paging parameters plus a keyword, the only nullable, reassignable field.
 */
package com.welretro.jointdist.role_manage.bean

data class RequestPersonInfoBean(
     val pageIndex: String,
     val pageSize: String,
     val cdcCd: String,
     val platform: String,
     var keyword: String?
)

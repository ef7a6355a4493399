package com.welretro.jointdist.personal.ui

/** Route paths opened from the mine page's organisation list. */
object PagePathConfig {
    /** The organisation's staff and their roles. */
    const val PERSONAL_ROUTE_ORGANIZATION = "/role_manage/role_info_activity"

    /** The express brands bound to the organisation. */
    const val PERSONAL_ROUTE_EXPRESS_BRAND = "/exp_brand/express_brand_activity"
}

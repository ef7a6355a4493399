package com.welretro.jointdist.role_manage.fragment

/**
 * Route of the jurisdiction-unit ("管辖单位") app that the staff list switches to. That app is not
 * part of this program, so ARouter reports the route as lost.
 */
const val ROUTE_ACTIVITY_BOSS = "/boss/main_activity"

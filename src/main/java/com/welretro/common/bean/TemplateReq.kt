/*
 * Wraps one non-null scenes string; unlike SiteInfo it is not Serializable.
 */
package com.welretro.common.bean

data class TemplateReq(
    var scenes: String
)

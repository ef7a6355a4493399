/*
 * Gives a container's title bar helper and a switch for JavaScript-side back handling.
 */
package com.brivitro.framework.zrn.containers

interface ZRNTitleBarHelperOwner {
    val titleBarHelper: ZRNTitleBarHelper

    fun setJsHandleBackPressed(isJsHandle: Boolean)
}

/*
 * Exposes a container's launch option, which may be absent.
 */
package com.brivitro.framework.zrn.containers

import com.brivitro.framework.zrn.bean.LaunchOption

interface ZRNLaunchOptionOwner {
    val launchOption: LaunchOption?
}

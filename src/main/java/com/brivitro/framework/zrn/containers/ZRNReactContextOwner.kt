/*
 * Exposes a container's current React Native context, which may be null.
 */
package com.brivitro.framework.zrn.containers

import com.facebook.react.bridge.ReactContext

interface ZRNReactContextOwner {
    val currentReactContext: ReactContext?
}

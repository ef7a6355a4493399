/*
 * Subclasses ReactActivity without adding or overriding any behaviour.
 */
package com.brivitro.framework.zrn

import com.facebook.react.ReactActivity

class LegoReactActivity: ReactActivity() {

}

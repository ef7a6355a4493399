/*
 * Pairs a drawable resource ID with the text of a button label.
 */
package com.welretro.jointdist.personal.bean

import androidx.annotation.DrawableRes

data class PersonalConfigBean(@DrawableRes val drawable: Int, val buttonName: String)

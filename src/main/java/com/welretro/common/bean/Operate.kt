/*
 * Holds an operation's image, name and type; only status can be changed.
 */
package com.welretro.common.bean

data class Operate(
    val imgUrl: String,
    val operateName: String,
    val operateType: String,
    var status: Int,
    val unSelectableFlag: Boolean
)

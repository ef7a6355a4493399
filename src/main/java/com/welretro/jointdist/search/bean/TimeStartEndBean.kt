/*
 * Holds a start and end time as plain strings, neither parsed nor checked.
 */
package com.welretro.jointdist.search.bean

data class TimeStartEndBean(val start: String, val end: String)

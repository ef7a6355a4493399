/*
 * Carries a role's four string fields between Android components by writing them to a Parcel in
 * declaration order and rebuilding them in that same order.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

data class RoleModel(val roleCd: String, val roleId: String, val roleName: String, val unionId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roleCd)
        out.writeString(roleId)
        out.writeString(roleName)
        out.writeString(unionId)
    }

    companion object CREATOR : Parcelable.Creator<RoleModel> {
        override fun createFromParcel(parcel: Parcel): RoleModel {
            // Reads must follow writeToParcel's order, and any null string read here throws
            // because of the non-null assertions.
            return RoleModel(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoleModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a user record and makes it Parcelable by hand so it can be passed between Android
 * components. writeToParcel writes the fields in declaration order, with isAdmin as an int and
 * roleModels as a count followed by each RoleModel's own parcel form. CREATOR.createFromParcel
 * reads them back in exactly that order, so adding, removing or reordering a field must be done in
 * both places.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @description 用户信息
 */
data class UserInfoBean(
    val cdcCd: String,
    val cdcName: String,
    val creator: String,
    val expressCds: List<String>,
    val gmtCreate: String,
    val gmtModified: String,
    val id: String,
    val isAdmin: Boolean,
    val modifier: String,
    val nickName: String,
    val phone: String,
    val roleModels: List<RoleModel>,
    val status: Int,
    val statusName: String,
    val unionId: String,
    val userCd: String,
    val version: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(cdcCd)
            writeString(cdcName)
            writeString(creator)
            writeStringList(expressCds)
            writeString(gmtCreate)
            writeString(gmtModified)
            writeString(id)
            // A Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isAdmin) 1 else 0)
            writeString(modifier)
            writeString(nickName)
            writeString(phone)
            // The size goes first so the reader knows how many RoleModel blocks follow; for two
            // roles this writes 2 and then two blocks.
            writeInt(roleModels.size)
            roleModels.forEach {
                it.writeToParcel(out, flags)
            }
            writeInt(status)
            writeString(statusName)
            writeString(unionId)
            writeString(userCd)
            writeInt(version)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserInfoBean> {
        override fun createFromParcel(parcel: Parcel): UserInfoBean {
            with(parcel){
                // The arguments are positional reads in write order, and each !! throws if that
                // slot holds a null.
                return UserInfoBean(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    createStringArrayList()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    let{
                        // This reads the count that writeToParcel wrote from roleModels.size.
                        val count = parcel.readInt()
                        val temp = ArrayList<RoleModel>(count)
                        // A count of 0 skips the loop and yields an empty list.
                        for (i in 0..<count){
                            temp.add(RoleModel.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<UserInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}

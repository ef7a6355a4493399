/*
 * Defines a sign type entry with an optional id, a name, an optional selected value, an optional
 * attribute and a checked flag, made Parcelable by hand. writeToParcel and createFromParcel must
 * use the same field order (id, name, selected, attribute, checked), or every later field is read
 * from the wrong slot.
 */
package com.welretro.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 签收类型
 */
data class SignTypeBean(
    val id: Int? = null,
    var signTypeName: String,  //签收类型名称
    var selected: Int? = 0,
    val signTypeAttribute:Int? = null,
    var isChecked: Boolean = false,//是否选中
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SignTypeBean> {
        override fun createFromParcel(parcel: Parcel): SignTypeBean {
            // nullable ints are stored as a presence flag followed by the value
            return SignTypeBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SignTypeBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        // Flag 0 marks null with no value after it, and flag 1 is followed by the value: an id of
        // 7 writes 1 then 7, while a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(signTypeName)
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selected)
        }
        val signTypeAttribute = this.signTypeAttribute
        if (signTypeAttribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signTypeAttribute)
        }
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }


}

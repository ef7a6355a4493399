/*
 * Parcels a list of DomainUrlBean entries. It writes the count first, then each entry's strings
 * inline. Reading rebuilds the list by calling the entry creator that many times.
 */
package com.welretro.lib_base.bean

import android.os.Parcel
import android.os.Parcelable

data class DomainUrlListBean(
    val domainList: ArrayList<DomainUrlBean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        // The entries carry no markers, so createFromParcel relies on this count to know how many
        // to read back.
        writeInt(domainList.size)
        domainList.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DomainUrlListBean> {
        override fun createFromParcel(parcel: Parcel): DomainUrlListBean {
            val sizeRead = parcel.readInt()
            // The capacity is preset to the count. A count of zero gives an empty list.
            val domainsList = ArrayList<DomainUrlBean>(sizeRead)
            (0 until sizeRead).forEach { _ ->
                domainsList.add(DomainUrlBean.CREATOR.createFromParcel(parcel))
            }
            return DomainUrlListBean(domainsList)
        }

        override fun newArray(size: Int): Array<DomainUrlListBean?> {
            return arrayOfNulls(size)
        }
    }
}

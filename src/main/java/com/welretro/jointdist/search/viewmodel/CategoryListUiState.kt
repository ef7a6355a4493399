/*
 * Holds the settings for a category list screen (request URL, scan type, chosen categories and
 * four display flags) and stores them in an Android Parcel. writeToParcel and createFromParcel
 * must use the same field order: two strings, then a count followed by that many pairs, then four
 * flags.
 */
package com.welretro.jointdist.search.viewmodel

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CategoryListUiState(val tabRequestUrl: String,
                               val scanType: String = "QS3001",
                               val selectEndList: MutableList<Pair<String, Any>> = mutableListOf(),//已选类目
                               val isShowItemCheckBox: Boolean = false,//类目列表类目是否显示多选框
                               val isShowItemSaleMan: Boolean = true,//类目列表的销售人员是否显示
                               val bottomVisible: Boolean = false,//是否显示底部
                               val bottomQuestionVisible: Boolean = false,//是否显示底部组合提问
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabRequestUrl)
        parcel.writeString(scanType)
        parcel.writeInt(selectEndList.size)
        for (num in selectEndList) {
            // Kotlin's Pair is Serializable, so this cast succeeds, but writing throws at runtime
            // if a pair's second value cannot be serialized.
            parcel.writeSerializable(num as Serializable)
        }
        parcel.writeInt(if (isShowItemCheckBox) 1 else 0)
        parcel.writeInt(if (isShowItemSaleMan) 1 else 0)
        parcel.writeInt(if (bottomVisible) 1 else 0)
        parcel.writeInt(if (bottomQuestionVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CategoryListUiState> {
        override fun createFromParcel(parcel: Parcel): CategoryListUiState {
            val urlData = parcel.readString()!!
            val scanType = parcel.readString()!!
            // The count tells the loop how many pairs to read; a count of 0 gives an empty mutable
            // list.
            val size = parcel.readInt()
            val num = mutableListOf<Pair<String, Any>>()
            for (i in 0 until size) {
                num.add(parcel.readSerializable() as Pair<String, Any>)
            }
            // Each flag was written as 1 or 0, and any nonzero value reads back as true.
            val isShowItemCheckBox = (parcel.readInt()) != 0
            val isShowItemSaleMan = (parcel.readInt()) != 0
            val bottomVisible = (parcel.readInt()) != 0
            val bottomQuestionVisible = (parcel.readInt()) != 0

            // The scanType read from the parcel is passed in, so the "QS3001" default never
            // applies here.
            return CategoryListUiState(urlData, scanType,num, isShowItemCheckBox, isShowItemSaleMan, bottomVisible, bottomQuestionVisible)
        }

        override fun newArray(size: Int): Array<CategoryListUiState?> {
            return arrayOfNulls(size)
        }
    }

}

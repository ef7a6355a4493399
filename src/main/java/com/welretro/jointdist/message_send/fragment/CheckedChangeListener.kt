/*
 * Reacts to a checkbox toggle on one of two hosting fragments, and the constructor used decides
 * which branch runs. For the SMS recharge fragment it swaps the pay button's background and saves
 * the checked state under the "sms_pay_agree_status" key. For the category list it unchecks the
 * box again whenever the adapter holds no data.
 */
package com.welretro.jointdist.message_send.fragment

import android.widget.CompoundButton
import com.welretro.jointdist.message_send.R
import com.welretro.jointdist.message_send.databinding.FragmentSmsRechargeBinding
import com.welretro.jointdist.search.databinding.SearchFragmentCategoryListNewBinding
import com.welretro.jointdist.search.ui.CategoryListFragmentNew
import com.welretro.lib_base.utils.SpUtils

/**
 * The public constructor fixes type: 0 for SmsRechargeFragment, 1 for CategoryListFragmentNew.
 * onCheckedChanged casts target back to the class that matches type, so a new constructor must set
 * a type that matches its fragment.
 */
class CheckedChangeListener private constructor(val type: Int, private val target: Any): CompoundButton.OnCheckedChangeListener {

    constructor(fragment: SmsRechargeFragment):
            this(0, fragment)
    constructor(fragment: CategoryListFragmentNew):
            this(1, fragment)

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (type) {
            0 -> {
                val fragment: SmsRechargeFragment = target as SmsRechargeFragment
                (fragment.binding as FragmentSmsRechargeBinding).payButton.background = fragment.resources.getDrawable(
                    if (checked) R.drawable.blue_25_radius_background else R.drawable.blue_3752c4_25_radius_background
                )
                SpUtils.put(
                    "sms_pay_agree_status",
                    checked
                )
            }
            else -> {
                val fragment: CategoryListFragmentNew = target as CategoryListFragmentNew
                if (fragment.mAdapter.data.isEmpty()) {
                    (fragment.binding as SearchFragmentCategoryListNewBinding).checkBox.isChecked = false
                }
            }
        }
    }
}

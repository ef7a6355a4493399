/*
 * Routes a checkbox or switch change to one of three fragments. The constructor chosen fixes both
 * kind and owner, and onCheckedChanged switches on kind and casts owner back to that fragment
 * type. Kind 0 records a user toggle on the send-some-else screen. Kind 1 shows the account hint
 * and submits once. Kind 2 pops the scan screen when the control is switched off.
 */
package com.welretro.jointdist.function.ui

import android.text.Editable
import android.widget.CompoundButton
import com.welretro.jointdist.role_manage.R
import com.welretro.jointdist.role_manage.databinding.FragmentRoleExpressAccountInfoBinding
import com.welretro.jointdist.role_manage.fragment.RoleExpressAccountInfoFragment
import com.welretro.jointdist.scan.ScanOcrFragment
import com.welretro.lib_base.ktx.popFragment

class FragmentCheckedListener : CompoundButton.OnCheckedChangeListener {
    /**
     * Only the constructors set this, to 0, 1 or 2, always together with owner, so each branch's
     * cast of owner matches the type stored.
     */
    val kind: Int
    val owner: Any

    constructor(fragment: SendSomeElseFragment) : super() {
        this.kind = 0
        this.owner = fragment
    }

    constructor(fragment: RoleExpressAccountInfoFragment) : super() {
        this.kind = 1
        this.owner = fragment
    }

    constructor(fragment: ScanOcrFragment) : super() {
        this.kind = 2
        this.owner = fragment
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = owner as SendSomeElseFragment
                // Reacting only while the button is pressed skips changes made by setChecked from
                // code, so restoring a saved state does not mark the screen modified.
                if (compoundButton.isPressed) {
                    fragment.modified = true
                    fragment.otherBillEnabled = isChecked
                }
            }
            1 -> {
                val fragment = owner as RoleExpressAccountInfoFragment
                val hasAccountData = fragment.hasAccountData
                // Runs only while no account data exists. Unlike kinds 0 and 2 it does not check
                // isPressed, so a change made from code also submits.
                if (!hasAccountData) {
                    if (isChecked) {
                        fragment.binding.hintLabel.setTextColor(
                            fragment.resources.getColor(
                                R.color.green_ff_06
                            )
                        )
                        fragment.binding.hintLabel
                            .setText(
                                Editable.Factory.getInstance().newEditable(
                                    fragment.resources.getString(
                                        R.string.enable
                                    )
                                )
                            )
                    } else {
                        fragment.binding.hintLabel.setTextColor(
                            fragment.resources.getColor(
                                R.color.red_disable_50
                            )
                        )
                        fragment.binding.hintLabel
                            .setText(
                                Editable.Factory.getInstance().newEditable(
                                    fragment.resources.getString(
                                        R.string.disable
                                    )
                                )
                            )
                    }
                    // Disabling the box before submit stops a second toggle from submitting again.
                    fragment.binding.agreeCheckBox.isEnabled = false
                    fragment.submit()
                }
            }
            else -> {
                val fragment = owner as ScanOcrFragment
                // Only a pressed uncheck closes the screen; checking it, or any change made from
                // code, does nothing.
                if (compoundButton.isPressed && !isChecked) {
                    fragment.popFragment()
                }
            }
        }
    }
}

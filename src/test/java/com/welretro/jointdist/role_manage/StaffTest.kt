package com.welretro.jointdist.role_manage

import com.google.gson.JsonObject
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.personal.P3Screens
import com.welretro.jointdist.role_manage.fragment.AddOrModifyRoleInfoFragment
import com.welretro.jointdist.role_manage.fragment.RoleInfoFragment
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Staff (`/role_manage/role_info_activity`): the list of the station's people and adding one. */
@RunWith(RobolectricTestRunner::class)
class StaffTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = P3Screens.logIn(rule)

    private fun openAddForm(): Pair<RoleInfoActivity, AddOrModifyRoleInfoFragment> {
        val activity = Robolectric.buildActivity(RoleInfoActivity::class.java).setup().get()
        val list = P3Screens.shown(activity, RoleInfoFragment::class.java)
        // the list shows the station's people from user.page.new
        P3Screens.waitFor { P3Screens.texts(list.requireView()).contains("站长") }
        list.binding.toolbarBinding.tvRight.performClick()
        val form = P3Screens.shown(activity, AddOrModifyRoleInfoFragment::class.java)
        P3Screens.waitFor { rule.gateway.received("tuxi.base.RolePermissionService.queryAllOptionalRoleList").isNotEmpty() }
        return activity to form
    }

    private fun pickFirstRole(activity: RoleInfoActivity, form: AddOrModifyRoleInfoFragment) {
        P3Screens.waitFor {
            // the picker opens once the role list has arrived
            if (P3Screens.find(activity.supportFragmentManager, ListBottomSheet::class.java) == null) {
                form.binding.roalLocationTv.performClick()
            }
            P3Screens.find(activity.supportFragmentManager, ListBottomSheet::class.java) != null
        }
        val sheet = P3Screens.find(activity.supportFragmentManager, ListBottomSheet::class.java)!!
        val adapter = sheet.adapter!!
        adapter.onItemClickListener!!.onItemClick(adapter, form.binding.roalLocationTv, 0)
    }

    @Test
    fun addsAStaffMemberWithTheChosenRole() {
        val (activity, form) = openAddForm()
        form.binding.nameEditText.setText("李四")
        form.binding.phoneNumEditText.setText("13900000002")
        pickFirstRole(activity, form)
        assertEquals("管理员", form.binding.roalLocationTv.text.toString())
        form.binding.saveButton.performClick()

        P3Screens.waitFor { rule.gateway.store.table<JsonObject>("users").containsKey("13900000002") }
        val added = rule.gateway.store.table<JsonObject>("users")["13900000002"]!!
        assertEquals("李四", added.get("nickName").asString)
        assertEquals("ADMIN", added.getAsJsonArray("roleModels")[0].asJsonObject.get("roleCd").asString)
        assertEquals("CDC001", rule.gateway.received("user.add").last().str("cdcCd"))
    }

    @Test
    fun theFormRefusesAShortNameABadPhoneAndNoRole() {
        val (activity, form) = openAddForm()
        form.binding.nameEditText.setText("李")
        form.binding.phoneNumEditText.setText("13900000002")
        form.binding.saveButton.performClick()
        P3Screens.waitFor { P3Screens.toastText() == "请输入至少两个字的姓名" }

        form.binding.nameEditText.setText("李四")
        form.binding.phoneNumEditText.setText("2390000000")
        form.binding.saveButton.performClick()
        P3Screens.waitFor { P3Screens.toastText() == "请输入正确的手机号" }

        form.binding.phoneNumEditText.setText("13900000002")
        form.binding.saveButton.performClick()
        P3Screens.waitFor { P3Screens.toastText() == "请选择角色" }
        assertTrue(rule.gateway.received("user.add").isEmpty())
        assertNull(rule.gateway.store.table<JsonObject>("users")["13900000002"])
        assertTrue(activity.supportFragmentManager.fragments.isNotEmpty())
    }
}

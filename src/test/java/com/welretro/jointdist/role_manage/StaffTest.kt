/*
 * Robolectric tests of the staff screens reached through the mine tab's "机构信息" row: the list of
 * people, adding, editing and searching them, binding a courier's brand account and the
 * jurisdiction toggle. Each test logs in, seeds people through StartMethods.addUser with a COURIER
 * role model and opens the list or the add form through the helpers. It then drives the views and
 * polls until the gateway has recorded the call or the views show the answer. Results are checked
 * in the store's users, expressAccounts and cdcs tables and in the recorded call parameters. The
 * account test also swaps the gateway's save handler to make the answer ask for a login code.
 */
package com.welretro.jointdist.role_manage

import android.view.View
import android.widget.GridView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welretro.jointdist.role_manage.adapter.RoleInfoAdapter
import com.welretro.jointdist.role_manage.bean.Data
import com.welretro.jointdist.role_manage.fragment.RoleExpressAccountInfoFragment
import com.welretro.jointdist.role_manage.fragment.SearchRoleInfoFragment
import gateway.StartMethods
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.role_manage.fragment.AddOrModifyRoleInfoFragment
import com.welretro.jointdist.role_manage.fragment.RoleInfoFragment
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Staff (`/role_manage/role_info_activity`): the list of the station's people and adding one. */
@RunWith(RobolectricTestRunner::class)
class StaffTest {

    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() = AppScreens.logIn(rule)

    /** The mine tab's "机构信息" row (the staff list), then its add button. */
    private fun openAddForm(): Pair<RoleInfoActivity, AddOrModifyRoleInfoFragment> {
        val activity = AppScreens.fromMine(rule, "机构信息", RoleInfoActivity::class.java)
        val list = AppScreens.shown(activity, RoleInfoFragment::class.java)
        // the list shows the station's people from user.page.new
        AppScreens.waitFor { AppScreens.texts(list.requireView()).contains("站长") }
        list.binding.toolbarBinding.tvRight.performClick()
        val form = AppScreens.shown(activity, AddOrModifyRoleInfoFragment::class.java)
        AppScreens.waitFor { rule.gateway.received("tuxi.base.RolePermissionService.queryAllOptionalRoleList").isNotEmpty() }
        return activity to form
    }

    private fun pickFirstRole(activity: RoleInfoActivity, form: AddOrModifyRoleInfoFragment) {
        // Taps the role field again on each poll until the bottom sheet exists, since a tap before
        // the roles arrive opens nothing.
        AppScreens.waitFor {
            // the picker opens once the role list has arrived
            if (AppScreens.find(activity.supportFragmentManager, ListBottomSheet::class.java) == null) {
                form.binding.roalLocationTv.performClick()
            }
            AppScreens.find(activity.supportFragmentManager, ListBottomSheet::class.java) != null
        }
        val sheet = AppScreens.find(activity.supportFragmentManager, ListBottomSheet::class.java)!!
        val adapter = sheet.adapter!!
        // Finds the row named 管理员; indexOfFirst gives -1 if the list has none.
        val admin = adapter.data.indexOfFirst { (it as com.welretro.jointdist.role_manage.bean.RoleCanSelectList).name == "管理员" }
        // Calls the sheet's item listener directly with the row found, as a tap on it would.
        adapter.onItemClickListener!!.onItemClick(adapter, form.binding.roalLocationTv, admin)
    }

    @Test
    fun addsAStaffMemberWithTheChosenRole() {
        val (activity, form) = openAddForm()
        form.binding.nameEditText.setText("李四")
        form.binding.phoneNumEditText.setText("13900000002")
        pickFirstRole(activity, form)
        assertEquals("管理员", form.binding.roalLocationTv.text.toString())
        form.binding.saveButton.performClick()

        // the gateway records a call once it has handled it
        AppScreens.waitFor { rule.gateway.received("user.add").isNotEmpty() }
        val added = rule.gateway.store.table<JsonObject>("users")["13900000002"]!!
        assertEquals("李四", added.get("nickName").asString)
        assertEquals("ADMIN", added.getAsJsonArray("roleModels")[0].asJsonObject.get("roleCd").asString)
        // The add call carries the logged-in station's code.
        assertEquals("CDC001", rule.gateway.received("user.add").last().str("cdcCd"))
        // left as the form opens (启用 ticked), the new person is active
        assertEquals(1, added.get("status").asInt)
    }

    @Test
    fun theFormRefusesAShortNameABadPhoneAndNoRole() {
        val (activity, form) = openAddForm()
        // A one-character name is refused first; the two checks below follow once it passes.
        form.binding.nameEditText.setText("李")
        form.binding.phoneNumEditText.setText("13900000002")
        form.binding.saveButton.performClick()
        AppScreens.waitFor { AppScreens.toastText() == "请输入至少两个字的姓名" }

        form.binding.nameEditText.setText("李四")
        // Ten digits starting with 2 are refused as a phone number.
        form.binding.phoneNumEditText.setText("2390000000")
        form.binding.saveButton.performClick()
        AppScreens.waitFor { AppScreens.toastText() == "请输入正确的手机号" }

        form.binding.phoneNumEditText.setText("13900000002")
        form.binding.saveButton.performClick()
        AppScreens.waitFor { AppScreens.toastText() == "请选择角色" }
        // None of the three refusals reached the gateway or the store, and the form stays open.
        assertTrue(rule.gateway.received("user.add").isEmpty())
        assertNull(rule.gateway.store.table<JsonObject>("users")["13900000002"])
        assertTrue(activity.supportFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun theFormNamesItsDispatchOptionsAndPutsEachLabelAboveItsField() {
        val (_, form) = openAddForm()
        val b = form.binding
        val label = { id: Int -> form.requireView().findViewById<android.widget.TextView>(id) }
        // The dispatch labels and their yes and no boxes read in this order.
        assertEquals(listOf("自行分发", "是", "否", "供其他网点分发", "是", "否"), listOf(label(R.id.modernists_field_tv), b.firstCheckBox, b.thirdCheckBox,
            label(R.id.modernists_other_field_tv), b.secondCheckBox, b.fourthCheckBox).map { it.text.toString() })
        assertEquals("请选择角色", b.roalLocationTv.hint.toString())
        AppScreens.waitFor { b.nameEditText.isLaidOut }
        // Bounds are only known after layout, hence the wait before comparing the label's bottom
        // with the field's top.
        assertTrue(label(R.id.name_field_tv).bottom <= b.nameEditText.top)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theOtherBranchesGroupShowsOnlyWhereTheStationSendsForOthers() {
        val group = { form: AddOrModifyRoleInfoFragment -> listOf(form.requireView().findViewById<View>(R.id.modernists_other_field_tv),
            form.binding.secondCheckBox, form.binding.fourthCheckBox) }
        // With the station's flag unset, the label and both boxes are hidden.
        assertTrue(group(openAddForm().second).none { it.isShown })

        // the station may now send for other branches: the staff list's answer says so
        rule.gateway.store.table<MutableMap<String, Any?>>("cdcs")["CDC001"]!!["belongDispProxy"] = 1
        val shown = group(openAddForm().second)
        AppScreens.waitFor { shown[2].isLaidOut }
        assertTrue(shown.all { it.isShown })
        // The three views stack top to bottom: label, then yes, then no.
        assertTrue(shown[0].bottom <= shown[1].top && shown[1].bottom <= shown[2].top)
    }

    @Test
    fun theRoleToggleMarksThePermissionSet() {
        val (_, form) = openAddForm()
        AppScreens.tap(form.binding.selectRoalImage)
        AppScreens.waitFor { form.binding.roalStu.text.toString() == form.getString(R.string.yishezhiquanxian) }
    }

    /** A courier of the station, as the gateway holds people. */
    private fun addCourier(phone: String, name: String) {
        // Adds a user with an empty password argument and gives them a single COURIER role model
        // tied to their unionId.
        val u = StartMethods.addUser(rule.gateway.store, phone, "", name, false)
        val role = JsonObject()
        role.addProperty("roleCd", "COURIER"); role.addProperty("roleId", "3"); role.addProperty("roleName", "派件员")
        role.addProperty("unionId", u.get("unionId").asString)
        u.add("roleModels", JsonArray().apply { add(role) })
    }

    /**
     * Builds the list activity directly and waits for 王五's row, so addCourier must run first.
     */
    private fun openList(): Pair<RoleInfoActivity, RoleInfoFragment> {
        val activity = Robolectric.buildActivity(RoleInfoActivity::class.java).setup().get()
        val list = AppScreens.shown(activity, RoleInfoFragment::class.java)
        AppScreens.waitFor { (list.binding.personInfoList.adapter as RoleInfoAdapter).data.any { (it as Data).nickName == "王五" } }
        return activity to list
    }

    /** The staff list's row of [name]. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, name: String): View {
        val position = (list.adapter as RoleInfoAdapter).data.indexOfFirst { (it as Data).nickName == name }
        list.scrollToPosition(position)
        AppScreens.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun editsAStaffMemberAndDisablesThem() {
        addCourier("13900000003", "王五")
        val (activity, list) = openList()
        row(list.binding.personInfoList, "王五").findViewById<View>(R.id.role_info_item_csl).performClick()

        val form = AppScreens.shown(activity, AddOrModifyRoleInfoFragment::class.java)
        assertEquals("王五", form.binding.nameEditText.text.toString())
        assertEquals("派件员", form.binding.roalLocationTv.text.toString())
        form.binding.nameEditText.setText("王小五")
        // Ticking the fifth box saves the person with status 2.
        form.binding.fifthCheckBox.performClick()
        form.binding.saveButton.performClick()

        AppScreens.waitFor { rule.gateway.received("user.edit").isNotEmpty() }
        val edited = rule.gateway.store.table<JsonObject>("users")["13900000003"]!!
        assertEquals("王小五", edited.get("nickName").asString)
        assertEquals(2, edited.get("status").asInt)
        assertEquals("COURIER", edited.getAsJsonArray("roleModels")[0].asJsonObject.get("roleCd").asString)
    }

    @Test
    fun searchFindsAStaffMemberByName() {
        addCourier("13900000003", "王五")
        addCourier("13900000004", "赵六")
        val (activity, list) = openList()
        list.binding.queryEditText.performClick()
        val search = AppScreens.shown(activity, SearchRoleInfoFragment::class.java)
        search.binding.queryEditText.setText("赵")
        search.binding.searchButton.performClick()
        AppScreens.waitFor { AppScreens.texts(search.requireView()).contains("赵六") }
        assertEquals("赵", rule.gateway.received("user.page.new").last().str("keyword"))
        assertTrue(AppScreens.texts(search.requireView()).none { it == "王五" })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone: the account form scrolls to its 提交
    fun bindsACouriersBrandAccount() {
        addCourier("13900000003", "王五")
        val activity = AppScreens.fromMine(rule, "机构信息", RoleInfoActivity::class.java)
        val list = AppScreens.shown(activity, RoleInfoFragment::class.java)
        AppScreens.waitFor { (list.binding.personInfoList.adapter as RoleInfoAdapter).data.any { (it as Data).nickName == "王五" } }
        val grid = row(list.binding.personInfoList, "王五").findViewById<GridView>(R.id.express_list_gv)
        // Finds ZTO's index in the grid's adapter.
        val zto = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as com.welretro.jointdist.role_manage.bean.ExpressInfo).expressCd == "ZTO" }
        // A GridView's children are only its visible items, so the adapter index is shifted by
        // firstVisiblePosition.
        AppScreens.tap(grid.getChildAt(zto - grid.firstVisiblePosition))

        val account = AppScreens.shown(activity, RoleExpressAccountInfoFragment::class.java)
        // the form has its site list answer (it fills 所属网点 from it), as the user sees it before typing
        val model = androidx.lifecycle.ViewModelProvider(account)[com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel::class.java]
        AppScreens.waitFor { model.expressSiteListResult.value != null }
        assertEquals("中通", account.binding.toolbar.titleText.text.toString().take(2))
        // BAISHI's palm phone is hidden here, its label with it; the status reads 停用 until ticked
        assertFalse(account.binding.unopenPagePhoneNumFieldTv.isShown)
        assertEquals("停用", account.binding.statusTextTv.text.toString())
        // ZTO's three-segment code field only tells the user the code comes from elsewhere
        assertEquals("从藏经阁获取，无需输入", account.binding.threeSectionsCodeEt.text.toString())
        // ticking "enable" submits at once: the empty form is refused first
        account.binding.agreeCheckBox.isChecked = true
        assertEquals(account.getString(R.string.role_manager_please_enter_employee_number), AppScreens.toastText())
        account.binding.phoneEditText.setText("ZT0001")
        account.binding.verifyEditText.setText("王五")
        account.binding.branchesBelongToEt.setText("ZT001")
        // 提交 scrolled into the window whole, as a swipe up the form brings it, and tapped
        assertTrue(AppScreens.wholeInWindow(account.binding.saveEmployeeBt))
        AppScreens.tap(account.binding.saveEmployeeBt)

        AppScreens.waitFor { rule.gateway.received("express.account.add.or.edit").isNotEmpty() }
        val unionId = rule.gateway.store.table<JsonObject>("users")["13900000003"]!!.get("unionId").asString
        @Suppress("UNCHECKED_CAST")
        val saved = rule.gateway.store.table<Map<String, Any?>>("expressAccounts")["$unionId:ZTO"]!!
        assertEquals("ZT0001", saved["staffNo"])
        assertEquals("ZT001", saved["siteCd"])
        assertEquals("1", saved["status"])
        // and that text is not sent as the code
        assertEquals("", rule.gateway.received("express.account.add.or.edit").last().str("threeSegmentCode"))

        // the answer asked for the login code: a mistyped code is refused, the right one then saves
        val save = rule.gateway.method("express.account.add.or.edit")!!
        rule.gateway.method("express.account.add.or.edit") { call ->
            if (call.str("smsValCode") != "1234") throw gateway.Gateway.Failure("E0400", "验证码错误")
            save.call(call)
            false
        }
        AppScreens.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.welretro.common.widget.YtoCheckDialog }
        val check = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.welretro.common.widget.YtoCheckDialog
        check.binding.phoneEdit.setText("13900000003")
        check.binding.sendVertifyButton.performClick()
        AppScreens.waitFor { rule.gateway.received("express.account.sendVerifyCode4YtoXzLogin").isNotEmpty() }
        check.binding.vertifyCodeEdit.setText("1243")
        check.binding.phoneNumLabel.performClick()
        AppScreens.waitFor { AppScreens.toastText() == "验证码错误" }
        check.binding.vertifyCodeEdit.setText("1234")
        check.binding.phoneNumLabel.performClick()
        // Three save calls in all: the first submit, the refused 1243 and the accepted 1234.
        AppScreens.waitFor { rule.gateway.received("express.account.add.or.edit").size == 3 }
        assertEquals("pre-ZT0001-1", rule.gateway.received("express.account.add.or.edit").last().str("preToken"))
        AppScreens.waitFor { !check.isShowing }
    }

    @Test
    fun theJurisdictionModeSwitchAsksFirst() {
        addCourier("13900000003", "王五")
        val (_, list) = openList()
        // The toggle is visible on the list.
        assertEquals(View.VISIBLE, list.binding.toggleButton.visibility)
        list.binding.toggleButton.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("确定切换为管辖单位模式?", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Choosing the negative button closes the dialog.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        AppScreens.waitFor { !dialog.isShowing }
    }
}

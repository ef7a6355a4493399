/*
 * Tests the express brand list, a brand's branch page and its sub-branch forms end to end against
 * the rule's gateway. It checks both what the screens show and which rows the gateway's "sites"
 * table holds afterwards. Every test logs in and seeds site 900 as the station's bound branch for
 * the default brand, so the list counts one bound brand and that branch page opens filled.
 * openZtoBranch reaches a branch page from the mine tab; openAddSubBranch goes on to the
 * sub-branch list and its add form; saveSubBranch fills and submits that form. Tests chain these
 * helpers and wait on gateway requests or stored rows, never on fixed delays.
 */
package com.welretro.jointdist.brand

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welretro.jointdist.brand.fragment.AddNextBranchFragment
import com.welretro.jointdist.brand.fragment.BranchesDetailInfoFragment
import com.welretro.jointdist.brand.fragment.ExpressBrandFragment
import com.welretro.jointdist.brand.fragment.NextBranchesFragment
import com.welretro.jointdist.personal.AppScreens
import com.welretro.jointdist.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Express brands (`/exp_brand/express_brand_activity`): the brands with their bound branch, and a brand's branch page. */
@RunWith(RobolectricTestRunner::class)
class ExpressBrandTest {

    /**
     * JUnit builds a new test instance per test, so each test has its own rule and gateway store,
     * and rows seeded or saved by one test are not seen by another.
     */
    @get:Rule
    val rule = AppTestRule()

    @Before
    fun logIn() {
        // The row is keyed by its id. siteType "1" marks a brand's own branch, matching what a new
        // branch is saved as further down, and status "1" goes with the enabled statusName.
        AppScreens.logIn(rule)
        // the station's registered ZTO branch
        rule.gateway.store.table<Map<String, Any?>>("sites")["900"] = linkedMapOf(
            "id" to "900", "cdcCd" to "CDC001", "expressCd" to "ZTO", "siteType" to "1", "siteCd" to "ZT001",
            "siteName" to "中通一号", "manager" to "王五", "managerPhone" to "13700000000", "status" to "1",
            "statusName" to "启用", "version" to "1",
            "province" to "浙江省", "city" to "杭州市", "district" to "西湖区", "parentSiteCd" to "ZT000", "parentSiteName" to "中通杭州中心")
    }

    @Test
    fun listsTheBrandsCountsTheBoundOneAndOpensItsBranch() {
        val activity = Robolectric.buildActivity(ExpressBrandActivity::class.java).setup().get()
        val list = AppScreens.shown(activity, ExpressBrandFragment::class.java)
        // The first count comes from the gateway's brand list. The bound count of one comes from
        // the seeded site 900.
        AppScreens.waitText(activity, "共7个品牌，绑定1个品牌")

        val recycler = list.requireView().findViewById<RecyclerView>(R.id.express_brand_ry)
        // The brand's position in the adapter's data. A RecyclerView only binds holders near the
        // visible range, so the test scrolls and waits before looking the holder up.
        val zto = list.expressBrandListAdapter.data.indexOfFirst { it.expressCd == "ZTO" }
        recycler.scrollToPosition(zto)
        AppScreens.waitFor { recycler.findViewHolderForAdapterPosition(zto) != null }
        // Tapping the row's name view is what opens the brand's branch page.
        recycler.findViewHolderForAdapterPosition(zto)!!.itemView.findViewById<View>(R.id.express_name_tv).performClick()

        val branch = AppScreens.shown(activity, BranchesDetailInfoFragment::class.java)
        assertEquals("ZTO", branch.binding.brandCodeTv.text.toString())
        assertEquals("中通快递", branch.binding.expressNameTv.text.toString())
        // The branch page also asks for cdc.base.info; the test ends once that request has been
        // sent.
        AppScreens.waitFor { rule.gateway.received("cdc.base.info").isNotEmpty() }
    }

    /** The mine tab's "快递品牌" row, then the brand list's [brand] entry (ZTO unless named): its branch page. */
    private fun openZtoBranch(brand: String = "ZTO"): Pair<ExpressBrandActivity, BranchesDetailInfoFragment> {
        val activity = AppScreens.fromMine(rule, "快递品牌", ExpressBrandActivity::class.java)
        val list = AppScreens.shown(activity, ExpressBrandFragment::class.java)
        // Waits for the list to load. selectBrand is called directly rather than through a tap,
        // and first throws NoSuchElementException if no entry has the brand code.
        AppScreens.waitFor { list.expressBrandListAdapter.data.isNotEmpty() }
        list.selectBrand(list.expressBrandListAdapter.data.first { it.expressCd == brand })
        return activity to AppScreens.shown(activity, BranchesDetailInfoFragment::class.java)
    }

    /** The ZTO branch page's "下级网点", then the sub-branch list's "新增下级网点": the add form, its brand lookup answered. */
    private fun openAddSubBranch(): AddNextBranchFragment {
        val (activity, branch) = openZtoBranch()
        // The toolbar's right-hand action opens the sub-branch list.
        branch.binding.toolbar.tvRight.performClick()
        val subs = AppScreens.shown(activity, NextBranchesFragment::class.java)
        AppScreens.waitFor { rule.gateway.received("express.site.page.new").isNotEmpty() }
        // last() is used because the page request can be sent more than once; it must carry the
        // branch's brand code.
        assertEquals("ZTO", rule.gateway.received("express.site.page.new").last().str("expressCd"))
        subs.binding.addNextBt.performClick()
        val add = AppScreens.shown(activity, AddNextBranchFragment::class.java)
        // The form is handed back only once its brand lookup has answered, so callers fill a form
        // whose lookup result is already set.
        AppScreens.waitFor { add.queryResult != null }
        return add
    }

    /** Fills the add form's four fields, runs [then] and taps 保存; the sub-branch the gateway stored. */
    private fun saveSubBranch(add: AddNextBranchFragment, then: () -> Unit = {}): Map<String, Any?> {
        add.binding.codeFieldEt.setText("ZT002")
        add.binding.nameFieldEt.setText("中通二号")
        add.binding.brandHeadNameEt.setText("赵六")
        add.binding.headPhoneEt.setText("13600000000")
        // then runs after the four fields are filled and before the save tap, so a caller can
        // change the status choice.
        then()
        // 保存 scrolled into the window whole and tapped as a finger does
        assertTrue(AppScreens.wholeInWindow(add.binding.saveBrandInfoBt))
        AppScreens.tap(add.binding.saveBrandInfoBt)
        // The row is found by name, because the id the gateway gives the new site is not known to
        // the test.
        AppScreens.waitFor { rule.gateway.store.rows<Map<String, Any?>>("sites").any { it["siteName"] == "中通二号" } }
        return rule.gateway.store.rows<Map<String, Any?>>("sites").first { it["siteName"] == "中通二号" }
    }

    @Test
    fun addsASubBranchUnderTheBrandsSite() {
        val add = openAddSubBranch()
        // Tapping the disable choice makes the saved row status "0"; siteType "2" is what marks a
        // sub-branch.
        val site = saveSubBranch(add) { add.binding.disableAcb.performClick() }
        assertEquals("2", site["siteType"])
        assertEquals("ZTO", site["expressCd"])
        assertEquals("0", site["status"])
        assertEquals("禁用", site["statusName"])
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone: the form scrolls to its 保存
    fun aNewSubBranchSavedUntouchedIsEnabled() {
        val add = openAddSubBranch()
        // The two status choices are labelled in this order.
        assertEquals(listOf("启用", "禁用"), listOf(add.binding.useAcb.text.toString(), add.binding.disableAcb.text.toString()))
        val site = saveSubBranch(add)
        // With neither choice touched, the form saves the sub-branch as enabled.
        assertEquals("1", site["status"])
        assertEquals("启用", site["statusName"])
    }

    @Test
    fun theSubBranchFormNamesItsFields() {
        val add = openAddSubBranch()
        // The ids are paired by position with the expected labels on the next line, so the two
        // lists must stay in the same order.
        val labels = listOf(R.id.code_field_tv, R.id.name_field_tv, R.id.unopen_page_phone_num_field_tv, R.id.palm_password_field_tv, R.id.status_field_tv)
            .map { add.requireView().findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("网点编码", "网点名称", "网点负责人", "负责人手机号", "状态"), labels)
        assertEquals("请输入网点编码", add.binding.codeFieldEt.hint.toString())
    }

    @Test
    fun editsTheBrandsBranch() {
        val (_, branch) = openZtoBranch()
        // The page is filled from the seeded row; province, city and district are joined with no
        // separator.
        assertEquals("王五", branch.binding.branchHeadEt.text.toString())
        assertEquals("浙江省杭州市西湖区", branch.binding.provinceEt.text.toString())

        branch.binding.branchHeadEt.setText("王小五")
        // Ten digits: the save tap must show the short-phone toast at once, which is asserted
        // without a wait, so the check runs before any request.
        branch.binding.contactWayHeadEt.setText("1370000001")
        branch.binding.saveBrandInfoBt.performClick()
        assertEquals(branch.getString(R.string.toast_phone_below_11), AppScreens.toastText())
        // Eleven digits passes, and the save then updates row 900 in place.
        branch.binding.contactWayHeadEt.setText("13700000001")
        branch.binding.saveBrandInfoBt.performClick()

        AppScreens.waitFor { rule.gateway.store.table<Map<String, Any?>>("sites")["900"]!!["manager"] == "王小五" }
        assertEquals("13700000001", rule.gateway.store.table<Map<String, Any?>>("sites")["900"]!!["managerPhone"])
        AppScreens.waitFor { AppScreens.toastText() == "保存用户信息成功" }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone: the branch form scrolls to its 中心名称
    fun aBrandWithoutABranchIsGivenOneWithItsCenterOnAPhone() {
        // The other brand has no seeded site, so the page starts without a branch and saving
        // creates one.
        val (_, branch) = openZtoBranch("YTO")
        // The screen fills the province field itself; typing waits until it has text.
        AppScreens.waitFor { branch.binding.provinceEt.text.isNotEmpty() }
        with(branch.binding) {
            branchesCodeEt.setText("YT001")
            branchesNameEt.setText("圆通一号")
            branchHeadEt.setText("钱八")
            contactWayHeadEt.setText("13400000000")
            centerCodeEt.setText("YT000")
            // 中心名称 scrolled into the window whole, as a swipe brings it, and typed into
            assertTrue(AppScreens.wholeInWindow(centerNameEt))
            AppScreens.tap(centerNameEt)
            centerNameEt.setText("圆通杭州中心")
            AppScreens.tap(saveBrandInfoBt)
        }
        AppScreens.waitFor { rule.gateway.store.rows<Map<String, Any?>>("sites").any { it["siteName"] == "圆通一号" } }
        val site = rule.gateway.store.rows<Map<String, Any?>>("sites").first { it["siteName"] == "圆通一号" }
        // A newly created branch is stored as siteType "1" with the centre code and name typed
        // into the form.
        assertEquals(listOf("YTO", "1", "YT000", "圆通杭州中心"), listOf(site["expressCd"], site["siteType"], site["parentSiteCd"], site["parentSiteName"]))
    }

    @Test
    fun tappingASubBranchRowOpensItsEditFormAndSavesTheChange() {
        // A disabled sub-branch of the default brand, so the sub-branch list's first row is this
        // site.
        rule.gateway.store.table<Map<String, Any?>>("sites")["901"] = linkedMapOf(
            "id" to "901", "cdcCd" to "CDC001", "expressCd" to "ZTO", "siteType" to "2", "siteCd" to "ZT003",
            "siteName" to "中通三号", "manager" to "孙七", "managerPhone" to "13500000000", "status" to "0",
            "statusName" to "禁用", "version" to "1")
        val (activity, branch) = openZtoBranch()
        branch.binding.toolbar.tvRight.performClick()
        val subs = AppScreens.shown(activity, NextBranchesFragment::class.java)
        AppScreens.waitFor { subs.binding.nextBrandList.findViewHolderForAdapterPosition(0) != null }
        AppScreens.tap(subs.binding.nextBrandList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.name_field_tv))

        val edit = AppScreens.shown(activity, AddNextBranchFragment::class.java)
        assertEquals("编辑下级网点", edit.binding.toolbar.titleText.text.toString())
        assertEquals("中通三号", edit.binding.nameFieldEt.text.toString())
        // The edit form opens with the disable choice checked, matching the stored status "0".
        assertEquals(listOf(false, true), listOf(edit.binding.useAcb.isChecked, edit.binding.disableAcb.isChecked))
        // Edits wait for the brand lookup, as in openAddSubBranch.
        AppScreens.waitFor { edit.queryResult != null }
        edit.binding.nameFieldEt.setText("中通三号站")
        edit.binding.useAcb.performClick()
        edit.binding.saveBrandInfoBt.performClick()

        AppScreens.waitFor { rule.gateway.store.table<Map<String, Any?>>("sites")["901"]!!["siteName"] == "中通三号站" }
        assertEquals("1", rule.gateway.store.table<Map<String, Any?>>("sites")["901"]!!["status"])
        // Still one sub-branch, so the save updated row 901 rather than adding a new one.
        assertEquals(1, rule.gateway.store.rows<Map<String, Any?>>("sites").count { it["siteType"] == "2" })
    }
}

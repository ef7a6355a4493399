/*
 * Runs the start-up call initDomainUrl with a data version one above the stored
 * "cur_domain_url_version". Before the call, one old line is stored. The test checks that the
 * lines from the shipped asset replace it, that the new version is saved, and that the Retrofit
 * base URL built afterwards is still the test rule's gateway.
 */
package com.welretro.netswitch

import android.app.Application
import app.init.AppBaseInitTask
import com.welretro.jointdist.testing.AppTestRule
import com.welretro.lib_base.network.di.RetrofitModule
import com.welretro.netswitch.db.bean.DomainUrlBean
import com.welretro.netswitch.db.controller.DomainUrlController
import com.welretro.netswitch.ext.initDomainUrl
import com.welretro.netswitch.util.DomainUrlUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** At start a newer data version reloads the shipped line list, and the saved line stays the one called. */
@RunWith(RobolectricTestRunner::class)
class DomainUrlStartTest {
    @get:Rule
    val app = AppTestRule()

    private val prefs get() = DomainUrlUtil.getSharedPreferences()

    /**
     * Builds Retrofit through RetrofitModule and reads back the base URL it was given.
     */
    private fun baseUrl() = RetrofitModule.provideRetrofit(RetrofitModule.provideOkHttpClient()).baseUrl().toString()

    @Test
    fun aNewerDataVersionReplacesTheStoredLinesAndKeepsTheSavedChoice() {
        DomainUrlController.insertList(listOf(
            DomainUrlBean(21, "旧线路", "https://old.example/", "", "", "", DomainUrlBean.LINE_NORMAL, DomainUrlBean.ENV_PRO)))
        // Reads the stored version, taking 1 when none is stored, and adds one so the reload
        // counts as newer.
        val version = prefs.getInt("cur_domain_url_version", 1) + 1
        (app.app() as Application).initDomainUrl(DefaultConfig(), AppBaseInitTask.DOMAIN_URL_ASSET, version)

        // Only the asset's single line remains; the old line with id 21 is gone.
        assertEquals(listOf("https://gateway.example/"),
            DomainUrlController.getLocalDomainUrl(DomainUrlBean.ENV_PRO).map { it.gatewayUrl })
        assertEquals(version, prefs.getInt("cur_domain_url_version", 0))
        // The base URL is still the rule's gateway, not a line from the reloaded list.
        assertEquals(app.baseUrl, baseUrl())
    }
}

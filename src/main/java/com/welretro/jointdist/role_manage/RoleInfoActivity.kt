/*
 * Hosts the role info screen, which the router opens by the path below. On creation it inflates
 * its layout. It then gives the status and navigation bars the same grey, with dark icons on both.
 * Styling follows setContentView so it applies to the inflated window.
 */
package com.welretro.jointdist.role_manage

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

import app.immersion.ImmersionController

@Route(path = "/role_manage/role_info_activity")
@AndroidEntryPoint
class RoleInfoActivity : Hilt_RoleInfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_role_info)
        ImmersionController.with(this)
            .statusBarColor(R.color.grey_ff_f6)
            .navigationBarColor(R.color.grey_ff_f6)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
    }

}

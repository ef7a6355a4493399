/*
 * Hosts the sign-type screen, opened through the router path "/Sign_type/main_activity" with Hilt
 * injection; it inflates activity_sign_type and styles the system bars to match the page.
 */
package com.welretro.jointdist.sign_type

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import app.immersion.ImmersionController

@AndroidEntryPoint
@Route(path = "/Sign_type/main_activity")
class SignTypeActivity : Hilt_SignTypeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_type)
        // Both bars take the same grey colour and dark icons, so they blend into the page instead
        // of contrasting with it.
        ImmersionController.with(this).apply {
            statusBarColor(R.color.grey_ff_f6)
            navigationBarColor(R.color.grey_ff_f6)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            init()
        }
    }
}

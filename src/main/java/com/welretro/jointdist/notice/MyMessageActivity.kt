package com.welretro.jointdist.notice

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * My messages: hosts notice_navigation, whose only screen is MyMessageFragment.
 */
@Route(path = "/notice/my_message_activity")
@AndroidEntryPoint
class MyMessageActivity : Hilt_MyMessageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notice_activity_my_message)
    }
}

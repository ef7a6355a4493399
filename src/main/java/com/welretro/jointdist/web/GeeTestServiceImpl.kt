/*
 * Offers the verification dialog to other modules as an ARouter service at
 * /web_view/gee_test_dialog. Each getVerifyAndFinish call shows a new dialog carrying the given
 * success callback, added with an empty tag.
 */
package com.welretro.jointdist.web

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welretro.lib_base.network.interceptor.GeeTestService

@Route(path = "/web_view/gee_test_dialog")
class GeeTestServiceImpl : GeeTestService {
    override fun getVerifyAndFinish(onSuccess: (String) -> Unit, fragmentManager: FragmentManager) {
        GeeTestDialog(onSuccess).show(fragmentManager, "")
    }

    /**
     * Nothing is prepared here because each call builds its own dialog.
     */
    override fun init(context: Context?) {
    }
}

package com.welretro.jointdist.search.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with a number filled in (the problem parcel's service line); the user places the call. */
object CallPhoneManager {
    fun callPhone(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

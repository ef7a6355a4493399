/*
 * Wraps one read-only string, billCodeOrPhone; as a plain class, its equality is by identity.
 */
package com.welretro.jointdist.personal.bean

class SignSendSmsVoReq(val billCodeOrPhone: String)

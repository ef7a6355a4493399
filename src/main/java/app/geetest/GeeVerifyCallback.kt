/*
 * Receives the verification ID; ActivityVerifyCallback and DialogVerifyCallback implement it.
 */
package app.geetest

/**
 * 极验验证码通知器
 */
interface GeeVerifyCallback {

    fun onVerifyId(verifyId: String)
}

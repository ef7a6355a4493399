/*
 * One process-wide flag, false at start; Java reads it as a static field.
 */
package app.channels

/**
 * Whether the user has agreed to the privacy terms; readOpenId refuses to run before that.
 */
object FlutterDist {
    @JvmField
    var isAgreePrivacy: Boolean = false
}

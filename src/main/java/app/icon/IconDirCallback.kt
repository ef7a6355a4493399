/*
 * A single callback whose nullable path carries both the success and the failure outcome.
 */
package app.icon

/**
 * Told where an icon module's resources were unpacked: the icons root directory, or null when the
 * module's zip could not be read (DispatchTask's unzip branch).
 */
interface IconDirCallback {
    fun onResult(path: String?)
}

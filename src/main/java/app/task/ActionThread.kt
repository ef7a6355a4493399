/*
 * Runs the supplied action on its own thread once start is called.
 */
package app.task

class ActionThread(@JvmField val action: () -> Unit) : Thread() {

    override fun run() {
        action.invoke()
    }
}

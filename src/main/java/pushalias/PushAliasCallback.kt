/*
 * Only logs each registration outcome, tagged with the unionId; getFallback hands that same
 * unionId back to the caller.
 */
package pushalias

import android.util.Log
import listener.RegisterListener

/**
 * Registers the logged-in user's unionId as the push alias and logs how it went.
 */
class PushAliasCallback(private val unionId: String) : RegisterListener {
    override fun onSuccess(registerId: String?) {
        Log.i(TAG, "push alias $unionId registered: $registerId")
    }

    override fun onFailure(msg: String?) {
        Log.w(TAG, "push alias $unionId not registered: $msg")
    }

    override fun getFallback(): String = unionId

    private companion object {
        const val TAG = "PushAliasCallback"
    }
}

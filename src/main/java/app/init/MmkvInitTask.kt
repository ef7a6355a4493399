/*
 * Must finish before any MMKV access; initialize sets MMKV's storage root from this context.
 */
package app.init

import com.brivitro.taskdispatcher.task.Task
import com.tencent.mmkv.MMKV

/**
 * Opens the key-value store that SpUtils and the session use.
 */
class MmkvInitTask : Task() {
    override fun run() {
        MMKV.initialize(context)
    }
}

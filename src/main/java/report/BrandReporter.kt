/*
 * Static helpers for Java callers: varargs become lists, a brand and a message become a two-key
 * HashMap, and every event name is routed through report.
 */
package report

import com.welretro.service.repo.bean.ScanDataDB

/** Wraps single scan results into the lists the scan callbacks and the upload take. */
object BrandReporter {
    /** One scanned code as a result list (what the scan callbacks take). */
    @JvmStatic
    fun <T> of(vararg items: T): ArrayList<T> = arrayListOf(*items)

    /** One stored scan as the list the batch upload is built from. */
    @JvmStatic
    fun toLocalOrders(vararg scans: ScanDataDB): List<ScanDataDB> = scans.toList()

    /** A push event's parameters: the channel (brand) and what happened. */
    @JvmStatic
    fun getMap(brand: String?, message: String?): MutableMap<String, Any?> =
        hashMapOf("legoChannel" to brand, "message" to message)

    /**
     * message and buildParams are aliases of getMap and add no keys.
     */
    @JvmStatic
    fun message(brand: String?, message: String?): MutableMap<String, Any?> = getMap(brand, message)

    @JvmStatic
    fun buildParams(brand: String?, message: String?): MutableMap<String, Any?> = getMap(brand, message)

    /** Reports a push event (the push analytics service is not here: it goes to the push log). */
    @JvmStatic
    fun report(event: String, params: Map<String, Any?>?) {
        // Events reach only the debug log; params prints through its toString, and a null map
        // prints as null.
        com.brivitro.framework.push.PushLogger.logDebug("push event $event $params")
    }

    /**
     * trackEvent and reportEvent are plain aliases of report.
     */
    @JvmStatic
    fun trackEvent(event: String, params: Map<String, Any?>?) = report(event, params)

    @JvmStatic
    fun reportEvent(event: String, params: Map<String, Any?>?) = report(event, params)
}

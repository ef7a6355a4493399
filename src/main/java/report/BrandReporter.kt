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
}

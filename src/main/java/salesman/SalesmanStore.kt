/*
 * Both lookups pass scanType straight to the config helper, one for its business and one for its
 * proxy business; either result may be null.
 */
package salesman

import com.welretro.common.bean.BusinessResp
import config.ScanConfigHelper

/** The couriers locked for a scan type, as the merged scan page reads them (see config.ScanConfigHelper). */
object SalesmanStore {
    fun getSalesman(scanType: Int): BusinessResp.Data? = ScanConfigHelper.getBusiness(scanType)

    fun getOtherSalesman(scanType: Int): BusinessResp.Data? = ScanConfigHelper.getProxyBusiness(scanType)
}

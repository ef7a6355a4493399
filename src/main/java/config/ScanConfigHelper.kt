/*
 * Every member forwards to the stored config, so the many names share two slots per scan type. The
 * courier slot is read by getBusiness and its aliases and written by saveBusiness and
 * saveDispatch. The proxy courier slot is read by getProxyBusiness and its aliases, written by
 * saveProxyBusiness and saveProxyDispatch, and dropped by clear, clearConfig and saveScanType. A
 * save under one name is therefore seen by every read alias of the same slot.
 */
package config

import app.util6.ScanConfigHelper as StoredScanConfig
import com.welretro.common.bean.BusinessResp

/**
 * The per-scan-type settings the scan screens read and write (scanType 1 到派, 2 派, 3 到, 4 发, 5 签,
 * 6 问题件, 8 发派): the operate code sent to the server, and the courier (and proxy courier) locked
 * for dispatch. The storage itself is app.util6.ScanConfigHelper; this names its members the way
 * the scan code calls them.
 */
object ScanConfigHelper {

    /** The operate code of a scan type, e.g. 3 -> DJ0000 (sent as scanType to the gateway). */
    @JvmStatic
    fun getUnionId(scanType: Int): String = StoredScanConfig.getProductCode(scanType)

    @JvmStatic
    fun getBusiness(scanType: Int): BusinessResp.Data? = StoredScanConfig.loadSalesman(scanType)

    @JvmStatic
    fun getProxyBusiness(scanType: Int): BusinessResp.Data? = StoredScanConfig.loadOtherSalesman(scanType)

    @JvmStatic
    fun saveBusiness(scanType: Int, data: BusinessResp.Data?) = StoredScanConfig.saveSalesman(scanType, data)

    @JvmStatic
    fun saveProxyBusiness(scanType: Int, data: BusinessResp.Data?) = StoredScanConfig.saveOtherSalesman(scanType, data)

    /**
     * Writes the same courier slot as saveBusiness, because no separate dispatch record is kept.
     */
    @JvmStatic
    fun saveDispatch(scanType: Int, data: BusinessResp.Data?) = saveBusiness(scanType, data)

    @JvmStatic
    fun saveProxyDispatch(scanType: Int, data: BusinessResp.Data?) = saveProxyBusiness(scanType, data)

    /**
     * Each of these read aliases returns exactly what getBusiness or getProxyBusiness returns for
     * the same type.
     */
    @JvmStatic
    fun getDefaultDispatchData(scanType: Int): BusinessResp.Data? = getBusiness(scanType)

    @JvmStatic
    fun getDefaultProxyDispatchData(scanType: Int): BusinessResp.Data? = getProxyBusiness(scanType)

    @JvmStatic
    fun getSelectedBusiness(scanType: Int): BusinessResp.Data? = getBusiness(scanType)

    @JvmStatic
    fun getBusinessData(scanType: Int): BusinessResp.Data? = getBusiness(scanType)

    @JvmStatic
    fun getConfigData(scanType: Int): BusinessResp.Data? = getBusiness(scanType)

    @JvmStatic
    fun getProxyConfigData(scanType: Int): BusinessResp.Data? = getProxyBusiness(scanType)

    /** Drops the proxy courier of a scan type. */
    @JvmStatic
    fun clear(scanType: Int) = StoredScanConfig.clearOtherSalesman(scanType)

    @JvmStatic
    fun clearConfig(scanType: Int) = clear(scanType)

    /**
     * Like clearConfig, this only drops the proxy courier; the courier slot of the type is kept.
     */
    @JvmStatic
    fun saveScanType(scanType: Int) = clear(scanType)

    /**
     * First entry into a scan page: the courier shown for the type (the saved one, else the
     * logged-in user) is stored, so the page and the uploads start from the same courier.
     */
    @JvmStatic
    fun initScanConfig(scanType: Int) {
        // A null from getBusiness writes nothing.
        getBusiness(scanType)?.let { saveBusiness(scanType, it) }
    }
}

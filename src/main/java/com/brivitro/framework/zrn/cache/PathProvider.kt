package com.brivitro.framework.zrn.cache

import app.util2.AppContext
import java.io.File

object PathProvider {

    const val RN_FOLDER = "lego_rn"
    const val RN_ASSET_NAME = "assets://"
    const val RN_FOLDER_NAME_IN_ASSET = "rn"

    /**
     * Ends with a separator, so getAppKeyFilePath yields a doubled separator before the appKey
     * folder.
     */
    fun getCacheDirPath(): String = AppContext.getApplication().cacheDir.absolutePath + File.separator + RN_FOLDER + File.separator

    /**
     * The appKey is used twice, as folder and as file name, e.g. ".../lego_rn//abc/abc".
     */
    fun getAppKeyFilePath(rnAppKey: String): String = getCacheDirPath() + File.separator + rnAppKey + File.separator + rnAppKey

    fun getAssetFilePath(rnAppKey: String): String = "$RN_ASSET_NAME$RN_FOLDER_NAME_IN_ASSET" + File.separator + rnAppKey

}

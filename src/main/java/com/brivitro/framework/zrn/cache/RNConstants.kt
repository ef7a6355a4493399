/*
 * Integer error codes passed into ZRNException; ZRNBundleManager raises INVALID_URL and
 * APP_KEY_EMPTY. Values run from 96 to 111, with 102 not defined, so new codes must stay distinct.
 */
package com.brivitro.framework.zrn.cache

object RNConstants {
    const val INVALID_URL = 96
    const val MODULE_NAME_EMPTY = 97
    const val URL_EMPTY = 98
    const val NO_DATA = 99
    const val APP_KEY_EMPTY = 100
    const val CHECK_VERSION_FAILED = 101
    const val FILE_VERIFICATION_FAILED = 103
    const val UNZIP_FAILED = 104
    const val DOWNLOAD_URL_EMPTY = 105
    const val DOWNLOAD_FILE_PATH_EMPTY = 106
    const val DOWNLOAD_FILE_CREATE_FAILED = 107
    const val DOWNLOAD_USER_CANCEL = 108
    const val DOWNLOAD_NO_NETWORK = 109
    const val DOWNLOAD_UNKNOWN = 110
    const val LOAD_FAILURE = 111
}

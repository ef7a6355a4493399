package com.welretro.jointdist.worker

/**
 * A log line of the upload workers: the waybill it is about, then the message.
 */
infix fun String?.join(message: String): String = "$this $message"

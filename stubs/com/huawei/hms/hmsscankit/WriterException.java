/*
 * Stand-in for the Huawei Scan Kit's encode failure (com.huawei.hms:scan is not served).
 */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}

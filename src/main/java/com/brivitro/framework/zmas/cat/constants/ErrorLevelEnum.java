/*
 * Declares three severity constants, INFO, WARN and ERROR, in that declaration order.
 */
package com.brivitro.framework.zmas.cat.constants;

public enum ErrorLevelEnum {
    INFO,
    WARN,
    ERROR
}

/*
 * Makes a short random ID from the first eight hex characters of a random UUID, with the dashes
 * removed.
 */
package com.brivitro.framework.zmas.base.util;

import java.util.UUID;

/**
 * UUID 工具
 */
public class UuidUtil {

    /**
     * 8位短UUID
     */
    public static String getShortUuid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }
}

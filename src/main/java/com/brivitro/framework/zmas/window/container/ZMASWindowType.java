/*
 * Container kinds that a ZMASWindowContainerProtocol reports through getWindowType.
 */
package com.brivitro.framework.zmas.window.container;

public enum ZMASWindowType {
    /**
     * 容器类型
     */
    WEBAPP,
    RN,
    FLUTTER
}

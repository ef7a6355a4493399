/*
 * Lets a container report its ZMASWindowType, which Warehouse looks up for each container object.
 */
package com.brivitro.framework.zmas.window.container;

public interface ZMASWindowContainerProtocol {
    ZMASWindowType getWindowType();
}

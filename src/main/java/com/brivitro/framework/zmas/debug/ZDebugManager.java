/*
 * Empty package-private class with only a public no-argument constructor.
 */
package com.brivitro.framework.zmas.debug;

class ZDebugManager {
    public ZDebugManager() {
    }
}

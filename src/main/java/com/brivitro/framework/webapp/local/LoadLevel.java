/*
 * Two load priorities, PRIORITY and DEFAULT, in that declaration order.
 */
package com.brivitro.framework.webapp.local;

public enum LoadLevel {

    PRIORITY /** 优先 */,
    DEFAULT/** 默认 */
}

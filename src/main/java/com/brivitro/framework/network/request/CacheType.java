/*
 * Names the memory-cache modes a request can carry; HttpRequest turns a null choice into NONE.
 */
package com.brivitro.framework.network.request;

/**
 * How ZNet answers a request from its memory cache: NONE never; DATA from the cache when it holds
 * the key, else from the network; DATA_LOAD from the cache first and then from the network again.
 */
public enum CacheType {
    NONE, DATA, DATA_LOAD
}

/*
 * Result of a location call: longitude and latitude as doubles.
 */
package com.brivitro.framework.zmas.window.api.response;

public class ZMASLocationResult {
    public double longitude;
    public double latitude;
}

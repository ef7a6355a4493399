/*
 * Example: 0x01020304 becomes the bytes 04 03 02 01; each cast keeps the lowest eight bits.
 */
package com.melnorix.service;

/**
 * Number/byte conversions of the CAN commands: an int as 4 bytes, low byte first.
 */
public class typeConvert {

    public static byte[] int2byte(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}

/*
 * Writes debug lines under one tag; a buffer is shown as space-separated two-digit hex bytes.
 */
package com.melnorix.utils;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Debug log of the serial stack: a text, or the bytes of a buffer from its position to its limit
 * (the buffer's position is left as it was).
 */
public class LoggerUtils {
    private static final String TAG = "melnorix";

    public static void Log(String msg) {
        Log.d(TAG, msg);
    }

    public static void Log(ByteBuffer buffer) {
        if (buffer == null) {
            Log.d(TAG, "null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = buffer.position(); i < buffer.limit(); i++) {
            // The absolute get(i) leaves the position untouched; %02X prints a negative byte as
            // unsigned, so -1 becomes FF.
            sb.append(String.format("%02X ", buffer.get(i)));
        }
        Log.d(TAG, sb.toString().trim());
    }
}

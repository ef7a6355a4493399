/*
 * Forwards info, error and debug messages to Android's Log under the public, mutable TAG, dropping
 * them whenever the static debug flag is false.
 */
package com.brivitro.framework.original.core.util;

import android.util.Log;

import androidx.annotation.NonNull;

public class LogUtil {
  public static boolean debug = true;

  public static String TAG="ZOriginalCore";
  public static void i(@NonNull String info) {
    if (debug) {
      Log.i(TAG, info);
    }
  }

  public static void e(@NonNull String error) {
    if (debug) {
      Log.e(TAG, error);
    }
  }

  public static void d(@NonNull String debugLog) {
    if (debug) {
      Log.d(TAG, debugLog);
    }
  }
}

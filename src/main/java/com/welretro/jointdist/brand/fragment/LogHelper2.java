/*
 * Appends a number, then a character, to the caller's builder and logs the builder's full contents
 * at info level.
 */
package com.welretro.jointdist.brand.fragment;

import android.util.Log;

public final class LogHelper2 {
  public static void appendAndLog(StringBuilder stringBuilder, int sum, char next, String tag) {
    stringBuilder.append(sum);
    stringBuilder.append(next);
    Log.i(tag, stringBuilder.toString());
  }
}

package com.brivitro.framework.scan.camera;

import android.content.SharedPreferences;

/**
 * Enumerates settings of the preference controlling the front light.
 */
public enum FrontLightMode {
  /** Always on. */
  ON,
  AUTO,
  /** Always off. */
  OFF;

  /**
   * A null value maps to OFF; any other string must match a constant name exactly, or valueOf
   * throws.
   */
  private static FrontLightMode parse(String modeString) {
    return modeString == null ? OFF : valueOf(modeString);
  }

  public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
    return parse(sharedPrefs.getString("preferences_front_light_mode", OFF.toString()));
  }

}

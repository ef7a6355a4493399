/*
 * Enum with two constants, CROP and FIT, naming scaling modes.
 */
package com.brivitro.recognition.phonenumber.utils;

public enum BitmapUtil$ScalingLogic {
    CROP,
    FIT
}

/*
 * Two constants naming the picker kind: linked columns, or independent ones.
 */
package com.brivitro.framework.pickerview;

/**
 * Kind of option picker the window API asks for: cascade (each column depends on the one before)
 * or none (independent columns).
 */
public enum PickerTypeEnum {
    cascade,
    none
}

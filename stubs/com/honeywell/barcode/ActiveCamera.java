/* Stand-in for the Honeywell decoder's camera choice (com.honeywell.barcode.ActiveCamera). */
package com.honeywell.barcode;

public enum ActiveCamera {
    FRONT_FACING, REAR_FACING
}

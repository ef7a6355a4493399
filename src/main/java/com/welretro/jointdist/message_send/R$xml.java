/*
 * Maps ten xml resource names to compile-time int ids, kept in name order with values rising by
 * one from 2132082688 to 2132082697.
 */
package com.welretro.jointdist.message_send;

public final class R$xml {
    private R$xml() {}
    public static final int file_paths = 2132082688;
    public static final int network_security_config = 2132082689;
    public static final int rn_dev_preferences = 2132082690;
    /**
     * The five standalone_badge ids run consecutively from 2132082691 to 2132082695. Reference
     * each field directly rather than offsetting from the first.
     */
    public static final int standalone_badge = 2132082691;
    public static final int standalone_badge_gravity_bottom_end = 2132082692;
    public static final int standalone_badge_gravity_bottom_start = 2132082693;
    public static final int standalone_badge_gravity_top_start = 2132082694;
    public static final int standalone_badge_offset = 2132082695;
    public static final int util_code_provider_paths = 2132082696;
    public static final int zrn_provider_paths = 2132082697;
}

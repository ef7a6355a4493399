/*
 * Holds ten named int constants in a final class whose only constructor is private, so the fields
 * are reached statically and never through an instance. Being literal static finals, they are
 * copied into the classes that read them.
 */
package com.welretro.jointdist.search;

public final class R$xml {
    /**
     * The ten values run without gaps from 2132082688 to 2132082697 in the order the names are
     * listed, but callers should still refer to each by name.
     */
    public static final int file_paths = 2132082688;
    public static final int network_security_config = 2132082689;
    public static final int rn_dev_preferences = 2132082690;
    public static final int standalone_badge = 2132082691;
    public static final int standalone_badge_gravity_bottom_end = 2132082692;
    public static final int standalone_badge_gravity_bottom_start = 2132082693;
    public static final int standalone_badge_gravity_top_start = 2132082694;
    public static final int standalone_badge_offset = 2132082695;
    public static final int util_code_provider_paths = 2132082696;
    public static final int zrn_provider_paths = 2132082697;

    private R$xml() {
    }
}

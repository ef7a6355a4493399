/*
 * Holds IDs of XML resources; Resources.getXml takes one of these ints and returns an
 * XmlResourceParser over that resource.
 */
package com.welretro.jointdist.web;

public final class R$xml {
    private R$xml() {
    }

    public static final int file_paths = 2132082688;

    public static final int network_security_config = 2132082689;

    public static final int rn_dev_preferences = 2132082690;

    public static final int standalone_badge = 2132082691;

    /**
     * The standalone_badge_* fields have their own values, 2132082692 to 2132082695, and are not
     * derived from standalone_badge's value, so each must be referenced by name.
     */
    public static final int standalone_badge_gravity_bottom_end = 2132082692;

    public static final int standalone_badge_gravity_bottom_start = 2132082693;

    public static final int standalone_badge_gravity_top_start = 2132082694;

    public static final int standalone_badge_offset = 2132082695;

    public static final int util_code_provider_paths = 2132082696;

    public static final int zrn_provider_paths = 2132082697;
}

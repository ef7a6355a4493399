/*
 * Fixed set of styles, each with a level and enabled and translucent flags.
 */
package app.mode;

public class Style {

    /**
     * 通过值
     * {@link NONE}          - 0
     * {@link TOP}           - 2
     * {@link BOTTOM}        - 3
     * {@link BOTH}          - 4
     */
    public static final Style NONE = new Style(0, true, false);
    /**
     * TOP is the only style with enabled false.
     */
    public static final Style TOP = new Style(2, false, false);
    public static final Style BOTTOM = new Style(3, true, false);
    public static final Style BOTH = new Style(4, true, false);

    /**
     * Index equals level, so VALUES[n] is the style with level n for 0 to 4; level 1 exists only
     * inside this array and is the only translucent style.
     */
    public static final Style[] VALUES = new Style[]{
            NONE, new Style(1, true, true),
            TOP, BOTTOM, BOTH
    };

    public final int level;
    public final boolean enabled;
    public final boolean translucent;

    public Style(int level, boolean enabled, boolean translucent) {
        this.level = level;
        this.enabled = enabled;
        this.translucent = translucent;
    }
}

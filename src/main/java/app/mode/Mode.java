/*
 * Ranked modes where each mode has a rank and a strict flag, and covers compares two modes by
 * rank.
 */
package app.mode;

public class Mode {

    public static final Mode NONE = new Mode(0, false);
    public static final Mode LOW = new Mode(2, false);
    public static final Mode MID = new Mode(4, false);
    public static final Mode HIGH = new Mode(6, false);
    public static final Mode MAX = new Mode(9, true);
    /**
     * Array index equals rank for indexes 0 to 10; index 11 holds a second rank-10 mode with
     * strict set.
     */
    public static final Mode[] VALUES = new Mode[]{
            NONE, new Mode(1, true),
            LOW, new Mode(3, true),
            MID, new Mode(5, true),
            HIGH, new Mode(7, true),
            new Mode(8, false), MAX,
            new Mode(10, false), new Mode(10, true)
    };

    public final int rank;
    public final boolean strict;

    public Mode(int rank, boolean strict) {
        this.rank = rank;
        this.strict = strict;
    }

    public boolean covers(Mode mode) {
        // A lower rank always covers; an equal rank covers only when this mode is not strict or is
        // the MAX instance. For example LOW covers MID (2 < 4), a strict rank-1 mode does not
        // cover another rank 1, and MAX covers rank 9.
        return rank < mode.rank || (!strict || MAX == this) && rank == mode.rank;
    }
}

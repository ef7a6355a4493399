package androidx.room;

public final class j0_2 {
    /**
     * Joins the five parts in order; for example "a", 1, "b", 2, "c" gives "a1b2c".
     */
    public static String a(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}

package androidx.room;

public final class y_2 {
    /**
     * Appends the four strings in the given order; nothing is placed between them.
     */
    public static void a(StringBuilder keySetBuilder, String a, String b, String c, String d) {
        keySetBuilder.append(a);
        keySetBuilder.append(b);
        keySetBuilder.append(c);
        keySetBuilder.append(d);
    }
}

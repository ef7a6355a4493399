package androidx.camera.core;

public final class k_2 {
    /**
     * Joins prefix, number and suffix; for example, "a", 3 and "b" give "a3b".
     */
    public static /* synthetic */ StringBuilder a(String str, long j, String str2) {
        return new StringBuilder().append(str).append(j).append(str2);
    }
}

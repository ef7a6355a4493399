package androidx.camera.core;

public final class g0_2 {
    /**
     * Joins the text and the number; for example, "id" and 5 give "id5".
     */
    public static /* synthetic */ String a(String str, long j) {
        return str + j;
    }
}

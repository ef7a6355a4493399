package androidx.camera.core;

public final class j_2 {
    /**
     * Starts a builder with a single character; for example, 'x' gives "x".
     */
    public static StringBuilder a(char c) {

        StringBuilder sb = new StringBuilder();
        return sb.append(c);
    }
}

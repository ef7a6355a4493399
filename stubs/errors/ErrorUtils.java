// Stand-in for the Kotlin standard library's internal exception helper (an R8-renamed, non-public
// stdlib class the decompiled helpers reach): suppressed exceptions go to the JDK's own.
package errors;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void addSuppressed(Throwable cause, Throwable exception) {
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }
}

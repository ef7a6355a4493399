// Stand-in for the Kotlin standard library's internal platform implementations (an R8-renamed,
// non-public stdlib class the decompiled helpers reach): suppressed exceptions go to the JDK's own.
package platform;

public final class PlatformSupport {
    public static final Implementations implementations = new Implementations();

    public static final class Implementations {
        public void addSuppressed(Throwable cause, Throwable exception) {
            cause.addSuppressed(exception);
        }
    }
}

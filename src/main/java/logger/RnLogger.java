/*
 * Holds one shared, mutable Config whose level starts at RnLogConstants.defaultLevel and can be
 * changed at runtime.
 */
package logger;

/**
 * Log policy of the React Native pages: the lowest android.util.Log priority that is logged
 * (set by LegoReactManager.init from its enableReactLog flag).
 */
public final class RnLogger {

    public static final Config config = new Config();

    private RnLogger() {
    }

    public static final class Config {
        public int level = RnLogConstants.defaultLevel;
    }
}

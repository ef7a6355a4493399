/*
 * Static helpers that forward a message to an IRouterLogger. Each call looks up the logger's own
 * default tag, so callers never pass a tag.
 */
package logging;

import com.brivitro.router.log.IRouterLogger;

/**
 * The one-argument forms of {@link IRouterLogger}: each logs under the logger's default tag.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void debug(IRouterLogger logger, String msg) {
        logger.debug(logger.getDefaultTag(), msg);
    }

    public static void error(IRouterLogger logger, String msg) {
        logger.error(logger.getDefaultTag(), msg);
    }

    /**
     * Passes the throwable along so the logger can record it together with the message.
     */
    public static void error(IRouterLogger logger, String msg, Throwable error) {
        logger.error(logger.getDefaultTag(), msg, error);
    }

    public static void info(IRouterLogger logger, String msg) {
        logger.info(logger.getDefaultTag(), msg);
    }

    public static void warning(IRouterLogger logger, String msg) {
        logger.warning(logger.getDefaultTag(), msg);
    }
}

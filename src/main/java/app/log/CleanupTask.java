/*
 * Runnable wrapper that runs LogFileCleaner.cleanOldLogs on the held cleaner and records any
 * Exception through CrashLogger instead of letting it escape.
 */
package app.log;

public final class CleanupTask implements Runnable {
    public final LogFileCleaner cleaner;

    public CleanupTask(LogFileCleaner logFileCleaner) {
        cleaner = logFileCleaner;
    }

    @Override
    public final void run() {
        try {
            LogFileCleaner.cleanOldLogs(cleaner);
        } catch (final Exception e) {
            CrashLogger.logThrowable(e);
        }
    }
}

/*
 * Holder of one single-thread executor, so the tasks submitted to it run one at a time, in the
 * order they were submitted.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The photo picker's scanning thread; PhotoSelectFragment creates the single instance lazily.
 */
public class MediaExecutor {
    public static volatile MediaExecutor instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}

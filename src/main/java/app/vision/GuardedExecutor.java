/*
 * Executor decorator that passes each task to the given delegate, wrapped in a PairTask together
 * with this executor. Once the shutdown flag is set, it silently drops new tasks.
 */
package app.vision;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class GuardedExecutor implements Executor {
    /**
     * An AtomicBoolean lets another thread set the flag while submitters see the change right
     * away.
     */
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public final Executor executor;


    public GuardedExecutor(@NonNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        if (shutdown.get()) {
            return;
        }
        executor.execute(new androidx.camera.core.impl.PairTask(this, runnable));
    }
}

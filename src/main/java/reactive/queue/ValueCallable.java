package reactive.queue;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose call() declares no checked exception.
 */
public interface ValueCallable<T> extends Callable<T> {

	/**
	 * Narrowing the throws clause lets callers use call() without a try block.
	 */
	@Override
    T call();
}

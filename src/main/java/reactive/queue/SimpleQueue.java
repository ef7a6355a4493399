/*
 * Minimal queue contract whose poll may throw checked exceptions.
 */
package reactive.queue;

public interface SimpleQueue<T> {

    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();

}

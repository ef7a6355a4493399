/*
 * A Reactive Streams Subscriber with an extra tryOnNext returning boolean.
 */
package reactive.queue;

import org.reactivestreams.Subscriber;

public interface ConditionalSubscriber<T>
        extends Subscriber<T> {
    boolean tryOnNext(T t);
}

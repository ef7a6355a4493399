/*
 * Combines FuseableQueue with a Reactive Streams Subscription, adding no members.
 */
package reactive.queue;

import org.reactivestreams.Subscription;

public interface ConditionalFuseable<T>
        extends FuseableQueue<T>, Subscription {

}

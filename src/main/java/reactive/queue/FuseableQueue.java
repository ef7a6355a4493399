/*
 * A SimpleQueue that also negotiates a fusion mode through requestFusion.
 */
package reactive.queue;

public interface FuseableQueue<T> extends SimpleQueue<T> {
    int requestFusion(int requestedMode);
}

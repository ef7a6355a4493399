/*
 * Two boolean queries, one for each vertical direction.
 */
package refresh.api;

/** Tells whether a refresh layout's content can still scroll up or down (app.scroll.ViewScrollHelper). */
public interface ScrollConsumer {
    boolean canScrollUp();

    boolean canScrollDown();
}

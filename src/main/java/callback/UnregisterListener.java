/*
 * Neither outcome carries data: there is no result and no reason.
 */
package callback;

/** Whether the push registration could be removed. */
public interface UnregisterListener {
    void onSuccess();

    void onFailure();
}

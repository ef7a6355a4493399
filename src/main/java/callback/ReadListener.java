/*
 * Success carries nothing; failure carries the reason as text.
 */
package callback;

/** Whether messages could be marked read. */
public interface ReadListener {
    void onSuccess();

    void onFailure(String message);
}

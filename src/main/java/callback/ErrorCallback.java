/*
 * One method that takes the error message as text.
 */
package callback;

/** Told why a push call could not start. */
public interface ErrorCallback {
    void onError(String message);
}

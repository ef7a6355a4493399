/*
 * Callback contract for an edit flow: one signal for success and one that carries an error code
 * and message.
 */
package app.edit;

public interface EditCallback {
    void onEditFinished();

    void onError(int code, String message);
}

/*
 * Failure can be reported either with or without a reason message.
 */
package callback;

/** Whether the server's badge count could be set (a refused count gives its reason). */
public interface SetBadgeListener {
    void onSuccess();

    void onFailure();

    void onFailure(String message);
}

/*
 * Success carries the count as a boxed Integer; failure carries a message.
 */
package callback;

/** The server's badge count, or why it could not be read. */
public interface BadgeListener {
    void onSuccess(Integer badge);

    void onFailure(String message);
}

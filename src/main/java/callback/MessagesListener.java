/*
 * Success carries a raw List of messages; failure carries no reason.
 */
package callback;

import java.util.List;

/** The push messages read from the server, or a failure. */
public interface MessagesListener {
    void onSuccess(List messages);

    void onFailure();
}

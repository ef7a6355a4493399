/*
 * Callers test contains before add; both lock the filter, so one instance can be shared across
 * threads.
 */
package push.mqtt;

import java.util.LinkedHashSet;

/** Remembers the ids of the last 100 messages so a repeated message is dropped. */
public class MqttMessageFilter {
    private static final int LIMIT = 100;
    private final LinkedHashSet<String> ids = new LinkedHashSet<>();

    public synchronized boolean contains(String msgId) {
        return ids.contains(msgId);
    }

    public synchronized void add(String msgId) {
        ids.add(msgId);
        if (ids.size() > LIMIT) {
            // Insertion order makes the first element the oldest one; re-adding an id that is
            // already present keeps its old place.
            ids.remove(ids.iterator().next());
        }
    }
}

/* Stand-in for the app's server: the gateway's in-memory state, shared by all its methods. */
package gateway;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    private final Map<String, Map<String, Object>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** A named table (users, tokens, waybills, ...): key to record. */
    @SuppressWarnings("unchecked")
    public <T> Map<String, T> table(String name) {
        return (Map<String, T>) (Map<String, ?>) tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    public <T> List<T> rows(String name) {
        return new ArrayList<>(this.<T>table(name).values());
    }

    public long nextId() {
        return ids.incrementAndGet();
    }
}

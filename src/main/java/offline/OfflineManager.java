/*
 * Singleton created eagerly and reached through getInstance; it keeps no state of its own.
 */
package offline;

/**
 * Offline H5 packages: made once at web app start; the packages themselves are read through
 * H5CacheManager and ResourceInterceptor.
 */
public class OfflineManager {

    private static final OfflineManager INSTANCE = new OfflineManager();

    public static OfflineManager getInstance() {
        return INSTANCE;
    }
}

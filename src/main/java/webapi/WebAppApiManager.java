/*
 * Holds a single eagerly created instance with two public mutable fields. apiService stays null
 * until something assigns it.
 */
package webapi;

/**
 * Holds the web-app gateway service made by WebAppOriginal.init and whether it points at the
 * debug gateway.
 */
public final class WebAppApiManager {
    public static final WebAppApiManager INSTANCE = new WebAppApiManager();

    public boolean debug;
    public WebAppApiService apiService;

    private WebAppApiManager() {
    }
}

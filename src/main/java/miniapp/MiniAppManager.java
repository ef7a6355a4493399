/*
 * Singleton created eagerly and reached only through getInstance; the private constructor prevents
 * any other instance.
 */
package miniapp;

/**
 * The mini-app manager the web app's router interceptor consults; it holds no state of its own yet
 * (the interceptor lets every link through).
 */
public final class MiniAppManager {
    private static final MiniAppManager INSTANCE = new MiniAppManager();

    private MiniAppManager() {
    }

    public static MiniAppManager getInstance() {
        return INSTANCE;
    }
}

/*
 * Contract for injecting members into the application instance.
 */
package app.base;

import com.welretro.jointdist.App;

/**
 * Application 实例的注入入口
 */
public interface AppInitializer {
    /**
     * Called with the app instance so its dependencies can be filled in.
     */
    void initialize(App application);
}

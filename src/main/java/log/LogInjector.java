/*
 * Dependency-injection hook through which MainActivity receives its injected members.
 */
package log;

import com.welretro.jointdist.ui.MainActivity;

/**
 * Injects the main activity; the activity component implements it.
 */
public interface LogInjector {
    void injectMainActivity2(MainActivity activity);
}

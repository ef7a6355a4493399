/*
 * Has one method, called with a FunctionConfigActivity so that the implementing component can
 * supply its dependencies.
 */
package view;

import com.welretro.jointdist.function.FunctionConfigActivity;

/**
 * Injects the function configuration activity; the activity component implements it.
 */
public interface ViewInjector {
    void injectFunctionConfigActivity(FunctionConfigActivity activity);
}

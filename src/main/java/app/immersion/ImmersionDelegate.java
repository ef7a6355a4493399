/*
 * Wraps an ImmersionController for an activity, an androidx fragment or a platform fragment and
 * forwards lifecycle events to it. The constructor picks the controller. onResume and
 * onConfigurationChanged either set the bars up again or reset or hide them, depending on
 * navigation-bar state and the controller's bar settings. onDestroy tears down the keyboard
 * listener, the registry entry and the parent link. After onDestroy the controller is null, so
 * every later call returns without work.
 */
package app.immersion;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;

import utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Immersion delegate for {@link Activity}, {@link Fragment} and {@link android.app.Fragment}.
 */
public class ImmersionDelegate implements Runnable {

    public ImmersionController controller;

    /**
     * DialogFragment is tested before the general fragment type of the same library so dialogs get
     * their own controller constructor; any other object type leaves controller null, which makes
     * every method a no-op.
     */
    public ImmersionDelegate(Object obj) {
        if (obj instanceof Activity) {
            if (controller == null) {
                controller = new ImmersionController((Activity) obj);
            }

        } else if (obj instanceof Fragment) {
            if (controller == null) {
                if (obj instanceof DialogFragment) {
                    controller = new ImmersionController((DialogFragment) obj);
                } else {
                    controller = new ImmersionController((Fragment) obj);
                }
            }

        } else if (obj instanceof android.app.Fragment) {
            if (controller == null) {
                if (obj instanceof android.app.DialogFragment) {
                    controller = new ImmersionController((android.app.DialogFragment) obj);
                } else {
                    controller = new ImmersionController((android.app.Fragment) obj);
                }
            }

        }
    }

    @Override
    public void run() {
        if (controller != null) {
            Activity activity = controller.activity;
            if (activity != null) {
                new ActivityConfig(activity);
                // this path always ends in a NullPointerException
                throw null;
            }
        }
    }

    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (controller != null) {
            // Without an enabled navigation bar the controller is always reset. With one, setup
            // runs only for an attached, not destroyed controller whose u flag is set, and every
            // other case resets.
            if (!DeviceUtils.isNavBarEnabled()) {
                controller.reset();
            } else {
                if (controller.attached && !controller.destroyed && controller.barParams.u) {
                    controller.setup();
                } else {
                    controller.reset();
                }
            }
            if (controller != null && controller.attached) {
                Objects.requireNonNull(controller.barParams);
            }
        }
    }

    public void onDestroy() {
        if (controller != null) {
            if (controller.activity != null) {
                // The keyboard layout listener is removed from its view's tree observer only when
                // marked registered; the flag and the reference are then cleared so it cannot be
                // removed twice.
                if (controller.keyboardListener != null) {
                    if (controller.keyboardListener.registered) {
                        controller.keyboardListener.view.getViewTreeObserver().removeOnGlobalLayoutListener(controller.keyboardListener);
                        controller.keyboardListener.registered = false;
                    }
                    controller.keyboardListener = null;
                }

                int count = FragmentRegistry.count;
                FragmentRegistry registry = FragmentRegistry.Holder.INSTANCE;
                Objects.requireNonNull(registry);
                ArrayList<RegistryListener> listeners = registry.listeners;
                if (listeners != null) {
                    // Drops this controller from the shared registry's listener list so the
                    // registry no longer holds it.
                    listeners.remove(controller);
                }

                int change = NavigationObserver.CHANGE_NONE;
                NavigationObserver observer = NavigationObserver.Holder.INSTANCE;
                Objects.requireNonNull(controller.barParams);
                Objects.requireNonNull(observer);
            }

            // A nested controller's parent has its bars hidden again unless the parent's f setting
            // is FLAG_SHOW_BAR.
            if (controller.nested) {
                ImmersionController parent = controller.parent;
                if (parent != null) {
                    com.gyf.immersionbar.a_2 parentParams = parent.barParams;
                    Objects.requireNonNull(parentParams);
                    if (parentParams.f != BarHide.FLAG_SHOW_BAR) {
                        parent.hideBars();
                    }
                }
            }

            // Clearing the field makes onResume and onConfigurationChanged return early from now
            // on.
            controller.attached = false;
            controller = null;
        }
    }

    public void onResume() {
        // Returns early for a missing, destroyed or detached controller, or for one without bar
        // settings.
        if (controller == null || controller.destroyed || !controller.attached || controller.barParams == null) {
            return;
        }
        // Setup runs when a navigation bar is enabled and flag v is set; otherwise bars are hidden
        // again unless f is FLAG_SHOW_BAR.
        if (DeviceUtils.isNavBarEnabled() && controller.barParams.v) {
            controller.setup();
        } else if (controller.barParams.f != BarHide.FLAG_SHOW_BAR) {
            controller.hideBars();
        }
    }

}

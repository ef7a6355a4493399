/*
 * Keeps one floating view inside the content view of whichever activity is resumed. Builder
 * collects the view, the vertical ratio, the filter and the listeners. build dismisses any window
 * already shown before it creates a new one. The constructor registers lifecycle callbacks on the
 * application and attaches at once when built from an activity that is not filtered. After that
 * each resume moves the view to the new activity or removes it if that activity is filtered. Each
 * pause removes it, and dismiss unregisters the callbacks and clears the shared current instance.
 */
package com.brivitro.framework.zmas.debug.floating;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

/**
 * A floating button shown above the app's pages (inside the app, so it needs no overlay
 * permission): it follows the resumed activity and is left off the filtered ones.
 */
public class FloatWindow {

    /**
     * The one live window; build replaces it, and dismiss clears it only while it still points to
     * the window being dismissed.
     */
    private static FloatWindow current;

    private final Builder builder;
    private final ActivityFloatView floatView;
    private final Application.ActivityLifecycleCallbacks callbacks;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * @return the floating button shown now, or null
     */
    public static FloatWindow get() {
        return current;
    }

    public static void destroy() {
        if (current != null) {
            current.dismiss();
        }
    }

    private FloatWindow(Builder builder) {
        this.builder = builder;
        this.floatView = new ActivityFloatView(builder.view);
        // A view can have only one parent, so pause takes it out of the leaving activity and
        // resume puts it into the next one; onShow and onHide follow only the resume decision.
        this.callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (isFiltered(activity)) {
                    floatView.detach();
                    if (builder.viewStateListener != null) {
                        builder.viewStateListener.onHide();
                    }
                } else {
                    floatView.attach(activity, builder.yRatio);
                    if (builder.viewStateListener != null) {
                        builder.viewStateListener.onShow();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                floatView.detach();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        // Registered on the application so every later activity's resume and pause reach this
        // window until dismiss unregisters it.
        builder.application.registerActivityLifecycleCallbacks(callbacks);
        // When built from an unfiltered activity, the view is attached right away, so it shows
        // without waiting for that activity's next resume.
        if (builder.context instanceof Activity && !isFiltered((Activity) builder.context)) {
            floatView.attach((Activity) builder.context, builder.yRatio);
            if (builder.viewStateListener != null) {
                builder.viewStateListener.onShow();
            }
        }
    }

    /**
     * setFilter(show, classes): with show false the listed pages hide the button, with true only
     * they show it.
     */
    private boolean isFiltered(Activity activity) {
        // The match is on the exact class, so subclasses are not covered; with show false and
        // classes [A], A is filtered and B is not, and with show true and [A], only A shows the
        // view.
        boolean listed = builder.filterClasses.contains(activity.getClass());
        return builder.filterShow != listed;
    }

    public View getView() {
        return builder.view;
    }

    public boolean isShowing() {
        return floatView.isAttached();
    }

    public void dismiss() {
        // Unregistering first stops a later resume from attaching the view again; onDismiss is
        // reported even if the view was not showing.
        builder.application.unregisterActivityLifecycleCallbacks(callbacks);
        floatView.dismiss();
        if (builder.viewStateListener != null) {
            builder.viewStateListener.onDismiss();
        }
        // An older window dismissed after a newer one was built leaves current pointing at the
        // newer one.
        if (current == this) {
            current = null;
        }
    }

    public static class Builder {
        final Context context;
        final Application application;
        View view;
        float yRatio;
        boolean desktopShow = true;
        boolean filterShow = false;
        List<Class<?>> filterClasses = Arrays.asList();
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;

        Builder(Context context) {
            this.context = context;
            // The cast throws ClassCastException if getApplicationContext does not return an
            // Application.
            this.application = (Application) context.getApplicationContext();
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * @param type  1: ratio of the screen height
         * @param ratio position from the top
         */
        public Builder setY(int type, float ratio) {
            this.yRatio = ratio;
            return this;
        }

        public Builder setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        public Builder setFilter(boolean show, Class<?>... activities) {
            this.filterShow = show;
            this.filterClasses = Arrays.asList(activities);
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        public FloatWindow build() {
            // destroy runs first so the previous window's callbacks are unregistered and its view
            // removed before the new window registers; onSuccess follows directly because the view
            // lives inside the app.
            destroy();
            current = new FloatWindow(this);
            if (permissionListener != null) {
                permissionListener.onSuccess();
            }
            return current;
        }
    }

    /**
     * Holds the button in the content view of one activity at a time.
     */
    static class ActivityFloatView extends FloatView {
        private final View view;
        private int gravity = Gravity.END | Gravity.TOP;
        private int x;
        private int y;
        /**
         * The content view that holds the view now; null means detached, and isAttached depends on
         * it.
         */
        private ViewGroup parent;

        ActivityFloatView(View view) {
            this.view = view;
        }

        @Override
        public void init() {
        }

        @Override
        public void setView(View view) {
        }

        @Override
        public void setGravity(int gravity, int x, int y) {
            this.gravity = gravity;
            this.x = x;
            this.y = y;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public void setSize(int width, int height) {
        }

        void attach(Activity activity, float yRatio) {
            // Detaching first lets the same view move between activities without an
            // already-has-parent error; if the content view is missing, the view stays detached.
            detach();
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            // The top margin is the screen height times yRatio; for example 0.3 on a 2000-pixel
            // display gives 600, with the view placed at the top end corner.
            setGravity(Gravity.END | Gravity.TOP, 0, (int) (activity.getResources().getDisplayMetrics().heightPixels * yRatio));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            lp.topMargin = y;
            content.addView(view, lp);
            parent = content;
        }

        void detach() {
            // Safe to call repeatedly; it does nothing when the view is already detached.
            if (parent != null) {
                parent.removeView(view);
                parent = null;
            }
        }

        boolean isAttached() {
            return parent != null;
        }

        @Override
        public void dismiss() {
            detach();
        }
    }
}

/*
 * Abstract base that keeps the application and the debug flag as final fields, which every
 * subclass's init can read.
 */
package push;

import android.app.Application;

/**
 * One push channel (a vendor's service or MQTT): made with the application and the debug flag,
 * started by init(), which says whether the channel could start.
 */
public abstract class PushBase {
    public final Application mApplication;
    public final boolean isDebug;

    public PushBase(Application application, boolean isDebug) {
        this.mApplication = application;
        this.isDebug = isDebug;
    }

    public abstract boolean init();
}

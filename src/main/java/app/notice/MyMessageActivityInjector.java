/*
 * Declares the single call that injects dependencies into a message activity.
 */
package app.notice;

import com.welretro.jointdist.notice.MyMessageActivity;

public interface MyMessageActivityInjector {
    void injectActivity(MyMessageActivity activity);
}

/*
 * A single, eagerly created instance whose two fields stay null until init runs with the
 * Application. init fetches the notification service once and keeps it for later badge work.
 */
package badge;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds what the app-icon badge needs: the application and its notification manager.
 */
public class BadgeManager {
    public static final BadgeManager instance = new BadgeManager();

    public Context context;
    public NotificationManager notificationManager;

    public void init(Application application) {
        context = application;
        notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

package push.mqtt;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.push.PushLogger;

/**
 * The MQTT push channel's connection state: whether it is set up, connecting or wanted, the
 * retries, the message listener and the repeat filter. Stand-in for the broker connection: no MQTT
 * broker or client library is here, so a connect attempt reports that it could not connect and
 * the client stays null.
 */
public class MqttManager {
    public static final MqttManager instance = new MqttManager();

    public final MqttConnectCenter connectCenter = new MqttConnectCenter();
    public final MqttMessageFilter messageFilter = new MqttMessageFilter();
    public final Scheduler handler = new Scheduler();
    public volatile boolean needRetry;
    public volatile boolean connecting;
    public volatile boolean active;
    public boolean connectEnabled = true;
    public int retryCount;
    private Application application;
    /** Where the broker connection hands each message's text. */
    public MqttMessageListener messageListener;

    public final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            connecting = false;
            retryCount++;
            PushLogger.logDebug("MqttManager, no MQTT broker client here, connect attempt " + retryCount + " not made");
        }
    };

    public static MqttManager getInstance() {
        return instance;
    }

    public void init(Application application, boolean debug) {
        this.application = application;
    }

    public boolean isInitialized() {
        return application != null;
    }

    public void setMessageListener(MqttMessageListener listener) {
        this.messageListener = listener;
    }

    public void connect() {
        new MqttConnectTask(this).run();
    }

    public void disconnect() {
        new MqttDisconnectTask(this).run();
    }

    /** Runs the connect attempts on the main thread. */
    public static class Scheduler {
        private final Handler main = new Handler(Looper.getMainLooper());

        public void schedule(Runnable runnable) {
            main.post(runnable);
        }

        public void cancel(Runnable runnable) {
            main.removeCallbacks(runnable);
        }
    }
}

/*
 * Owns the MQTT channel's state and retry policy, while MqttConnectCenter does the broker work.
 * connectRunnable is a single attempt: it fetches a token through PushRepository and passes it to
 * the connect center. Every failure path ends in failed, which counts the attempt and reposts
 * connectRunnable with a growing delay for as long as needRetry holds. init has to come first,
 * because it sets needRetry, and all scheduling goes through the main-thread Scheduler.
 */
package push.mqtt;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.brivitro.framework.push.PushLogger;
import com.brivitro.framework.push.PushManager;
import com.brivitro.framework.push.PushRepository;
import com.brivitro.framework.push.base.bean.mqtt.MqttTokenResp;
import com.brivitro.framework.push.base.bean.mqtt.RequestToken;

/**
 * The MQTT push channel: whether it is set up, connecting, connected or wanted, the retries, the
 * message listener and the repeat filter. A connect attempt asks the push server for the broker's
 * address and a token (RequestToken -> MqttTokenResp), then connects and subscribes through
 * MqttConnectCenter (Paho); a failed attempt is tried again later, up to PushManager.retryLimit.
 */
public class MqttManager {
    public static final MqttManager instance = new MqttManager();
    /** Wait before the next attempt, times the attempts made so far. */
    private static final long RETRY_DELAY = 5_000;

    public final MqttConnectCenter connectCenter = new MqttConnectCenter();
    public final MqttMessageFilter messageFilter = new MqttMessageFilter();
    public final Scheduler handler = new Scheduler();
    /**
     * Checked before each attempt and again before a fetched token is used.
     */
    public volatile boolean needRetry;
    public volatile boolean connecting;
    /**
     * Set by the connect center: true once subscribed, false when the link is lost.
     */
    public volatile boolean active;
    public boolean connectEnabled = true;
    /**
     * Number of failed attempts so far; it scales the retry delay and is compared against
     * PushManager.retryLimit.
     */
    public int retryCount;
    private Application application;
    /** Where the broker connection hands each message's text. */
    public MqttMessageListener messageListener;

    public final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing when no connection is wanted or the current client is already
            // connected, so extra scheduled runs are harmless.
            if (!needRetry || (connectCenter.client != null && connectCenter.client.isConnected())) {
                return;
            }
            connecting = true;
            PushLogger.logDebug("MqttManager, connect attempt " + (retryCount + 1));
            PushRepository repository = PushManager.getInstance().getPushRepository();
            // Without a repository the attempt fails and goes down the normal retry path.
            if (repository == null) {
                failed("push not initialized");
                return;
            }
            repository.getMqttToken(RequestToken.create(), new PushRepository.ResultCallback() {
                @Override
                public void onSuccess(@NonNull Object data) {
                    // needRetry is checked again because a disconnect may have come while the
                    // token request was in flight.
                    if (needRetry) {
                        // The callback's data is typed Object and is cast to MqttTokenResp here.
                        connectCenter.connect(MqttManager.this, (MqttTokenResp) data);
                    }
                }

                @Override
                public void onFailure(@NonNull String message) {
                    failed("token " + message);
                }
            });
        }
    };

    public static MqttManager getInstance() {
        return instance;
    }

    /** Set up for this application: a connection is wanted until disconnect(). */
    public void init(Application application, boolean debug) {
        this.application = application;
        this.needRetry = true;
    }

    public boolean isInitialized() {
        return application != null;
    }

    public void setMessageListener(MqttMessageListener listener) {
        this.messageListener = listener;
    }

    public void connect() {
        // Runs the connect task on the caller's thread rather than through the scheduler.
        new MqttConnectTask(this).run();
    }

    public void disconnect() {
        // Runs the disconnect task on the caller's thread rather than through the scheduler.
        new MqttDisconnectTask(this).run();
    }

    /** An attempt failed: the next one follows later while a connection is wanted and the retries last. */
    void failed(String reason) {
        // The attempt is over, so connecting is cleared before deciding on a retry.
        connecting = false;
        retryCount++;
        PushLogger.logDebug("MqttManager, connect attempt " + retryCount + " failed: " + reason);
        // Delays grow linearly with RETRY_DELAY at 5000 ms: the first failure waits 5 s, the
        // second 10 s, the third 15 s. With a retryLimit of 3, the third failure makes retryCount
        // 3, which is not below 3, so no retry follows.
        if (needRetry && retryCount < PushManager.getInstance().retryLimit) {
            handler.schedule(connectRunnable, RETRY_DELAY * retryCount);
        }
    }

    /** Runs the connect attempts on the main thread. */
    public static class Scheduler {
        /**
         * Bound to the main looper, so every scheduled runnable runs on the main thread, whichever
         * thread scheduled it.
         */
        private final Handler main = new Handler(Looper.getMainLooper());

        public void schedule(Runnable runnable) {
            main.post(runnable);
        }

        public void schedule(Runnable runnable, long delayMillis) {
            main.postDelayed(runnable, delayMillis);
        }

        public void cancel(Runnable runnable) {
            // Removes every pending post of that runnable; connectRunnable is one shared instance,
            // so cancelling it drops all queued retries.
            main.removeCallbacks(runnable);
        }
    }
}

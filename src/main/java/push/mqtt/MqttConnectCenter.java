/*
 * Runs one connect-and-subscribe attempt for MqttManager with Paho's asynchronous client. The
 * token answer supplies the broker address, user, client id and password. When both connect and
 * subscribe succeed, the manager becomes active; any failure along the way goes to manager.failed,
 * which decides whether to retry. Incoming messages and lost connections are handed to the
 * manager's main-thread scheduler, so the listener and the retry logic run on the main thread
 * rather than on Paho's callback thread.
 */
package push.mqtt;

import com.brivitro.framework.push.PushLogger;
import com.brivitro.framework.push.base.bean.mqtt.MqttTokenResp;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

/**
 * The MQTT connection of one user: the Paho client (null while not connected), the user and client
 * ids. It connects to the broker the push server named, with its token, and subscribes to the
 * user's topic (the user id).
 */
public class MqttConnectCenter {
    /**
     * Set before connecting and cleared when subscribing fails; connectRunnable checks it to skip
     * an attempt while a client is already connected.
     */
    public MqttAsyncClient client;
    public String userId;
    public String clientId;

    /** Connects with the token answer; a message goes to the manager, a failure or lost link to its retries. */
    public void connect(final MqttManager manager, MqttTokenResp token) {
        // userId is read again later as the topic name when subscribing.
        userId = token.getUserId();
        clientId = token.getClientId();
        try {
            final MqttAsyncClient mqttClient = new MqttAsyncClient("tcp://" + token.getIp() + ":" + token.getPort(), clientId, new MemoryPersistence());
            mqttClient.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    PushLogger.logDebug("MqttConnectCenter, connectionLost " + cause);
                    // The link is marked down first, then MqttRetryTask is queued on the main
                    // thread with no delay.
                    manager.active = false;
                    manager.handler.schedule(new MqttRetryTask(manager), 0);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // The payload bytes are decoded as UTF-8 here, on Paho's thread, and only the
                    // text is passed on.
                    final String text = new String(message.getPayload(), StandardCharsets.UTF_8);
                    // The listener is read when the posted runnable runs, so the call goes to
                    // whichever listener is set at that moment, on the main thread.
                    manager.handler.schedule(() -> manager.messageListener.onMessageArrived(text), 0);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken deliveryToken) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            // A clean session keeps no subscriptions or queued messages from one connection to the
            // next, which is why every successful connect subscribes again below.
            options.setCleanSession(true);
            options.setUserName(userId);
            // The token serves as the password, with the user id as the user name.
            options.setPassword(token.getToken().toCharArray());
            // The client is published before connecting, so connectRunnable sees it and skips new
            // attempts once it is connected.
            client = mqttClient;
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken connectToken) {
                    try {
                        // Subscribes to the user id as topic at QoS 1, at-least-once delivery, so
                        // the same message may arrive more than once.
                        mqttClient.subscribe(userId, 1, null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken subscribeToken) {
                                // a topic the broker refused comes here with granted QoS 0x80
                                if (subscribeToken.getGrantedQos()[0] == 0x80) {
                                    // A refused topic is treated like a failed subscribe, so the
                                    // cleanup and retry below run.
                                    onFailure(subscribeToken, new MqttException(MqttException.REASON_CODE_SUBSCRIBE_FAILED));
                                    return;
                                }
                                PushLogger.logDebug("MqttConnectCenter, connected and subscribed topic=" + userId);
                                // Only a granted subscription counts as connected: connecting ends
                                // here and the channel becomes active.
                                manager.connecting = false;
                                manager.active = true;
                            }

                            @Override
                            public void onFailure(IMqttToken subscribeToken, Throwable e) {
                                // Dropping the reference first lets the next attempt build a fresh
                                // client.
                                client = null;
                                // The forced disconnect and close run later on the main thread,
                                // outside this Paho callback; their errors are ignored because the
                                // client is being discarded.
                                manager.handler.schedule(() -> {
                                    try {
                                        mqttClient.disconnectForcibly();
                                        mqttClient.close();
                                    } catch (Exception ignored) {
                                    }
                                }, 0);
                                // Counts as a failed attempt, so the manager may schedule another
                                // one after a delay.
                                manager.failed("subscribe " + e);
                            }
                        });
                    } catch (Exception e) {
                        // An exception thrown by subscribe itself also counts as a failed attempt.
                        manager.failed("subscribe " + e);
                    }
                }

                @Override
                public void onFailure(IMqttToken connectToken, Throwable e) {
                    // A refused or unreachable connection counts as a failed attempt.
                    manager.failed("connect " + e);
                }
            });
        } catch (Exception e) {
            // Errors before any network work, such as the constructor rejecting an invalid broker
            // URI, also count as a failed attempt.
            manager.failed("connect " + e);
        }
    }
}

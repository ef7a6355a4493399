/*
 * One callback method that takes the message text as a single string.
 */
package push.mqtt;

/** Receives the text of each MQTT message. */
public interface MqttMessageListener {
    void onMessageArrived(String message);
}

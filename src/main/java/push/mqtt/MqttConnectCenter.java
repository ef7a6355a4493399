package push.mqtt;

/**
 * The MQTT connection of one user: the client (null while not connected), the user and client ids.
 */
public class MqttConnectCenter {
    public MqttClient client;
    public String userId;
    public String clientId;

    /** The MQTT client the connect center holds. */
    public interface MqttClient {
        void disconnect() throws Exception;

        void setCallback(Object callback);

        boolean isConnected();
    }
}

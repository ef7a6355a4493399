/*
 * Stand-in for the push service's MQTT broker (not here): the served Moquette broker
 * (io.moquette:moquette-broker) on 127.0.0.1 at a free port, in memory. It lets in only a client
 * whose password is the token the push server (PushMethods) issued to that client id, and tells the
 * gateway where it listens. Started and stopped with the gateway by the tests and the start command;
 * publish() sends a message on a topic as the push service does.
 */
package gateway;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.channel.EventLoopGroup;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public final class MqttBroker {
    private final Server server = new Server();
    private boolean started;

    /** Starts on 127.0.0.1 at a free port and records the address in the gateway's store. */
    public void start(Gateway gateway) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("telemetry_enabled", "false");
        Map<String, String> tokens = gateway.store.table("mqttTokens");
        server.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, username, password) -> password != null
                        && clientId.equals(tokens.get(new String(password, StandardCharsets.UTF_8))), null);
        started = true;
        // Netty reports the bound port a moment after the start returns
        for (int i = 0; i < 500 && port() <= 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        Map<String, Object> address = gateway.store.table("mqttBroker");
        address.put("ip", "127.0.0.1");
        address.put("port", port());
    }

    /** The bound port, or 0 while Netty is still recording it. */
    private int port() {
        try {
            return server.getPort();
        } catch (ConcurrentModificationException recording) {
            return 0;
        }
    }

    /** Sends text on a topic to whoever subscribed to it (QoS 1). */
    public void publish(String topic, String text) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false).payload(Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "push-server");
    }

    /** Stops the broker and its threads; Netty's loops end at once instead of after its 2 s quiet period. */
    public void stop() {
        if (started) {
            started = false;
            try {
                Object acceptor = field(server, "acceptor");
                for (String group : new String[]{"bossGroup", "workerGroup"}) {
                    ((EventLoopGroup) field(acceptor, group)).shutdownGracefully(0, 1, TimeUnit.SECONDS);
                }
            } catch (ReflectiveOperationException e) {
                // the broker's own stop below still ends them, after the quiet period
            }
            server.stopServer();
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}

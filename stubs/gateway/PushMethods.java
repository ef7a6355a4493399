/*
 * Stand-in for the push server (the push framework's PushRepository, at the address the "push.url"
 * setting gives): registration of a user's device and the MQTT token, computed from the gateway's
 * Store. Tables: pushRegistrations (registerId -> userId), mqttTokens (token -> clientId, read by
 * the broker stand-in MqttBroker), mqttBroker (the broker's ip and port), pushReceipts (msgId -> brand).
 */
package gateway;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushMethods {
    private PushMethods() { }

    public static void install(Gateway g) {
        Store s = g.store;
        // register: one register id per user, kept across registrations
        g.open("register", c -> {
            String userId = c.str("userId");
            if (userId == null || userId.isEmpty()) throw new Gateway.Failure("P400", "userId is empty");
            Map<String, String> registrations = s.table("pushRegistrations");
            for (Map.Entry<String, String> e : registrations.entrySet()) {
                if (e.getValue().equals(userId)) return e.getKey();
            }
            String registerId = "R" + s.nextId();
            registrations.put(registerId, userId);
            return registerId;
        });
        // mqtt/token: the broker's address and a token for the registered client (register id)
        g.open("token", c -> {
            String clientId = c.str("clientId");
            String userId = s.<String>table("pushRegistrations").get(String.valueOf(clientId));
            Map<String, Object> broker = s.table("mqttBroker");
            if (userId == null || !userId.equals(c.str("partnerUserId"))) throw new Gateway.Failure("P404", "client not registered");
            if (broker.isEmpty()) throw new Gateway.Failure("P503", "no broker");
            String token = UUID.randomUUID().toString();
            s.<String>table("mqttTokens").put(token, clientId);
            Map<String, Object> out = new HashMap<>();
            out.put("expireTime", 7200);
            out.put("clientId", clientId);
            out.put("ip", broker.get("ip"));
            out.put("port", broker.get("port"));
            out.put("userId", userId);
            out.put("token", token);
            out.put("status", true);
            return out;
        });
        // message/receipt: a message reached the device
        g.open("receipt", c -> {
            s.<String>table("pushReceipts").put(String.valueOf(c.str("msgId")), String.valueOf(c.str("pushBrand")));
            return true;
        });
    }
}

/*
 * Stand-in for the app's server: a small working gateway on this machine (JDK HTTP server).
 * The app calls POST <base>/<method name> with a JSON body and reads {status, statusCode, message, result}.
 * State is kept in memory (Store); each method computes its answer from that state and the request.
 * The methods live in one class per area (see METHOD_CLASSES), each with a static install(Gateway).
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Gateway {
    /** The areas' method classes; a class not (yet) in the build is passed over. */
    private static final String[] METHOD_CLASSES = {
        "gateway.StartMethods", "gateway.ScanMethods", "gateway.SearchSmsMethods", "gateway.SettingsMethods",
        "gateway.WebPushMethods", "gateway.ZmasMethods", "gateway.WebAppMethods",
        "gateway.OcrMethods", "gateway.FrameworkMethods", "gateway.PushMethods",
    };

    /** One method's work: the request body (JSON) and headers in, the result (any Gson-able value) out. */
    public interface Method {
        Object call(Call call) throws Failure;
    }

    /** A refused call: answered with status false and the given code. */
    public static final class Failure extends Exception {
        public final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A received call, as the method and the tests see it. */
    public static final class Call {
        public final String method;
        public final JsonObject body;
        public final Map<String, String> headers;
        public final String rawBody;
        /** The phone of the user whose token came with the call (null for an open method). */
        public String user;

        Call(String method, JsonObject body, Map<String, String> headers, String rawBody) {
            this.method = method;
            this.body = body;
            this.headers = headers;
            this.rawBody = rawBody;
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String name, int fallback) {
            JsonElement e = body.get(name);
            try {
                return e == null || e.isJsonNull() ? fallback : e.getAsInt();
            } catch (RuntimeException ex) {
                return fallback;
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final Map<String, Method> methods = new ConcurrentHashMap<>();
    private final java.util.Set<String> open = ConcurrentHashMap.newKeySet();
    private final List<Call> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public Gateway() {
        for (String name : METHOD_CLASSES) {
            try {
                Class.forName(name).getMethod("install", Gateway.class).invoke(null, this);
            } catch (ClassNotFoundException absent) {
                // that area's methods are not in the build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    /** A method that needs a valid token (header x-iam-token); without one it answers S217. */
    public Gateway method(String name, Method method) {
        methods.put(name, method);
        return this;
    }

    /** The method installed under name (null if none): for a method class that shares a name with another's. */
    public Method method(String name) {
        return methods.get(name);
    }

    /** A method that anyone may call (login, codes, token exchange, …). */
    public Gateway open(String name, Method method) {
        open.add(name);
        return method(name, method);
    }

    /** The user (phone) a live access token belongs to, or null. */
    public String userOfToken(String accessToken) {
        if (accessToken == null) return null;
        Token t = store.<Token>table("accessTokens").get(accessToken);
        return t == null || t.expired ? null : t.phone;
    }

    /** An access token: whose it is, and whether it has run out. */
    public static final class Token {
        public final String phone;
        public volatile boolean expired;

        public Token(String phone) {
            this.phone = phone;
        }
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, ending with a slash. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return baseUrl();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        }
    }

    /** The calls received so far, oldest first. */
    public List<Call> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public List<Call> received(String method) {
        List<Call> out = new ArrayList<>();
        for (Call c : received()) {
            if (c.method.equals(method)) out.add(c);
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject body;
        try {
            JsonElement parsed = raw.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(raw);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        Map<String, String> headers = new ConcurrentHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> { if (!v.isEmpty()) headers.put(k.toLowerCase(), v.get(0)); });
        Call call = new Call(name, body, headers, raw);
        JsonObject answer = new JsonObject();
        int status = 200;
        Method method = methods.get(name);
        if (method == null) {
            status = 404;
            answer.addProperty("status", false);
            answer.addProperty("statusCode", "SYS404");
            answer.addProperty("message", "no such method: " + name);
        } else {
            try {
                if (!open.contains(name)) {
                    call.user = userOfToken(call.header("x-iam-token"));
                    if (call.user == null) throw new Failure("S217", "token invalid");
                }
                Object result = method.call(call);
                answer.addProperty("status", true);
                answer.addProperty("statusCode", "SYS000");
                answer.addProperty("message", "success");
                answer.add("result", GSON.toJsonTree(result));
            } catch (Failure f) {
                answer.addProperty("status", false);
                answer.addProperty("statusCode", f.code);
                answer.addProperty("message", f.getMessage());
            }
        }
        // recorded once handled, so whoever sees the call also sees what it changed
        received.add(call);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Starts the gateway alone: java gateway.Gateway [port]. */
    public static void main(String[] args) throws IOException {
        Gateway g = new Gateway();
        System.out.println("gateway: " + g.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }
}

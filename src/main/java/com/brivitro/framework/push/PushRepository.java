/*
 * Wraps the push server's HTTP API: the constructor picks the base URL once and builds a Retrofit
 * PushService from it, and each public method enqueues one asynchronous call whose answer reaches
 * a ResultCallback, either through a named callback class or an inline one that checks the result
 * envelope. Callers get results only through these callbacks, never as return values, and must
 * cast onSuccess data to the type of the call, e.g. Integer for getBadge and MqttTokenResp for
 * getMqttToken.
 */
package com.brivitro.framework.push;

import androidx.annotation.NonNull;

import com.brivitro.framework.net.HttpResult;
import com.brivitro.framework.net.HttpServiceBuilder;
import com.brivitro.framework.push.base.bean.GetMessage;
import com.brivitro.framework.push.base.bean.PushMessage;
import com.brivitro.framework.push.base.bean.PushRegister;
import com.brivitro.framework.push.base.bean.PushUnregister;
import com.brivitro.framework.push.base.bean.ReadMessage;
import com.brivitro.framework.push.base.bean.SetBadge;
import com.brivitro.framework.push.base.bean.mqtt.MqttTokenResp;
import com.brivitro.framework.push.base.bean.mqtt.RequestToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The push server's calls (register, unregister, messages, read marks, badge, receipts); each
 * answer goes to a ResultCallback through the matching Retrofit callback class.
 */
public class PushRepository {

    /** The push server; the system property "push.url" points it at another host. */
    public static final String RELEASE_URL = "https://push.example/";
    public static final String DEBUG_URL = "https://push-test.example/";

    public interface ResultCallback {
        /**
         * The data is the call's result object, non-null by annotation; its type depends on the
         * call.
         */
        void onSuccess(@NonNull Object data);

        /**
         * The message comes from the server's envelope, from the transport error, or is "Unknown
         * exception" when the envelope has none.
         */
        void onFailure(@NonNull String message);
    }

    interface PushService {
        @POST("register")
        Call<HttpResult> register(@Body PushRegister body);

        @POST("unregister")
        Call<HttpResult> unregister(@Body PushUnregister body);

        @POST("message/list")
        Call<HttpResult<List<PushMessage>>> getAllMessage(@Body GetMessage body);

        @POST("message/read")
        Call<HttpResult> readMessage(@Body ReadMessage body);

        @POST("message/receipt")
        Call<HttpResult> receiptMessage(@Body Map<String, Object> body);

        @POST("badge/get")
        Call<HttpResult<Integer>> getBadge(@Body Map<String, Object> body);

        @POST("badge/set")
        Call<HttpResult> setBadge(@Body SetBadge body);

        @POST("mqtt/token")
        Call<HttpResult<MqttTokenResp>> getMqttToken(@Body RequestToken body);
    }

    private final PushService service;

    public PushRepository(boolean debugMode) {
        // The system property, when set, wins over both built-in URLs; debugMode only picks the
        // default.
        String url = System.getProperty("push.url", debugMode ? DEBUG_URL : RELEASE_URL);
        service = new HttpServiceBuilder(url).createService(PushService.class);
    }

    public void register(PushRegister register, ResultCallback callback) {
        // Register, unregister, read, badge and message-list calls leave their answer handling to
        // these callback classes, which also get this repository.
        service.register(register).enqueue(new RegisterCallback(this, callback));
    }

    public void unregister(PushUnregister unregister, ResultCallback callback) {
        service.unregister(unregister).enqueue(new UnregisterCallback(this, callback));
    }

    public void getAllMessage(GetMessage getMessage, ResultCallback callback) {
        service.getAllMessage(getMessage).enqueue(new PushMessageListCallback(this, callback));
    }

    public void readMessage(ReadMessage readMessage, ResultCallback callback) {
        service.readMessage(readMessage).enqueue(new StatusCallback(this, callback));
    }

    public void setBadge(SetBadge setBadge, ResultCallback callback) {
        service.setBadge(setBadge).enqueue(new FlagCallback(this, callback));
    }

    public void getBadge(String registerId, ResultCallback callback) {
        Map<String, Object> body = new HashMap<>();
        // Only registerId is sent, as a one-key map body.
        body.put("registerId", registerId);
        service.getBadge(body).enqueue(new Callback<HttpResult<Integer>>() {
            @Override
            public void onResponse(@NonNull Call<HttpResult<Integer>> call, @NonNull Response<HttpResult<Integer>> response) {
                HttpResult<Integer> result = response.body();
                // Success needs a parsed body whose status is true and whose result is present; an
                // HTTP error leaves body() null, so it is reported as Unknown exception.
                if (result != null && result.isStatus() && result.getResult() != null) {
                    callback.onSuccess(result.getResult());
                } else {
                    callback.onFailure(result != null && result.getMessage() != null ? result.getMessage() : "Unknown exception");
                }
            }

            @Override
            public void onFailure(@NonNull Call<HttpResult<Integer>> call, @NonNull Throwable t) {
                // A missing exception message becomes the text "null" through String.valueOf
                // rather than a null argument.
                callback.onFailure(String.valueOf(t.getMessage()));
            }
        });
    }

    /** The MQTT broker's address and a token for this client (the register id). */
    public void getMqttToken(RequestToken requestToken, ResultCallback callback) {
        service.getMqttToken(requestToken).enqueue(new Callback<HttpResult<MqttTokenResp>>() {
            @Override
            public void onResponse(@NonNull Call<HttpResult<MqttTokenResp>> call, @NonNull Response<HttpResult<MqttTokenResp>> response) {
                HttpResult<MqttTokenResp> result = response.body();
                // Unlike getBadge, the token answer must also report success itself, so a token
                // response with a false status fails even when the envelope succeeds.
                if (result != null && result.isStatus() && result.getResult() != null && result.getResult().isStatus()) {
                    callback.onSuccess(result.getResult());
                } else {
                    callback.onFailure(result != null && result.getMessage() != null ? result.getMessage() : "Unknown exception");
                }
            }

            @Override
            public void onFailure(@NonNull Call<HttpResult<MqttTokenResp>> call, @NonNull Throwable t) {
                callback.onFailure(String.valueOf(t.getMessage()));
            }
        });
    }

    /** Tells the server a message reached the device (no answer is awaited). */
    public void receiptMessage(String msgId, String brandTraceId, int receiptType, String pushBrand) {
        // The four values go in as given, null included; HashMap accepts null values.
        Map<String, Object> body = new HashMap<>();
        body.put("msgId", msgId);
        body.put("brandTraceId", brandTraceId);
        body.put("receiptType", receiptType);
        body.put("pushBrand", pushBrand);
        // No ResultCallback is given, so the outcome reaches no caller.
        service.receiptMessage(body).enqueue(new StatusCallback(this, null));
    }
}

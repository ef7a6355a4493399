/*
 * Handles the Retrofit response of a register request. On success it reads the register id from
 * the body's result and passes it to the ResultCallback; otherwise it passes a failure message.
 * Each outcome is logged through PushLogger.
 */
package com.brivitro.framework.push;

import androidx.annotation.NonNull;

import com.brivitro.framework.net.HttpResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCallback implements Callback<HttpResult> {

    public final PushRepository.ResultCallback listener;

    /**
     * Only the callback is kept; when it is null, outcomes are logged but not delivered.
     */
    public RegisterCallback(PushRepository manager, PushRepository.ResultCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onFailure(@NonNull Call<HttpResult> call, @NonNull Throwable t) {
        PushLogger.logDebug("PushRepository, register onFailure and message=" + t.getMessage());
        if (listener != null) {
            listener.onFailure(t.getMessage());
        }
    }

    @Override
    public void onResponse(@NonNull Call<HttpResult> call, @NonNull Response<HttpResult> response) {
        try {
            HttpResult result = response.body();
            if (result != null && result.isStatus()) {
                // If the result is not a String, the cast throws and the catch turns that into
                // onFailure; a null result passes through as a null id.
                String registerId = (String) result.getResult();
                PushLogger.logDebug("PushRepository, register success and registerId=" + registerId);
                if (listener != null) {
                    listener.onSuccess(registerId);
                }
            } else {
                PushLogger.logDebug("PushRepository, register error");
                if (listener != null) {
                    // A body with a false status gives "register onFailure:" plus the server
                    // message, for example "register onFailure:x" for message "x"; no body at all
                    // gives "Unknown exception".
                    if (result != null) {
                        listener.onFailure("register onFailure:" + result.getMessage());
                    } else {
                        listener.onFailure("Unknown exception");
                    }
                }
            }
        } catch (Throwable th) {
            // Also catches exceptions thrown by the listener's onSuccess, which then also receives
            // onFailure.
            PushLogger.logDebug("PushRepository, register throwable and message=" + th.getMessage());
            if (listener != null) {
                listener.onFailure(th.getMessage());
            }
        }
    }
}

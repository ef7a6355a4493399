/*
 * Adapts the Retrofit response of an unregister request into a ResultCallback, sending true on a
 * successful status and a failure message otherwise.
 */
package com.brivitro.framework.push;

import androidx.annotation.NonNull;

import com.brivitro.framework.net.HttpResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnregisterCallback implements Callback<HttpResult> {

    public final PushRepository.ResultCallback listener;

    /**
     * The repository argument is not stored; a null callback is allowed, and results are then
     * dropped.
     */
    public UnregisterCallback(PushRepository manager, PushRepository.ResultCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onFailure(@NonNull Call<HttpResult> call, @NonNull Throwable t) {
        if (listener != null) {
            listener.onFailure(t.getMessage());
        }
    }

    @Override
    public void onResponse(@NonNull Call<HttpResult> call, @NonNull Response<HttpResult> response) {
        try {
            HttpResult result = response.body();
            if (result != null && result.isStatus()) {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            } else {
                if (listener != null) {
                    // A false status gives "unregister onFailure:" plus the server message, for
                    // example "unregister onFailure:x"; no body at all gives "Unknown exception".
                    if (result != null) {
                        listener.onFailure("unregister onFailure:" + result.getMessage());
                    } else {
                        listener.onFailure("Unknown exception");
                    }
                }
            }
        } catch (Throwable e) {
            // Also catches exceptions thrown by the listener's onSuccess, which then also receives
            // onFailure.
            if (listener != null) {
                listener.onFailure(e.getMessage());
            }
        }
    }
}

/*
 * Adapts a Retrofit response for a plain HttpResult call into a PushRepository.ResultCallback,
 * sending true on a successful status and a message on failure.
 */
package com.brivitro.framework.push;

import androidx.annotation.NonNull;

import com.brivitro.framework.net.HttpResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusCallback implements Callback<HttpResult> {

    public final PushRepository.ResultCallback listener;

    /**
     * The repository argument is not stored; a null callback is allowed, and results are then
     * dropped.
     */
    public StatusCallback(PushRepository manager, PushRepository.ResultCallback callback) {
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
            // A missing body and a false status both give the same "Unknown exception" message.
            if (result != null && result.isStatus()) {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            } else {
                if (listener != null) {
                    listener.onFailure("Unknown exception");
                }
            }
        } catch (Throwable e) {
            // Also reached if the listener's onSuccess throws, so that listener may receive both
            // calls.
            if (listener != null) {
                listener.onFailure(e.getMessage());
            }
        }
    }
}

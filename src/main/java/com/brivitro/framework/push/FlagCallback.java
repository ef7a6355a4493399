/*
 * Adapts a Retrofit response for a plain HttpResult call into a PushRepository.ResultCallback,
 * reporting true on a successful status and a message string otherwise.
 */
package com.brivitro.framework.push;

import androidx.annotation.NonNull;

import com.brivitro.framework.net.HttpResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlagCallback implements Callback<HttpResult> {

    public final PushRepository.ResultCallback listener;

    /**
     * The repository argument is not stored; a null callback is allowed, and every result is then
     * dropped.
     */
    public FlagCallback(PushRepository manager, PushRepository.ResultCallback callback) {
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
            // Success needs both a body and isStatus(); a missing body and a false status both
            // give the generic "Unknown exception".
            if (result != null && result.isStatus()) {
                if (listener != null) {
                    listener.onSuccess(true);
                }
            } else {
                if (listener != null) {
                    listener.onFailure("Unknown exception");
                }
            }
        } catch (Throwable th) {
            // An exception thrown by the listener's own onSuccess also lands here, so that
            // listener then receives onFailure as well.
            if (listener != null) {
                listener.onFailure(th.getMessage());
            }
        }
    }
}

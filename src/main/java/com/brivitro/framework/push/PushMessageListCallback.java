/*
 * Turns a Retrofit response whose body carries a list of PushMessage into a ResultCallback call,
 * passing the list on success and a message string on failure.
 */
package com.brivitro.framework.push;

import androidx.annotation.NonNull;

import com.brivitro.framework.net.HttpResult;
import com.brivitro.framework.push.base.bean.PushMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushMessageListCallback implements Callback<HttpResult<List<PushMessage>>> {

    public final PushRepository.ResultCallback listener;

    /**
     * The repository argument is not stored; a null callback is allowed, and results are then
     * dropped.
     */
    public PushMessageListCallback(PushRepository manager, PushRepository.ResultCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onFailure(@NonNull Call<HttpResult<List<PushMessage>>> call, @NonNull Throwable t) {
        if (listener != null) {
            listener.onFailure(t.getMessage());
        }
    }

    @Override
    public void onResponse(@NonNull Call<HttpResult<List<PushMessage>>> call, @NonNull Response<HttpResult<List<PushMessage>>> response) {
        try {
            // Read through the raw HttpResult type, so whatever getResult() returns, null
            // included, is handed to onSuccess without a typed check whenever the status is
            // successful.
            HttpResult result = response.body();
            if (result != null && result.isStatus()) {
                if (listener != null) {
                    listener.onSuccess(result.getResult());
                }
            } else {
                if (listener != null) {
                    listener.onFailure("Unknown exception");
                }
            }
        } catch (Throwable th) {
            // Also reached when the listener's onSuccess throws, which turns that into an
            // onFailure with the exception message.
            if (listener != null) {
                listener.onFailure(th.getMessage());
            }
        }
    }
}

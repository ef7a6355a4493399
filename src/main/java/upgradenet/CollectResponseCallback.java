/*
 * The collect-side twin of the check handler: it posts at most one UpgradeCallback outcome to the
 * main thread per finished call. It clears the client's collectCall when that still points at this
 * call.
 */
package upgradenet;

import com.brivitro.framework.net.HttpResult;


import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer of the collect call to its UpgradeCallback: the result when the gateway
 * reports success, else its message, on the main thread. The finished call is forgotten.
 */
public class CollectResponseCallback implements Callback<HttpResult<Boolean>> {
    private final UpgradeHttpClient client;
    private final UpgradeHttpClient.UpgradeCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CollectResponseCallback(UpgradeHttpClient client, UpgradeHttpClient.UpgradeCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<HttpResult<Boolean>> call, Response<HttpResult<Boolean>> response) {
        // Identity check, so a collect call started after this one stays recorded.
        if (client.collectCall == call) client.collectCall = null;
        HttpResult<Boolean> body = response.body();
        // No body means an unsuccessful HTTP status, and only the code is reported.
        if (body == null) {
            mainHandler.post(() -> callback.onFailure("request failed, code " + response.code()));
        } else if (!body.isStatus() || body.getResult() == null) {
            mainHandler.post(() -> callback.onFailure(body.getMessage()));
        } else {
            // A Boolean false still counts as success, since only a null result fails.
            mainHandler.post(() -> callback.onSuccess(body.getResult()));
        }
    }

    @Override
    public void onFailure(Call<HttpResult<Boolean>> call, Throwable t) {
        if (client.collectCall == call) client.collectCall = null;
        // Cancelled calls stay silent, so the callback may never run.
        if (!call.isCanceled()) {
            mainHandler.post(() -> callback.onFailure(t.getMessage()));
        }
    }
}

package upgradenet;

import com.brivitro.framework.net.HttpResult;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer of the collect call to its UpgradeCallback: the result when the gateway
 * reports success, else its message. The finished call is forgotten.
 */
public class CollectResponseCallback implements Callback<HttpResult<Boolean>> {
    private final UpgradeHttpClient client;
    private final UpgradeHttpClient.UpgradeCallback callback;

    public CollectResponseCallback(UpgradeHttpClient client, UpgradeHttpClient.UpgradeCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<HttpResult<Boolean>> call, Response<HttpResult<Boolean>> response) {
        if (client.collectCall == call) client.collectCall = null;
        HttpResult<Boolean> body = response.body();
        if (body == null) {
            callback.onFailure("request failed, code " + response.code());
        } else if (!body.isStatus() || body.getResult() == null) {
            callback.onFailure(body.getMessage());
        } else {
            callback.onSuccess(body.getResult());
        }
    }

    @Override
    public void onFailure(Call<HttpResult<Boolean>> call, Throwable t) {
        if (client.collectCall == call) client.collectCall = null;
        if (!call.isCanceled()) {
            callback.onFailure(t.getMessage());
        }
    }
}

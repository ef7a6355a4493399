/*
 * Picks a gateway URL on every service() call and caches one Retrofit service for it, rebuilding
 * only when the URL differs from the cached one. The two in-flight calls are public so the
 * response callbacks can clear them when they finish.
 */
package upgradenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.net.HttpResult;
import com.brivitro.framework.net.HttpServiceBuilder;
import com.brivitro.framework.original.core.config.ZOriginalEnvironmentType;
import com.brivitro.framework.upgrade.entity.UpgradeBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The upgrade service: check for a newer version, report the running one. The calls in flight are
 * kept so a new check can cancel the old one.
 */
public class UpgradeHttpClient {
    public static final String PRO_URL = "https://gateway.example/";
    public static final String TEST_URL = "https://gateway-test.example/";
    /** When set, used for every environment: the chosen line's gateway, set at start (UpgradeInitTask); read at each call. */
    public static String baseUrl;

    private final int environment;
    private final boolean enableTest;
    private UpgradeService service;
    /**
     * Kept alongside service so a changed URL can be detected; the two fields are always replaced
     * together.
     */
    private String serviceUrl;
    public Call<HttpResult<UpgradeBean>> checkCall;
    public Call<HttpResult<Boolean>> collectCall;

    public UpgradeHttpClient(int environment, boolean enableTest) {
        this.environment = environment;
        this.enableTest = enableTest;
    }

    /** The service at the environment's server (or baseUrl when set). */
    public UpgradeService service() {
        // Example: PRO with enableTest false and no baseUrl picks PRO_URL; enableTest true, or any
        // other environment, picks TEST_URL.
        String url = baseUrl != null ? baseUrl
                : environment == ZOriginalEnvironmentType.PRO && !enableTest ? PRO_URL : TEST_URL;
        if (service == null || !url.equals(serviceUrl)) {
            service = new HttpServiceBuilder(url).createService(UpgradeService.class);
            serviceUrl = url;
        }
        return service;
    }

    public interface UpgradeService {
        /**
         * Relative paths resolve against the base URL, which Retrofit requires to end in a slash.
         */
        @POST("upgrade.version.check")
        Call<HttpResult<UpgradeBean>> checkUpgrade(@Body Map<String, Object> request);

        @POST("upgrade.version.collect")
        Call<HttpResult<Boolean>> collectUpgrade(@Body Map<String, Object> request);
    }

    /** Outcome of one upgrade call, on the main thread. */
    public interface UpgradeCallback {
        void onFailure(@Nullable String message);

        /**
         * result is an Object, an UpgradeBean for check and a Boolean for collect, so receivers
         * must cast it.
         */
        void onSuccess(@NonNull Object result);
    }
}

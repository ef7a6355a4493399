/*
 * Runs a local Gateway with an echo method and sends the same JSON POST twice through an OkHttp
 * client that carries NetworkInterceptor. Only the second call is made after a listener is added
 * to NetworkReporterImpl, and only that call should reach IDataPoolHandleImpl's feed map and the
 * listener. Recording state lives in these singletons, so setUp clears it before the test and
 * tearDown removes the listener after it.
 */
package com.brivitro.framework.zmas.base;

import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.base.net.interceptor.data.IDataPoolHandleImpl;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetWorkInfoBean;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkFeedBean;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkInfoListener;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkInterceptor;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkReporterImpl;

import gateway.Gateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Network recording behind the debug request list: while a listener is registered, every call
 * through the app's HTTP client is kept with its headers, status and body, and the body still
 * reaches the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkRecordTest {

    /**
     * A fresh Gateway per test instance; callers reach it through baseUrl(), so no address is
     * fixed in the test.
     */
    private final Gateway gateway = new Gateway();
    /**
     * Collects every NetWorkInfoBean the reporter passes on, in arrival order.
     */
    private final List<NetWorkInfoBean> heard = new ArrayList<>();
    /**
     * Held as one instance so that tearDown removes the exact object that was added; a second
     * method reference would not match it.
     */
    private final NetworkInfoListener listener = heard::add;

    @Before
    public void setUp() throws Exception {
        gateway.start(0);
        // The echo handler answers with the request's waybill field, which the test expects back
        // as "result":"YT1".
        gateway.open("echo", c -> c.str("waybill"));
        // the web-debug forwarding switch off, no listener left by an earlier test: only a listener turns recording on
        ZmasTestEnv.resetNetworkRecording();
    }

    @After
    public void tearDown() {
        // Removing the listener turns recording off again before the next test runs in this JVM.
        NetworkReporterImpl.getInstance().removeNetworkInfoListener(listener);
        gateway.stop();
    }

    /**
     * Posts {"waybill":"YT1"} to the echo method and returns the response text.
     */
    private String call(OkHttpClient client) throws Exception {
        // try-with-resources closes the response, which releases the connection even if reading
        // the body throws.
        try (Response response = client.newCall(new Request.Builder().url(gateway.baseUrl() + "echo")
                .post(RequestBody.create("{\"waybill\":\"YT1\"}", MediaType.get("application/json"))).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void callsAreRecordedOnlyWhileListened() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new NetworkInterceptor()).build();

        call(client);
        // This first call ran with no listener, so an empty map shows the interceptor records
        // nothing unless someone is listening.
        assertTrue(IDataPoolHandleImpl.getInstance().getNetworkFeedMap().isEmpty());

        NetworkReporterImpl.getInstance().addNetworkInfoListener(listener);
        String body = call(client);

        // The caller still gets the full body even though the interceptor read it on the way.
        assertTrue(body.contains("\"result\":\"YT1\""));
        // Exactly one entry means the earlier unlistened call left nothing behind.
        assertEquals(1, IDataPoolHandleImpl.getInstance().getNetworkFeedMap().size());
        NetworkFeedBean feed = IDataPoolHandleImpl.getInstance().getNetworkFeedMap().values().iterator().next();
        assertEquals("POST", feed.getMethod());
        assertEquals(200, feed.getStatus());
        // The recorded body is the same text the caller read, not a truncated or consumed copy.
        assertEquals(body, feed.getBody());
        assertEquals(1, heard.size());
        // The listener sees the full request address: base URL plus the method name.
        assertEquals(gateway.baseUrl() + "echo", heard.get(0).url);
    }
}

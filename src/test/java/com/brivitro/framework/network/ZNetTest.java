/*
 * Runs ZNet's request builders against a local HttpServer on a free loopback port. The handler
 * counts every request in hits, records its body in bodies, and echoes the count and path as JSON,
 * so tests can tell how many requests reached the network and which one answered. Paths starting
 * with /slow wait 300 ms, and paths starting with /fail answer 500. waitFor alternates idling the
 * main looper and sleeping, so callbacks posted to the looper get to run. Tests cover shared
 * single requests, the DATA and DATA_LOAD memory cache, upload progress, and merged calls.
 */
package com.brivitro.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.callback.MergeCallBack2;
import com.brivitro.framework.network.callback.UpLoadCallBack;
import com.brivitro.framework.network.request.CacheType;
import com.brivitro.framework.network.response.MergeResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The SDK's request layer: merged single requests, the memory cache, uploads and merged calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZNetTest {
    /**
     * One server per test, created in setUp and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * Written by the server's handler threads and read by the test, so it is atomic.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Synchronized for the same reason. Index 0 is the body of the first request received.
     */
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which base later reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Counts from 1, and the value is echoed as "hit" in the answer.
            int n = hits.incrementAndGet();
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            try {
                // The delay keeps the first of two equal requests in flight while the second one
                // starts.
                Thread.sleep(path.startsWith("/slow") ? 300 : 0);
            } catch (InterruptedException ignored) {
            }
            int status = path.startsWith("/fail") ? 500 : 200;
            // For example {"hit":1,"path":"/config"}.
            byte[] out = ("{\"hit\":" + n + ",\"path\":\"" + path + "\"}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 seconds, before the final check.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The condition is checked once more, so a timeout fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Collects what one callback heard. */
    static class Recorder extends Callback<Map<String, Object>> {
        final List<Map<String, Object>> results = new ArrayList<>();
        final List<Exception> errors = new ArrayList<>();

        @Override
        public void onError(Exception e) {
            errors.add(e);
        }

        @Override
        public void onResponse(Map<String, Object> response) {
            results.add(response);
        }
    }

    @Test
    public void equalSingleRequestsAreSentOnceAndEveryCallerIsAnswered() throws Exception {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Both calls share the single key "versions/a", and the second starts while /slow holds
        // the first.
        ZNet.postString().url(base + "/slow/query").content("{\"appKey\":\"a\"}").isSingle(true).singleKey(c -> "versions/a").execute(first);
        ZNet.postString().url(base + "/slow/query").content("{\"appKey\":\"a\"}").isSingle(true).singleKey(c -> "versions/a").execute(second);

        waitFor(() -> first.results.size() + second.results.size() == 2);
        // One hit for two answered callers means they shared one request.
        assertEquals(1, hits.get());
        assertEquals("{\"appKey\":\"a\"}", bodies.get(0));
        // Both callers get equal maps.
        assertEquals(first.results.get(0), second.results.get(0));

        // a failed answer reaches onError
        Recorder failing = new Recorder();
        // /fail answers 500, which is expected at onError only.
        ZNet.get().url(base + "/fail").execute(failing);
        waitFor(() -> !failing.errors.isEmpty());
        assertTrue(failing.results.isEmpty());
    }

    @Test
    public void memoryCacheAnswersDataFromCacheAndDataLoadTwice() throws Exception {
        Recorder fetch = new Recorder();
        ZNet.get().url(base + "/config").addParams("k", "v").cache(CacheType.DATA).execute(fetch);
        waitFor(() -> fetch.results.size() == 1);
        Recorder cached = new Recorder();
        ZNet.get().url(base + "/config").addParams("k", "v").cache(CacheType.DATA).execute(cached);
        waitFor(() -> cached.results.size() == 1);
        // The second DATA call is answered from the cache, so hits stays at 1.
        assertEquals(1, hits.get());
        assertEquals(fetch.results.get(0), cached.results.get(0));

        // DATA_LOAD answers from the cache first, then with the fresh answer
        Recorder load = new Recorder();
        ZNet.get().url(base + "/config").addParams("k", "v").cache(CacheType.DATA_LOAD).execute(load);
        // DATA_LOAD answers twice: once from the cache, once from the network.
        waitFor(() -> load.results.size() == 2);
        assertEquals(2, hits.get());
        // JSON numbers arrive as Double in the map. The first answer carries hit 1 from the cached
        // fetch, and the second carries hit 2 from the new request.
        assertEquals(1.0, load.results.get(0).get("hit"));
        assertEquals(2.0, load.results.get(1).get("hit"));
    }

    @Test
    public void singleRequestsAreAnsweredFromTheMemoryCache() throws Exception {
        Recorder fetch = new Recorder();
        ZNet.get().url(base + "/config").addParams("k", "v").isSingle(true).cache(CacheType.DATA).execute(fetch);
        waitFor(() -> fetch.results.size() == 1);
        // from the cache; DATA_LOAD then with the fresh answer too
        Recorder single = new Recorder();
        ZNet.get().url(base + "/config").addParams("k", "v").isSingle(true).cache(CacheType.DATA).execute(single);
        waitFor(() -> single.results.size() == 1);
        Recorder singleLoad = new Recorder();
        ZNet.get().url(base + "/config").addParams("k", "v").isSingle(true).cache(CacheType.DATA_LOAD).execute(singleLoad);
        // Of the three calls, only the first and the DATA_LOAD one reach the server, so the fresh
        // answer carries hit 2.
        waitFor(() -> singleLoad.results.size() == 2);
        assertEquals(2.0, singleLoad.results.get(1).get("hit"));
    }

    @Test
    public void uploadReportsProgressAndMergedRequestsAnswerTogether() throws Exception {
        File file = File.createTempFile("shot", ".png");
        // 20,000 zero bytes, enough for the upload body to span several writes.
        Files.write(file.toPath(), new byte[20_000]);
        List<Float> progress = new ArrayList<>();
        List<Map<String, Object>> uploaded = new ArrayList<>();
        ZNet.upLoad().url(base + "/file/upload").addParams("appKey", "a").addFile("file", "shot.png", file)
                .execute(new UpLoadCallBack<Map<String, Object>>() {
                    @Override
                    public void onProgress(float p, long total) {
                        progress.add(p);
                    }

                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onResponse(Map<String, Object> response) {
                        uploaded.add(response);
                    }
                });
        waitFor(() -> uploaded.size() == 1);
        // The last progress value reported is expected to be 1.0, the complete upload.
        assertEquals(1.0f, progress.get(progress.size() - 1), 0.0001f);
        // The multipart body must carry both the file part's filename and the appKey form field.
        assertTrue(bodies.get(0).contains("filename=\"shot.png\""));
        assertTrue(bodies.get(0).contains("name=\"appKey\""));

        List<String> merged = new ArrayList<>();
        // Merges a 200 answer from /a with a 500 from /fail.
        ZNet.merge(ZNet.get().url(base + "/a"), ZNet.get().url(base + "/fail"))
                .execute(new MergeCallBack2<Map<String, Object>, Map<String, Object>>() {
                    @Override
                    public void onResponse(MergeResponse<Map<String, Object>> r1, MergeResponse<Map<String, Object>> r2) {
                        // Flattens both results into one string: success flag and path for the
                        // first, success flag and whether an exception is present for the second.
                        merged.add(r1.isSuccess + ":" + r1.response.get("path") + "," + r2.isSuccess + ":" + (r2.e != null));
                    }

                    @Override
                    public void onMergeError(Exception e) {
                        merged.add("error " + e);
                    }
                });
        waitFor(() -> merged.size() == 1);
        // One onResponse call is expected, with the failure carried inside r2 rather than sent to
        // onMergeError.
        assertEquals("true:/a,false:true", merged.get(0));
    }
}

/*
 * Checks the package file loader against a local HTTP server that serves a zip holding one
 * index.html. The same url is loaded twice into a target folder. The first load must download and
 * unzip. The second must answer the same folder path without a new request, which the server's
 * request counter proves. Callbacks are collected in a thread-safe list and awaited by polling
 * while the main looper is idled.
 */
package com.brivitro.framework.zmas.zpackage;

import android.os.Looper;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.zpackage.download.PackageFileLoadManager;
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mini-app package file: downloaded once into the cache, unzipped into the asked folder; a
 * second load is answered from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PackageDownloadTest {

    /**
     * Local server that serves the zip; it is stopped after the test if it was started.
     */
    private HttpServer files;

    @After
    public void tearDown() {
        if (files != null) {
            files.stop(0);
        }
    }

    @Test
    public void packageFileIsDownloadedOnceAndUnzipped() throws Exception {
        // Clearing the static manager field makes getInstance build a new one, so initApplication
        // gets this test's application instead of one kept from an earlier test.
        Field manager = ApplicationManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
        ApplicationManager.getInstance().initApplication(RuntimeEnvironment.getApplication());

        // A one-entry archive built in memory; its bytes are both the response body and the length
        // sent in the headers.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<h1>mini</h1>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        AtomicInteger downloads = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below to build the url.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            downloads.incrementAndGet();
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(zip.toByteArray());
            }
        });
        files.start();
        // The nanoTime suffix gives each run a url not seen before, so nothing cached by an
        // earlier run can answer the first load.
        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/pkg/mini-" + System.nanoTime() + ".zip";
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mini");

        // Copy-on-write because the callback may run on a loader thread while the test thread
        // polls the size.
        List<String> loaded = new CopyOnWriteArrayList<>();
        PackageLoadFileCallback callback = new PackageLoadFileCallback() {
            @Override
            public void onSuccess(String cacheFilePath) {
                loaded.add(cacheFilePath);
            }

            @Override
            public void onError(Exception e) {
                // A marker entry, so a failure still ends the wait; the index check below then
                // fails.
                loaded.add("error");
            }
        };
        PackageFileLoadManager.getInstance().load(url, target.getAbsolutePath(), true, callback);
        waitFor(() -> loaded.size() == 1);
        // Same url and same target: expected to be answered from the cache, not from the server.
        PackageFileLoadManager.getInstance().load(url, target.getAbsolutePath(), true, callback);
        waitFor(() -> loaded.size() == 2);

        // On success the callback gives the folder the archive was unzipped into.
        File index = new File(loaded.get(0), "index.html");
        assertTrue(index.exists());
        assertEquals("<h1>mini</h1>", new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
        assertEquals(loaded.get(0), loaded.get(1));
        assertEquals(1, downloads.get());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to ten seconds, idling the main looper each round so callbacks
        // posted there run. The last idle flushes anything posted after the condition became true.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Publishes a config package for the app key in the gateway store, refreshes the package manager
 * and waits until its value is readable. An observer on one key is then registered, a newer
 * version is published and refreshed, and the observer must see both the old and the new value.
 * The test also checks the default for a missing key and that the sub-app query carried the app
 * key.
 */
package com.brivitro.framework.zmas.zpackage;

import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.zpackage.observer.Observer;

import gateway.Gateway;
import gateway.ZmasMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Mini-app packages: the versions published for the app are fetched and cached, their values read
 * and watched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZmasPackageTest {

    private Gateway gateway;
    @Before
    public void setUp() throws Throwable {
        gateway = ZmasTestEnv.start();
    }

    @After
    public void tearDown() {
        ZmasTestEnv.stop();
    }

    @Test
    public void publishedConfigIsCachedReadAndWatched() {
        ZmasMethods.publishApp(gateway.store, ZmasTestEnv.APP_KEY, "station.config", PackageManager.CONFIG_TAG, "1.0.0",
                "{\"tip\":\"old\"}", null);
        PackageManager.getInstance().refreshData();
        // refreshData fetches asynchronously, so the test waits until the cached value reads old.
        ZmasTestEnv.waitFor(() -> "old".equals(PackageManager.getInstance().getAppValue("station.config", "tip")));

        List<String> changes = new ArrayList<>();
        // The observer watches the tip key of station.config and records each change as old->new.
        PackageManager.getInstance().addObserver(new Observer<String>("station.config", "tip") {
            @Override
            public void onChange(String oldValue, String newValue) {
                changes.add(oldValue + "->" + newValue);
            }
        });
        ZmasMethods.publishApp(gateway.store, ZmasTestEnv.APP_KEY, "station.config", PackageManager.CONFIG_TAG, "1.0.1",
                "{\"tip\":\"new\"}", null);
        PackageManager.getInstance().refreshData();
        ZmasTestEnv.waitFor(() -> !changes.isEmpty());

        assertEquals("old->new", changes.get(0));
        // A key absent from the package answers the given default.
        assertEquals("fallback", PackageManager.getInstance().getAppValue("station.config", "missing", "fallback"));
        assertEquals(ZmasTestEnv.APP_KEY, gateway.received("querySubApps").get(0).str("appKey"));
    }
}

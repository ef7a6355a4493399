/*
 * Prepares each Robolectric test as a JUnit rule: before points the new application at a local
 * gateway and push broker, undoes state the app keeps in static objects from earlier tests in the
 * run, adds the station account and reruns the start tasks that read the gateway line; after waits
 * until the gateway goes quiet, then stops push, broker and gateway in that order. Tests use
 * gateway and baseUrl to seed and inspect the server side. logIn and useGateway need baseUrl, so
 * they only work once before has run. waitFor is the looper-driving wait the tests build on.
 */
package com.welretro.jointdist.testing;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.init.AppBaseInitTask;

import com.welretro.jointdist.login.bean.LoginResp;

import gateway.Gateway;
import gateway.StartMethods;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import session.UserSession;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the gateway stub on 127.0.0.1 with one station account, points the
 * app at it through the domain switch's saved line (the setting the app reads at start) and the push
 * server's setting, starts the push broker stand-in beside it, and offers a logged-in session.
 */
public final class AppTestRule extends ExternalResource {
    /**
     * The account before adds to the gateway and logIn signs in with.
     */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "Pass1234";

    /**
     * Starts at 0 and, from the end of the first before, holds the gateway's port, so every later
     * test passes that same port to start.
     */
    private static int port;
    public final Gateway gateway = new Gateway();
    public final gateway.MqttBroker broker = new gateway.MqttBroker();
    /**
     * The gateway's address as start returns it; logIn and the push and file storage settings use
     * it.
     */
    public String baseUrl;

    @Override
    protected void before() throws Throwable {
        // the installed app's native library folder, which Android's package manager sets and Robolectric
        // leaves empty (React Native's loader reads it at start)
        app().getApplicationInfo().nativeLibraryDir = new java.io.File(app().getApplicationInfo().dataDir, "lib").getPath();
        // the device's ANDROID_ID, which Android sets and Robolectric leaves empty (the app's device id reads it)
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f2c0a9d1e7b3c41");
        // one port for the whole run: the app keeps its network clients (and their base URL) across tests
        baseUrl = gateway.start(port);
        // the push server's setting (read as push starts) and its MQTT broker
        System.setProperty("push.url", baseUrl);
        broker.start(gateway);
        // the manifest's androidx.startup provider (LibBaseInitializer and its init tasks): Robolectric
        // creates the application but not this provider
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.welretro.jointdist.androidx-startup");
        // ARouter initialises once per JVM and keeps the first test's application: point it at this one
        for (String c : new String[]{"launcher._ARouter", "core.LogisticsCenter"}) {
            // Both ARouter classes keep the context in a static mContext field, replaced here
            // through reflection.
            java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter." + c).getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, app());
        }
        // androidx.startup runs the start's tasks once per JVM: push (PushInitTask) starts again for this application
        if (com.brivitro.framework.push.PushManager.instance.application != app()) {
            // TaskDispatcher's context is switched to this application for the push task and then
            // set back, so later tasks keep the one they had.
            Context start = app.tasks.TaskDispatcher.getMContext();
            app.tasks.TaskDispatcher.setMContext(app());
            new app.init.PushInitTask().run();
            app.tasks.TaskDispatcher.setMContext(start);
        }
        // a fresh install: the push registration (PushPrefs keeps the first application's preferences)
        device.PushPrefs.INSTANCE.getPrefs().edit().clear().commit();
        // a fresh install: the MMKV stand-in's store outlives Robolectric's per-test reset
        UserSession.INSTANCE.clear();
        // a fresh process: the event bus (LiveDataBus) keeps each channel's last value, e.g. an earlier test's sign types
        java.lang.reflect.Field bus = com.welretro.lib_base.support.LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((java.util.Map<?, ?>) bus.get(null)).clear();
        // Kept for the next test's start.
        port = gateway.port();
        // The station account with the shared phone and password.
        StartMethods.addUser(gateway.store, PHONE, PASSWORD, "站长", true);
        useGateway(baseUrl);
        // the file storage stand-in's server setting
        System.setProperty("filestorage.url", baseUrl);
    }

    @Override
    protected void after() {
        // the test's last calls finish first (while the gateway is quiet for a moment), so their answers
        // reach this test's main looper and not the next test's
        long deadline = System.currentTimeMillis() + 3_000;
        long quietSince = System.currentTimeMillis();
        // The count of calls so far; any change restarts the quiet window.
        int seen = gateway.received().size();
        while (System.currentTimeMillis() - quietSince < 250 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            if (gateway.received().size() != seen) {
                seen = gateway.received().size();
                quietSince = System.currentTimeMillis();
            }
        }
        // Clearing the property also drops any test's own override, such as an unreachable storage
        // address.
        System.clearProperty("filestorage.url");
        // the MQTT connection closes before its broker stops
        push.mqtt.MqttManager.getInstance().disconnect();
        broker.stop();
        System.clearProperty("push.url");
        // The gateway stops last, after everything that talks to it.
        gateway.stop();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the gateway as the chosen line, as the domain switch does, and lets the app load it. */
    public void useGateway(String url) {
        // The preferences file and key under which the domain switch saves its chosen line.
        SharedPreferences prefs = app().getSharedPreferences("sp_domain_url", Context.MODE_PRIVATE);
        // The saved line is a JSON object whose id 99 and name match the DomainUrlBean inserted
        // below.
        prefs.edit().putString("cur_domain_url0", "{\"id\":99,\"urlGroupName\":\"本机\",\"gatewayUrl\":\"" + url
                + "\",\"desc\":\"\",\"operators\":\"\",\"cpRoom\":\"\",\"type\":0,\"env\":0}").commit();
        // DomainUrlUtil keeps the preferences of the run's first application, which the start reads: the line goes there too
        com.welretro.netswitch.util.DomainUrlUtil.INSTANCE.getSharedPreferences().edit()
                .putString("cur_domain_url0", prefs.getString("cur_domain_url0", "")).commit();
        // the line is one of the switch's lines too, as the station's list holds it (the table the start reads)
        com.welretro.netswitch.db.controller.DomainUrlController.INSTANCE.insertOrUpdate(new com.welretro.netswitch.db.bean.DomainUrlBean(
                99, "本机", url, "", "", "", 0, 0));
        // the start's tasks that read the line
        new AppBaseInitTask().run();
        new app.init.UpgradeInitTask().run();
    }

    /** A session as a password login leaves it. */
    public void logIn() throws Exception {
        // Logs in over plain HTTP, outside the app, straight to the gateway's login method with
        // the shared account.
        java.net.http.HttpResponse<String> response = java.net.http.HttpClient.newHttpClient().send(
                java.net.http.HttpRequest.newBuilder(java.net.URI.create(baseUrl + "tuxi.base.UserService.login"))
                        .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"account\":\"" + PHONE
                                + "\",\"passWd\":\"" + PASSWORD + "\",\"authorization_type\":\"mobile\"}"))
                        .build(), java.net.http.HttpResponse.BodyHandlers.ofString());
        // The answer's result object gives the ids and tokens; an answer without one ends in an
        // exception here.
        com.google.gson.JsonObject result = com.google.gson.JsonParser.parseString(response.body())
                .getAsJsonObject().getAsJsonObject("result");
        // Saving the tokens as a login would leaves the app's session logged in.
        UserSession.INSTANCE.saveUserInfo(new LoginResp(result.get("unionId").getAsString(), "app",
                result.get("accessToken").getAsString(), result.get("refreshToken").getAsString()));
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds in all.
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked before each idle, so one that already holds gets only the final
        // idle.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        // One more idle runs what the change posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

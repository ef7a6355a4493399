/*
 * Calls RN modules directly with a ReactApplicationContext built over the Robolectric application,
 * and checks their effects. Those effects are the toast text, the JSON stored in shared
 * preferences, and file operations answered through callbacks. Each test builds fresh module
 * instances; setUp resets only the shared AppContext holder and the context.
 */
package com.brivitro.framework.zrn.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util2.AppContext;

/**
 * React Native modules called the way a page calls them (the JS engine itself can't run on this
 * host: what reaches ReactBridge's native code, e.g. Arguments.createMap(), is not exercised).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZrnModulesTest {

    private Application app;
    /**
     * Built fresh for every test over the test application.
     */
    private ReactApplicationContext reactContext;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // what LegoReactManager's init does before any page runs
        AppContext.application = app; // init() keeps the first test's app
        reactContext = new ReactApplicationContext(app);
    }

    /** ZRNToast.show: the page's message appears in the app's toast. */
    @Test
    public void toastShowsThePagesMessage() {
        new RNToast(reactContext).show("包裹已入库");
        // The toast is shown through the main looper, so the looper is idled before the toast is
        // read.
        ShadowLooper.idleMainLooper();

        assertNotNull(ShadowToast.getLatestToast());
        // The toast uses a custom view; its text view is found by id.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.welretro.jointdist.R.id.ztp_toast_text);
        assertEquals("包裹已入库", text.getText().toString());
    }

    /** ZRNStore.set keeps the page's map as JSON on disk; a later set replaces it; clear removes it. */
    @Test
    public void storeKeepsThePagesMapOnDiskUntilCleared() throws Exception {
        RNStore store = new RNStore(reactContext);
        // The store's preferences file, read directly to check what set wrote.
        SharedPreferences disk = app.getSharedPreferences("SP_ZRN_STORE", Context.MODE_PRIVATE);

        store.set("station", JavaOnlyMap.of("name", "东门驿站", "count", 3));
        JSONObject saved = new JSONObject(disk.getString("station", null));
        assertEquals("东门驿站", saved.getString("name"));
        assertEquals(3, saved.getInt("count"));

        // A second set replaces the whole stored map, so count from the first set is gone.
        store.set("station", JavaOnlyMap.of("name", "西门驿站"));
        saved = new JSONObject(disk.getString("station", null));
        assertEquals("西门驿站", saved.getString("name"));
        assertFalse(saved.has("count"));

        store.clear("station");
        assertFalse(disk.contains("station"));
        // clear removed the only key, leaving the file empty.
        assertTrue(disk.getAll().isEmpty());
    }

    /** ZRNFileManager: a page makes a folder, moves a file into it, checks it and removes the folder. */
    @Test
    public void fileManagerMovesChecksAndRemovesFiles() throws Exception {
        RNFileManager files = new RNFileManager(reactContext);
        List<Object> answers = new ArrayList<>();
        File root = new File(app.getCacheDir(), "rn-files");
        File src = new File(app.getCacheDir(), "note.txt");
        try (FileWriter w = new FileWriter(src)) {
            w.write("运单 7701");
        }
        String dir = new File(root, "notes").getPath();
        String dest = new File(dir, "note.txt").getPath();

        // Each callback records its first argument. The list is checked without waiting, so each
        // answer must arrive before its call returns.
        files.makeDir(dir, args -> answers.add(args[0]));
        files.moveFile(src.getPath(), dest, args -> answers.add(args[0]));
        files.isFile(dest, args -> answers.add(args[0]));
        files.isFile(src.getPath(), args -> answers.add(args[0]));
        files.remove(root.getPath(), args -> answers.add(args[0]));
        // A second remove of the same folder answers false, since the folder is already gone.
        files.remove(root.getPath(), args -> answers.add(args[0]));

        // In order: folder made, file moved, destination is a file, source no longer is, folder
        // removed, second removal fails.
        assertEquals(java.util.Arrays.asList(true, true, true, false, true, false), answers);
        assertFalse(root.exists());
    }
}

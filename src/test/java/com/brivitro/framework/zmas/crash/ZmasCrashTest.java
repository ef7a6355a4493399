/*
 * Checks crash capture in two phases within one test. First ZmasTestEnv.start installs
 * ZCrashHandler as the default handler, and the test calls its private handleException through
 * reflection, which writes one .gz file to CrashCollectorUtility's external directory. Then
 * CrashManager is reset and startWork runs, which turns that file into a crash Track row and
 * deletes the file. setUp saves the JVM's own handler and installs a no-op one before start;
 * tearDown puts the saved handler back.
 */
package com.brivitro.framework.zmas.crash;

import android.os.Environment;

import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.cat.db.AppDatabase;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.crash.capture.ZCrashHandler;
import com.brivitro.framework.zmas.crash.net.CrashManager;
import com.brivitro.framework.zmas.crash.utils.CrashCollectorUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Crash capture: the SDK takes over uncaught exceptions; a crash is written to a zipped file and
 * kept, and at the next start it goes into the upload queue and its file is removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZmasCrashTest {
    /**
     * The JVM's handler from before the test, restored in tearDown.
     */
    private Thread.UncaughtExceptionHandler hostHandler;

    @Before
    public void setUp() throws Throwable {
        hostHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The crash file goes to external storage, so the storage is reported as mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Android's runtime always has a default handler (the one that ends the process)
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        ZmasTestEnv.start();
    }

    @After
    public void tearDown() {
        ZmasTestEnv.stop();
        // the crash handler ends the process; later tests run in this JVM
        Thread.setDefaultUncaughtExceptionHandler(hostHandler);
    }

    @Test
    public void crashIsKeptThenQueuedAtNextStart() throws Throwable {
        // start must have replaced the no-op handler with the ZCrashHandler singleton.
        assertSame(ZCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        // what uncaughtException records before the process ends
        Method handle = ZCrashHandler.class.getDeclaredMethod("handleException", Thread.class, Throwable.class);
        // handleException is private; calling it directly records the crash without going through
        // uncaughtException, which ends the process.
        handle.setAccessible(true);
        handle.invoke(ZCrashHandler.getInstance(), Thread.currentThread(), new IllegalStateException("waybill list empty"));
        File dir = CrashCollectorUtility.getExternalDir(ZmasTestEnv.app());
        String[] zipped = dir.list((d, name) -> name.endsWith(".gz"));
        // One crash gives exactly one zipped file.
        assertEquals(1, zipped.length);

        // Clearing CrashManager before getCrashManager is called again stands for the next app
        // start.
        ZmasTestEnv.reset(CrashManager.class);
        CrashManager.getCrashManager(true, ZmasTestEnv.app(), ZmasTestEnv.APP_KEY).startWork();
        // startWork queues the row in the background, so the test polls with crashRow.
        ZmasTestEnv.waitFor(() -> crashRow() != null);

        Track track = crashRow();
        // The metric key is the exception's toString form (class name, colon, message); crashType
        // holds only the class name.
        assertEquals("java.lang.IllegalStateException: waybill list empty", track.getMetricKey());
        assertEquals("java.lang.IllegalStateException", track.getData().get("crashType"));
        // Once the crash is queued, its file is deleted and no other .gz file is left.
        assertFalse(new File(dir, zipped[0]).exists());
        assertTrue(dir.list((d, name) -> name.endsWith(".gz")).length == 0);
    }

    /**
     * Returns the first queued row whose type is crash, or null while none exists yet.
     */
    private static Track crashRow() {
        for (Track track : AppDatabase.getInstance().trackDao().loadCatData("log", "logfile")) {
            if ("crash".equals(track.getType())) {
                return track;
            }
        }
        return null;
    }
}

package com.brivitro.framework.zmas.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.FileObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.feedback.shot.file.ShotFileObserver;
import com.welretro.jointdist.ui.MainActivity;
import com.welretro.jointdist.testing.AppTestRule;

import app.init.ReactNativeInitTask;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import gateway.ZmasMethods;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback as a logged-in user gives it: a screenshot on the main screen shows the feedback entry, which opens the
 * feedback page; the opinion is confirmed and sent, and then the file logs are uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private static View child(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).findViewById(id) != null) return parent.getChildAt(i);
        }
        return null;
    }

    /** The system saves a screenshot: the screenshot folder's observer reports it. */
    private static void shoot(String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        dir.mkdirs();
        Bitmap shot = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Field observers = ShotFileObserver.class.getDeclaredField("observers");
        observers.setAccessible(true);
        ((FileObserver[]) observers.get(ShotFileObserver.getInstance()))[0].onEvent(FileObserver.CLOSE_WRITE, name);
    }

    /** The entry is shown 300 ms after the screenshot, with its preview. */
    private static void entryShown(ViewGroup content) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        AppTestRule.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return child(content, R.id.imageContent) != null
                    && child(content, R.id.imageContent).findViewById(R.id.imageContent).getVisibility() == View.VISIBLE;
        });
    }

    /** A screenshot while the main screen is still starting (no screen on top yet) shows nothing; the next one shows the entry. */
    @Test
    public void screenshotWhileStartingLeavesTheNextOneShown() throws Throwable {
        app.logIn();
        ZmasTestEnv.startInApp(app.baseUrl);
        org.robolectric.android.controller.ActivityController<MainActivity> starting =
                Robolectric.buildActivity(MainActivity.class).create().start();
        shoot("Screenshot_1.png");
        MainActivity main = starting.postCreate(null).resume().visible().get();
        shoot("Screenshot_2.png");
        entryShown(main.findViewById(android.R.id.content));
    }

    @Test
    public void screenshotOpensFeedbackWhichIsSentWithTheLogs() throws Throwable {
        app.logIn();
        // the SDK's switches as the console publishes them: file logs on
        ZmasMethods.publishApp(app.gateway.store, ReactNativeInitTask.RN_APP_KEY, "com.brivitro.framework.zmas.config",
                PackageManager.CONFIG_TAG, "1.0.0", "{\"log\":{\"fileLogEnable\":true}}", null);
        ZmasTestEnv.startInApp(app.baseUrl);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // a log file an earlier session left (yesterday's), waiting for upload
        File logs = new File(app.app().getFilesDir(), "zmas/log/default");
        logs.mkdirs();
        String yesterday = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
        java.nio.file.Files.write(new File(logs, yesterday).toPath(), "scan: upload failed".getBytes());

        shoot("Screenshot_1.png");
        ViewGroup content = main.findViewById(android.R.id.content);
        entryShown(content);
        child(content, R.id.imageContent).performClick();
        Intent intent = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();

        ((EditText) page.findViewById(R.id.etOpinion)).setText("扫描后列表没有刷新");
        RecyclerView types = page.findViewById(R.id.rvOpinionType);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 400);
        android.widget.TextView type = types.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvOpinionType);
        type.performClick();
        page.findViewById(R.id.tvSubmit).performClick();
        AppTestRule.waitFor(() -> true);
        ((android.app.Dialog) ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().getFragments()
                .get(0)).getDialog()).findViewById(R.id.dialog_positive).performClick();

        AppTestRule.waitFor(() -> !app.gateway.store.table(ZmasMethods.OPINIONS).isEmpty());
        Map<String, Object> opinion = (Map<String, Object>) app.gateway.store.table(ZmasMethods.OPINIONS).values().iterator().next();
        assertEquals("扫描后列表没有刷新", opinion.get("desc"));
        assertEquals(type.getText().toString(), opinion.get("tag"));
        // the screenshot went up first: the opinion carries its address
        assertTrue(app.gateway.store.table(ZmasMethods.FILES).containsKey(opinion.get("urls")));
        // after the opinion, the logs go up through the file service
        AppTestRule.waitFor(() -> !app.gateway.received("UploadFile").isEmpty());
        AppTestRule.waitFor(page::isFinishing);
    }
}

/*
 * Drives the program under Robolectric from its splash activity through at most five activities it
 * starts, against the gateway held by the rule, and writes a numbered PNG of each screen. The test
 * seeds an optional extra user and the sample station before the first activity is built, so that
 * the first screen's calls find data. Each hop reads the next Intent the application recorded and
 * builds that activity from it. On the login screen it fills in and submits the account. show
 * waits for gateway traffic to go quiet before drawing, and the shown counter that every snapshot
 * shares sets the file order.
 */
package com.welretro.jointdist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welretro.jointdist.testing.AppTestRule;
import com.welretro.jointdist.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the gateway stub on 127.0.0.1 and the program as Android starts it,
 * from its manifest's launcher activity; it follows each activity the program opens, logs in when
 * given an account (-Dstart.account, -Dstart.password) and writes a PNG of every screen it shows to
 * target/screens, and of the main screen's mine tab. The gateway holds one sample station
 * (stubs/gateway/station.json). It does the host's part and no more.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * JUnit builds a new test instance per test, so each run gets its own rule, and with it the
     * gateway and application read through host.gateway and host.app().
     */
    @Rule
    public final AppTestRule host = new AppTestRule();

    /**
     * A relative path, so it resolves against the working directory the test runs in.
     */
    private final File screens = new File("target/screens");
    /**
     * Counts written PNGs; snapshot pre-increments it, so the first file is numbered 01.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        // mkdirs just returns false when the directory exists, so a rerun writes the same names
        // over the earlier files.
        screens.mkdirs();
        String account = System.getProperty("start.account");
        String password = System.getProperty("start.password");
        // The user is added only when both properties are set and the account is not the rule's
        // own PHONE account, which is left as the rule set it.
        if (account != null && password != null && !account.equals(AppTestRule.PHONE)) {
            gateway.StartMethods.addUser(host.gateway.store, account, password, account, true);
        }
        // Loaded before the splash is built, so the first screen's requests already see the
        // station.
        gateway.Station.load(host.gateway.store, gateway.Station.FILE);
        Activity activity = show(Robolectric.buildActivity(SplashActivity.class));
        // The five-hop cap ends a chain of activities that keep starting others; the loop also
        // stops when nothing was started or the intent has no component.
        for (int hops = 0; hops < 5 && activity != null; hops++) {
            Intent next = shadowOf(host.app()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The recorded intent is passed on so the new activity gets its extras.
            activity = show(Robolectric.buildActivity(type, next));
            // The login screen is snapshotted empty by show first; logIn then waits for it to
            // finish, so the next recorded intent is the one login started.
            if (account != null && password != null && activity instanceof com.welretro.jointdist.login.ui.LoginActivity) {
                logIn((com.welretro.jointdist.login.ui.LoginActivity) activity, account, password);
            }
        }
        // Only when the chain ended on the main screen: selecting the mine tab starts new
        // requests, so answered runs again before drawing.
        if (activity instanceof com.welretro.jointdist.ui.MainActivity) {
            ((com.welretro.jointdist.ui.MainActivity) activity).getBinding().bottomNavigation
                    .setSelectedItemId(com.welretro.jointdist.R.id.navigation_personal);
            answered();
            snapshot(activity, "MainActivity-mine");
        }
        System.out.println("start: " + shown + " screens written to " + screens.getAbsolutePath());
    }

    /** Types the account and password into the login screen's password tab and taps login. */
    private void logIn(com.welretro.jointdist.login.ui.LoginActivity activity, String account, String password) throws IOException {
        // Both the tab and the view model's flag are set, so the password form is in use whichever
        // of the two the screen reads.
        activity.getBinding().tabLayoutMode.setCurrentTab(1);
        activity.getViewModel().isPasswordLogin.setValue(true);
        activity.getBinding().accountEditText.setText(account);
        activity.getBinding().passwordEditText.setText(password);
        activity.getBinding().agreementCheckBox.setChecked(true);
        // An always-true waitFor is used throughout as a single settle step, here so the typed
        // text is in place before the snapshot.
        AppTestRule.waitFor(() -> true);
        snapshot(activity, "LoginActivity-filled");
        activity.getBinding().loginButton.performClick();
        // Waits for login to finish the activity, so the loop's next getNextStartedActivity sees
        // what login started.
        AppTestRule.waitFor(() -> activity.isFinishing());
    }

    private Activity show(ActivityController<? extends Activity> controller) throws Exception {
        // setup() takes the activity through create, start, resume and visible before it is drawn.
        Activity activity = controller.setup().get();
        answered();
        snapshot(activity, activity.getClass().getSimpleName());
        return activity;
    }

    /** Waits until the screen's calls have answered: the gateway has had none for half a second (10 s at most). */
    private void answered() throws InterruptedException {
        // Example: requests at 0 ms and 300 ms and none after make the loop end at about 800 ms; a
        // screen that keeps calling ends at the 10 s deadline.
        long deadline = System.currentTimeMillis() + 10_000;
        long quietSince = System.currentTimeMillis();
        int seen = host.gateway.received().size();
        while (System.currentTimeMillis() - quietSince < 500 && System.currentTimeMillis() < deadline) {
            AppTestRule.waitFor(() -> true);
            Thread.sleep(20);
            // Any change in the gateway's request count restarts the 500 ms quiet window.
            if (host.gateway.received().size() != seen) {
                seen = host.gateway.received().size();
                quietSince = System.currentTimeMillis();
            }
        }
        // One more settle step, so replies to the last request are applied before the snapshot.
        AppTestRule.waitFor(() -> true);
    }

    private void snapshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        // A view that has had no layout has zero size, so 1080 by 1920 is used then.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // An exact measure and layout give the tree bounds, so draw paints at the bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Example: the third screen, a LoginActivity, becomes 03-LoginActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shown, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file);
    }
}

package com.brivitro.framework.zrn.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivitro.framework.ui.dialog.ZTPDialog;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebContainerTest;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.router.RouterRequest;
import com.facebook.react.bridge.ReactApplicationContext;
import com.welretro.jointdist.testing.AppTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppContext;

/**
 * React Native modules called as a page in the RN container calls them (the page's script can't
 * run here: the JS engine is native code).
 */
@RunWith(RobolectricTestRunner.class)
public class ZrnPageModulesTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private ZRNActivity page;
    private ReactApplicationContext reactContext;

    @Before
    public void openRnPage() {
        AppContext.application = app.app(); // init() keeps the first test's application
        // no bundle known from an earlier test (the RN store outlives a test): the page's bundle is
        // looked up, and the lookup's answer, not the test's thread, meets the missing JS engine
        com.brivitro.framework.zrn.cache.ZRNBundleManager.INSTANCE.getLocalBundleManager().saveDownloadUrl("rn.joint.app", "");
        com.brivitro.framework.zrn.cache.ZRNBundleManager.INSTANCE.getLocalBundleManager().saveSyncTime("rn.joint.app", 0L);
        // the router's foreground tracker listens on the first test's application only: told here
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.brivitro.router.app.AppActivityManager.getInstance().setTopActivity(home);
        LegoReactRouter.getInstance().open("https://rn-portal.example/rn.joint.app/index.html?moduleName=SmsRecordPage");
        shadowOf(Looper.getMainLooper()).idle();
        page = Robolectric.buildActivity(ZRNActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        reactContext = new ReactApplicationContext(app.app());
        reactContext.onHostResume(page); // the page's container is the current activity
        com.brivitro.router.app.AppActivityManager.getInstance().setTopActivity(page);
    }

    /** ZRNNavigator.setTitle: the container's title bar shows the page's title. */
    @Test
    public void navigatorSetsTheContainersTitle() {
        new RNNavigator(reactContext).setTitle("短信记录");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WebContainerTest.shows(page, "短信记录"));
    }

    /** ZRNLink.open: a link to the H5 container opens the web page there. */
    @Test
    public void linkOpensAnH5PageInTheWebContainer() {
        String h5 = "http://127.0.0.1:1/station/notice.html";
        new RNLink(reactContext).open("zmas://com.brivitro.webapp?url=" + android.net.Uri.encode(h5));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        RouterRequest request = next.getParcelableExtra("ROUTER_REQUEST_KEY");
        assertEquals(h5, request.nativeParams.get("url"));
    }

    /** ZRNLoading.show / showTitle / hidden: the loading dialog over the page comes and goes. */
    @Test
    public void loadingShowsAndHides() {
        RNLoading loading = new RNLoading(reactContext);
        loading.showTitle("加载中");
        shadowOf(Looper.getMainLooper()).idle();
        ZTPDialog shown = (ZTPDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZTPDialog).findFirst().orElse(null);
        assertTrue(shown != null && shown.getDialog().isShowing());

        loading.hidden();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.getSupportFragmentManager().getFragments().contains(shown));
    }

    /** ZRNAlert.show with three titles, more than the dialog's two buttons: the alert closes with back. */
    @Test
    public void alertWithoutButtonsClosesWithBack() {
        new RNAlert(reactContext).show(com.facebook.react.bridge.JavaOnlyMap.of("title", "提示", "message", "包裹已入库",
                "titles", com.facebook.react.bridge.JavaOnlyArray.of("取消", "稍后", "确定")), args -> { });
        shadowOf(Looper.getMainLooper()).idle();
        ZTPDialog shown = (ZTPDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ZTPDialog).findFirst().orElse(null);
        assertTrue(shown != null && shown.getDialog().isShowing());

        shown.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.getSupportFragmentManager().getFragments().contains(shown));
    }

    /** ZRNLoading shown twice (show, then showTitle) closes with one hidden. */
    @Test
    public void loadingShownTwiceClosesWithOneHidden() {
        RNLoading loading = new RNLoading(reactContext);
        loading.show();
        loading.showTitle("加载中");
        shadowOf(Looper.getMainLooper()).idle();

        loading.hidden();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ZTPDialog));
    }
}

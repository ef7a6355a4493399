/*
 * Robolectric tests of the app's start path, built on AppTestRule, whose gateway records every
 * call by method name and keeps its data in named tables of a store that tests edit directly. Each
 * test starts activities, drives their views and then polls with AppTestRule.waitFor until the
 * asynchronous work shows up. The assertions read UserSession, the activities Robolectric recorded
 * as started, and the recorded gateway calls. The login, slider and token cases coordinate through
 * GeeVerifyBridge's static callback and the store's verifyCodes, users and token tables.
 */
package com.welretro.jointdist;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.geetest.GeeVerifyBridge;

import com.google.gson.JsonObject;
import com.welretro.jointdist.login.ui.LoginActivity;
import com.welretro.jointdist.main.ui.HomeFragment;
import com.welretro.jointdist.testing.AppTestRule;
import com.welretro.jointdist.ui.MainActivity;
import com.welretro.jointdist.ui.SplashActivity;
import com.welretro.jointdist.web.GeeTestDialog;

import gateway.Gateway;
import gateway.SearchSmsMethods;
import gateway.StartMethods;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import session.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash routing, the two logins and the slider check, token refresh, the main tabs, the home dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Pops the next intent from the application's started-activity queue; each call consumes one,
     * and null means the queue is empty.
     */
    private Intent nextStarted() {
        return shadowOf(app.app()).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginWhenLoggedOutAndMainWhenLoggedIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Logged out, the splash has started LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Same splash, now after logIn: the next intent names MainActivity instead.
        app.logIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Switches a fresh login page to its second tab, sets the password mode on the view model
     * directly and ticks the agreement box, which every login test here ticks before tapping.
     */
    private LoginActivity passwordTab() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().tabLayoutMode.setCurrentTab(1);
        login.getViewModel().isPasswordLogin.setValue(true);
        login.getBinding().agreementCheckBox.setChecked(true);
        return login;
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensMain() throws Exception {
        LoginActivity login = passwordTab();
        login.getBinding().accountEditText.setText(AppTestRule.PHONE);
        login.getBinding().passwordEditText.setText(AppTestRule.PASSWORD);
        login.getBinding().loginButton.performClick();
        // Finishing the login page marks the end of a successful login here, so the session and
        // the started intent can be checked after it.
        AppTestRule.waitFor(login::isFinishing);

        assertTrue(UserSession.INSTANCE.isLogin());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The first recorded login call is the one this click sent.
        Gateway.Call call = app.gateway.received("tuxi.base.UserService.login").get(0);
        assertEquals("mobile", call.str("authorization_type"));
        // the signature header: base64(md5(timestamp + body + the native secret, empty on this host))
        assertEquals(java.util.Base64.getEncoder().encodeToString(md5(call.header("x-timestamp") + call.rawBody)),
                call.header("x-sign"));
    }

    /**
     * Returns the 16-byte MD5 digest of the string's UTF-8 bytes, matching the x-sign header
     * computed above.
     */
    private static byte[] md5(String s) throws Exception {
        return java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndAcceptsTheSentOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().agreementCheckBox.setChecked(true);
        login.getBinding().accountEditText.setText(AppTestRule.PHONE);
        // the code is sent after the slider check, which the page answers through its bridge
        login.getBinding().verifyCodeButton.performClick();
        AppTestRule.waitFor(() -> GeeVerifyBridge.callback != null);
        GeeVerifyBridge.INSTANCE.backGeeVerifyId("slider-ok");
        AppTestRule.waitFor(() -> app.gateway.store.table("verifyCodes").containsKey(AppTestRule.PHONE));

        // Picks a code that cannot match the stored one: if the sent code is "000000" the test
        // types "111111", otherwise "000000".
        login.getBinding().verifyCodeEditText.setText("000000".equals(code()) ? "111111" : "000000");
        login.getBinding().loginButton.performClick();
        // Exactly one login call shows the wrong code reached the gateway before the test moves
        // on.
        AppTestRule.waitFor(() -> app.gateway.received("tuxi.base.UserService.login").size() == 1);
        // the refusal must arrive before the next try: LiveData hands on only the last value posted
        AppTestRule.waitFor(() -> login.getViewModel().getLoginResult().getValue() != null);
        assertFalse(UserSession.INSTANCE.isLogin());

        // The second try uses the code the gateway stored for the phone and must log in.
        login.getBinding().verifyCodeEditText.setText(code());
        login.getBinding().loginButton.performClick();
        AppTestRule.waitFor(login::isFinishing);
        assertTrue(UserSession.INSTANCE.isLogin());
    }

    @Test
    public void turningTheScreenDuringTheSliderCheckKeepsTheLoginPage() {
        ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class).setup();
        page.get().getBinding().agreementCheckBox.setChecked(true);
        page.get().getBinding().accountEditText.setText(AppTestRule.PHONE);
        page.get().getBinding().verifyCodeButton.performClick();
        AppTestRule.waitFor(() -> GeeVerifyBridge.callback != null);
        // the screen turns while the slider shows; the caller's answer is gone, so the user asks again
        page.recreate();
        // The condition is already true, so the call is kept only for whatever waitFor does before
        // it checks.
        AppTestRule.waitFor(() -> true);
        LoginActivity login = page.get();
        // The rebuilt page holds no slider dialog, so the user must tap again to get one.
        assertTrue(login.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof GeeTestDialog));
        login.getBinding().verifyCodeButton.performClick();
        AppTestRule.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("") instanceof GeeTestDialog);
        GeeVerifyBridge.INSTANCE.backGeeVerifyId("slider-ok");
        AppTestRule.waitFor(() -> app.gateway.store.table("verifyCodes").containsKey(AppTestRule.PHONE));
    }

    /**
     * Reads the code the gateway stored for the test phone; it is null until a code has been sent.
     */
    private String code() {
        return (String) app.gateway.store.table("verifyCodes").get(AppTestRule.PHONE);
    }

    @Test
    public void loginAsksForTheSliderCheckOnU0050AndRetriesWithIt() {
        // Flagging the stored user makes the gateway ask for the slider check on login.
        JsonObject user = (JsonObject) app.gateway.store.table("users").get(AppTestRule.PHONE);
        user.addProperty("captchaRequired", true);
        LoginActivity login = passwordTab();
        login.getBinding().accountEditText.setText(AppTestRule.PHONE);
        login.getBinding().passwordEditText.setText(AppTestRule.PASSWORD);
        // The callback is static and may be left over from an earlier test, so it is cleared for
        // the wait below to see only this login's request.
        GeeVerifyBridge.callback = null;
        login.getBinding().loginButton.performClick();
        AppTestRule.waitFor(() -> GeeVerifyBridge.callback != null);
        assertFalse(UserSession.INSTANCE.isLogin());

        GeeVerifyBridge.INSTANCE.backGeeVerifyId("slider-ok");
        AppTestRule.waitFor(login::isFinishing);
        // Index 1 is the retried login, which must carry the id the slider answered.
        assertEquals("slider-ok", app.gateway.received("tuxi.base.UserService.login").get(1).str("verifyId"));
        assertTrue(UserSession.INSTANCE.isLogin());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        app.logIn();
        String oldToken = UserSession.INSTANCE.getTokens().getAccessToken();
        ((Gateway.Token) app.gateway.store.table("accessTokens").get(oldToken)).expired = true;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRule.waitFor(() -> !app.gateway.received("tuxi.base.UserService.exChangeToken").isEmpty()
                && !app.gateway.received("user.login.info").isEmpty());

        String newToken = UserSession.INSTANCE.getTokens().getAccessToken();
        assertFalse(oldToken.equals(newToken));
        // Any info call, not just the first, may carry the new token, since the call refused with
        // the old token is recorded too.
        AppTestRule.waitFor(() -> app.gateway.received("user.login.info").stream()
                .anyMatch(c -> newToken.equals(c.header("x-iam-token"))));
        assertNotNull(main);
    }

    @Test
    public void aRefusedRefreshLogsOutToLogin() throws Exception {
        app.logIn();
        ((Gateway.Token) app.gateway.store.table("accessTokens").get(UserSession.INSTANCE.getTokens().getAccessToken())).expired = true;
        // With no refresh tokens stored, the exchange is refused and the session has to end.
        app.gateway.store.table("refreshTokens").clear();

        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestRule.waitFor(() -> !UserSession.INSTANCE.isLogin());
        AppTestRule.waitFor(() -> true);
        Intent next;
        // Drains started intents until one names LoginActivity; other activities may have been
        // started first, and a null means the queue ran out without one.
        do next = nextStarted(); while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
    }

    /**
     * The home tab is the NavHostFragment tagged "bottomNavigation#0"; its child manager's primary
     * navigation fragment is the screen it shows, cast to HomeFragment.
     */
    private HomeFragment home(MainActivity main) {
        FragmentManager fm = main.getSupportFragmentManager();
        NavHostFragment host = (NavHostFragment) fm.findFragmentByTag("bottomNavigation#0");
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void mainShowsHomeFirstAndSwitchesToMine() throws Exception {
        app.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRule.waitFor(() -> home(main) != null);
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_personal);
        AppTestRule.waitFor(() -> true);
        // The personal tab lives in the host tagged "bottomNavigation#1".
        NavHostFragment mine = (NavHostFragment) main.getSupportFragmentManager().findFragmentByTag("bottomNavigation#1");
        Fragment shown = mine.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("com.welretro.jointdist.personal.ui.PersonalFragment", shown.getClass().getName());
        assertTrue(mine.isAdded() && !mine.isDetached());
    }

    @Test
    public void homeShowsTodaysCountsAndButtonsFromTheGateway() throws Exception {
        app.logIn();
        String unionId = UserSession.INSTANCE.getUserInfo().getUnionId();
        long now = System.currentTimeMillis();
        Map<String, Map<String, Object>> scans = app.gateway.store.table("scan_records");
        // Three DJ0000 scans of today should make tvComeCount read "3", and the one PJ2000 scan
        // below should make tvDispatchCount read "1".
        for (int i = 0; i < 3; i++) scans.put("a" + i, row("scanType", "DJ0000", "unionId", unionId, "scanTime", now, "pushStatus", 1));
        scans.put("p1", row("scanType", "PJ2000", "unionId", unionId, "scanTime", now, "pushStatus", 1));
        StartMethods.addMenu(app.gateway.store, "operate", "DJ0000", "到件扫描");
        // a failed upload and a failed SMS of today: the badges of their buttons
        scans.put("f1", row("scanType", "FJ5000", "unionId", unionId, "scanTime", now, "pushStatus", 2));
        SearchSmsMethods.addSms(app.gateway.store, "YT1", "YTO", "13700000001", "取件通知", SearchSmsMethods.FAILED);
        StartMethods.addMenu(app.gateway.store, "biz", "YC6000", "异常件");
        StartMethods.addMenu(app.gateway.store, "biz", "DX7001", "短信");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until the home fragment exists and its come count has been filled from the
        // gateway.
        AppTestRule.waitFor(() -> home(main) != null && "3".equals(text(home(main).getBinding().tvComeCount)));
        assertEquals("1", text(home(main).getBinding().tvDispatchCount));
        // Only DJ0000 is in the "operate" group, so the first adapter holds one button.
        AppTestRule.waitFor(() -> home(main).getHomeButtonAdapter().getData().size() == 1);
        assertEquals("到件扫描", home(main).getHomeButtonAdapter().getData().get(0).getName());
        // One failed upload and one failed SMS give each badge a count of 1.
        AppTestRule.waitFor(() -> home(main).getHomeButton2Adapter().getYcCount() == 1 && home(main).getHomeButton2Adapter().getDxCount() == 1);

        // the failed upload is mended and the server withdraws two buttons: pulled down, the home page follows
        scans.get("f1").put("pushStatus", 1);
        app.gateway.store.table("homeMenus").remove("DJ0000");
        app.gateway.store.table("homeMenus").remove("DX7001");
        // onRefresh runs the same reload a pull-down starts, so the counts and both button lists
        // are fetched again.
        home(main).onRefresh();
        AppTestRule.waitFor(() -> home(main).getHomeButton2Adapter().getYcCount() == 0);
        // With DJ0000 and DX7001 gone, the operate list is empty and the biz list keeps only
        // YC6000.
        AppTestRule.waitFor(() -> home(main).getHomeButtonAdapter().getData().isEmpty() && home(main).getHomeButton2Adapter().getData().size() == 1);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Builds a map from alternating key and value arguments, so row("a", 1, "b", 2) gives {a=1,
     * b=2}; keys must be strings and an odd count throws on the missing last value.
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}

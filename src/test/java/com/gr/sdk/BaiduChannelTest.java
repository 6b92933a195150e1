package com.gr.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRSDK;
import com.gaore.mobile.custom.GrProgressDialog;
import com.gr.sdk.activity.GRSplashActivity;
import com.gr.sdk.control.BaiduSDK;
import com.yhjj.mobile.gsqz.baidu.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/** Each job through the plug-in's own classes, joined as the Gaore core joins them (see HostExample). */
@RunWith(RobolectricTestRunner.class)
public class BaiduChannelTest {
    private final GRSDK core = GRSDK.getInstance();
    private MainActivity game;
    private SDKUser user;

    /** The singletons outlive a test; the next test's Application hands itself to a fresh GRSDK. */
    @After
    public void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{BaiduSDK.class, GRSDK.class, BDGameSDK.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    // The value is chosen from the field type: an int gets 0, a boolean gets
                    // false, and any other field gets null.
                    f.set(null, f.getType() == int.class ? 0 : f.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
        // payCode starts at -30 (unpaid) rather than 0. Zeroing it would make the next test's pay
        // report success, so it is put back.
        BDGameSDK.payCode = -30;
    }

    /**
     * setup() runs create, start and resume. The splash builds the Baidu setting from the
     * meta-data and calls init at this point.
     */
    private ActivityController<GRSplashActivity> splash() {
        return Robolectric.buildActivity(GRSplashActivity.class).setup();
    }

    /** Launches the game through the splash screen and creates the user adapter on it, as the core does. */
    private void startGame() {
        // The game is built from the intent the splash started, so it receives whatever the splash
        // put into that intent.
        game = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash().get()).getNextStartedActivity()).setup().get();
        core.setContext(game);
        user = new SDKUser(game);
    }

    private void login(String uid) {
        // The account must be signed in first, because the stub's login answers -20 (cancelled)
        // when no uid is set.
        BDGameSDK.signIn(uid, "token-" + uid);
        user.login();
    }

    private static Bundle metaData() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the live meta-data bundle of the installed package, so a test can edit it before
        // splash() and the splash reads the edited values.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    private static void idle() {
        // Runs the runnables queued on the main looper, such as the announcement request and the
        // token callback that GRSDK.onLoginResult posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /** Baidu's SDK calls one of the listeners the plug-in set; returns the core to read what it received. */
    private GRSDK fire(IResponse<Void> listener, int code) {
        // lastResultCode is cleared first, so the returned code comes only from this listener call
        // and not from a leftover 1 from init or a 5 from an earlier call.
        core.lastResultCode = 0;
        listener.onResponse(code, "", null);
        return core;
    }

    @Test
    public void applicationHooksRunThroughTheCoreProxy() {
        Application app = RuntimeEnvironment.getApplication();
        // The application Robolectric created went through the proxy hooks, which handed it to
        // Baidu. Those hooks also ran MultiDex.install, and the stub for that only logs.
        assertSame(app, BDGameSDK.application);
        assertTrue(logged("MultiDex", "VM has multidex support, MultiDex support library is disabled."));
        app.onConfigurationChanged(new Configuration());
        assertTrue(logged("gaore", "Gr--onProxyConfigurationChanged"));
    }

    @Test
    public void splashInitialisesBaiduAndStartsTheGame() {
        ActivityController<GRSplashActivity> controller = splash();
        GRSplashActivity activity = controller.get();
        BDGameSDKSetting setting = BDGameSDK.setting;
        // These expected values come from the test manifest's meta-data, read through the core's
        // parameters.
        assertEquals(10001, setting.getAppID());
        assertEquals("bd-sample-key", setting.getAppKey());
        assertEquals(BDGameSDKSetting.Domain.RELEASE, setting.getDomain());
        assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, setting.getOrientation());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once it has started the game, so the player cannot go back to
        // it.
        assertTrue(activity.isFinishing());
        assertSame(activity, BDGameSDK.resumed);
        controller.pause();
        assertSame(activity, BDGameSDK.paused);
    }

    @Test
    public void splashWithOrientationZeroAndNoKey() {
        metaData().putInt("SCREEN_ORIENTATION", 0);
        metaData().remove("BAIDU_GAME_KEY");
        splash();
        // An orientation of 0 maps to portrait. A missing key arrives as the four-letter text
        // "null", so the value is turned into a string rather than passed on as null.
        assertEquals(BDGameSDKSetting.Orientation.PORTRAIT, BDGameSDK.setting.getOrientation());
        assertEquals("null", BDGameSDK.setting.getAppKey());
    }

    @Test
    public void splashInitFailureToastsAndFinishes() {
        // A nonzero init code makes the stub report failure. The splash then shows a toast and
        // finishes without starting the game.
        BDGameSDK.initCode = -1;
        GRSplashActivity activity = splash().get();
        assertEquals("启动失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void channelInitReportsSuccessAndPostsTheAnnouncement() {
        startGame();
        // Init reports code 1 at once, but the announcement request is posted to the main looper,
        // so it only appears after idle().
        assertEquals(1, core.lastResultCode);
        assertEquals("init success", core.lastResultMessage);
        assertFalse(BDGameSDK.announcementRequested);
        idle();
        assertTrue(BDGameSDK.announcementRequested);
    }

    @Test
    public void loginReportsTheAccountAndSetsUpTheFloatWindow() throws Exception {
        startGame();
        // The Android ID is set before login because it becomes the uuid field of the login JSON.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        login("u1");
        JSONObject json = new JSONObject(core.lastLoginResult);
        assertEquals("u1", json.getString("openid2"));
        assertEquals("token-u1", json.getString("sessionid"));
        assertEquals("device-1", json.getString("uuid"));
        assertEquals("300", json.getString("agent_id"));
        assertEquals("4001", json.getString("site_id"));
        assertEquals("7", json.getString("platflag"));
        assertEquals("gr-sample-channel", json.getString("channelKey"));
        assertTrue(BaiduSDK.getInstance().isLogined());
        assertTrue(BDGameSDK.floatViewShown);
        assertNotNull(BDGameSDK.changeAccountListener);
        assertNotNull(BDGameSDK.sessionInvalidListener);
        // A progress dialog stays open while the core's login server answers. idle() runs the
        // token callback, and that callback closes the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GrProgressDialog && dialog.isShowing());
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginWithoutNetworkDoesNothing() {
        startGame();
        ConnectivityManager manager = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, login sets the token callback and then stops. Baidu is never
        // asked, no login JSON is sent, and init's code 1 stays as the last report.
        shadowOf(manager).setActiveNetworkInfo(null);
        login("u1");
        assertNotNull(core.getTokenCallBack());
        assertNull(core.lastLoginResult);
        assertEquals(1, core.lastResultCode);
        assertFalse(BaiduSDK.getInstance().isLogined());
    }

    @Test
    public void loginCancelledOrFailedReportsFive() {
        startGame();
        // Nothing is signed in, so the stub answers -20, which is reported to the core as 5.
        user.login();
        assertEquals(5, core.lastResultCode);
        assertEquals("login failed", core.lastResultMessage);
        BDGameSDK.loginCode = -1;
        // The code is cleared so the next 5 is proven to come from the failed login with code -1.
        core.lastResultCode = 0;
        login("u1");
        assertEquals(5, core.lastResultCode);
        assertNull(core.lastLoginResult);
    }

    @Test
    public void logoutClosesTheFloatWindowAndTellsTheCore() {
        startGame();
        login("u1");
        user.logout();
        assertFalse(BDGameSDK.floatViewShown);
        assertNull(BDGameSDK.getLoginUid());
        assertEquals(1, core.logoutCount);
        assertFalse(BaiduSDK.getInstance().isLogined());
        assertNull(pay().getCpUid());
        // Code -21 logs the player out while someone is logged in (see accountSwitchFailures).
        // Once logged out, firing it again does not tell the core a second time.
        fire(BDGameSDK.changeAccountListener, -21);
        assertEquals(1, core.logoutCount);
    }

    @Test
    public void exitConfirmedFinishesAndEndsTheProcess() {
        startGame();
        user.exit();
        assertFalse(game.isFinishing());
        // The security manager turns System.exit into an exception that carries the exit status,
        // so the test JVM keeps running. checkPermission is left empty so every other check
        // passes, including removing the manager afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        String ended = null;
        try {
            // This stands in for the player confirming Baidu's exit dialog. Before that, user.exit
            // only opened the dialog, which is why the game was not finishing yet.
            BDGameSDK.exitListener.onGameExit();
        } catch (SecurityException e) {
            ended = e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", ended);
        // The game has already called finish when exit runs, which means it finishes before
        // System.exit(0).
        assertTrue(game.isFinishing());
    }

    private PayOrderInfo pay() {
        GRPayParams params = new GRPayParams();
        params.setOrderID("order-1");
        params.setProductName("gems");
        // A price of 6 whole units becomes 600 cents in the order.
        params.setPrice(6);
        new SDKPay(game).pay(params);
        return BDGameSDK.lastOrder;
    }

    @Test
    public void payBuildsTheOrderWithTheLoggedInUid() {
        startGame();
        PayOrderInfo order = pay();
        assertEquals("order-1", order.getCooperatorOrderSerial());
        assertEquals("gems", order.getProductName());
        assertEquals(600, order.getTotalPriceCent());
        assertEquals(1, order.getRatio());
        assertEquals("2001", order.getExtInfo());
        // With nobody logged in the order carries no cp uid, and the default payCode of -30 logs
        // the cancel message.
        assertNull(order.getCpUid());
        assertTrue(logged("gaore", "取消支付"));
        login("u1");
        assertEquals("u1", pay().getCpUid());
    }

    @Test
    public void payOutcomesAreLogged() {
        startGame();
        BDGameSDK.payCode = 0;
        // Code 0 logs success followed by Baidu's description, and -31 logs failure followed by
        // it. Code 1 logs a message that the order was submitted with its result unknown, without
        // the description.
        pay();
        assertTrue(logged("gaore", "支付成功:paid"));
        BDGameSDK.payCode = -31;
        pay();
        assertTrue(logged("gaore", "支付失败：not paid"));
        BDGameSDK.payCode = 1;
        pay();
        assertTrue(logged("gaore", "订单已经提交，支付结果未知"));
    }

    @Test
    public void accountSwitchLogsTheNewAccountIn() throws Exception {
        startGame();
        login("u1");
        // This idle closes the first login's dialog, so the check further down sees the dialog
        // opened by the switch.
        idle();
        BDGameSDK.signIn("u2", "token-u2");
        // BaiduSDK's state is set back to inited before the switch fires, and the test checks that
        // it ends up logged in again.
        BaiduSDK.getInstance().state = BaseSDK.SDKState.StateInited;
        // Code 0 logs u1 out once, reports u2's login and opens the progress dialog again. After
        // that, orders carry u2.
        fire(BDGameSDK.changeAccountListener, 0);
        assertTrue(BaiduSDK.getInstance().isLogined());
        assertEquals(1, core.logoutCount);
        assertEquals("u2", new JSONObject(core.lastLoginResult).getString("openid2"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("u2", pay().getCpUid());
    }

    @Test
    public void accountSwitchFailures() {
        startGame();
        login("u1");
        // Code -20 is reported as 5 and does not log the player out.
        assertEquals(5, fire(BDGameSDK.changeAccountListener, -20).lastResultCode);
        assertEquals(0, core.logoutCount);
        // Code -21 is also reported as 5, but it logs out: the float window closes, Baidu signs
        // out and the core counts one logout.
        assertEquals(5, fire(BDGameSDK.changeAccountListener, -21).lastResultCode);
        assertEquals(1, core.logoutCount);
        assertFalse(BDGameSDK.floatViewShown);
        assertNull(BDGameSDK.getLoginUid());
        assertFalse(BaiduSDK.getInstance().isLogined());
        assertNull(pay().getCpUid());
        assertEquals(5, fire(BDGameSDK.changeAccountListener, -21).lastResultCode);
        assertEquals(1, core.logoutCount);
        assertEquals(5, fire(BDGameSDK.changeAccountListener, -1).lastResultCode);
    }

    @Test
    public void expiredSessionLogsInAgain() throws Exception {
        startGame();
        login("u1");
        BDGameSDK.signIn("u2", "token-u2");
        // A nonzero session code leaves the login result unchanged. Code 0 logs in again with
        // whichever account is signed in now, here u2.
        fire(BDGameSDK.sessionInvalidListener, 1);
        assertEquals("u1", new JSONObject(core.lastLoginResult).getString("openid2"));
        fire(BDGameSDK.sessionInvalidListener, 0);
        assertEquals("u2", new JSONObject(core.lastLoginResult).getString("openid2"));
    }

    @Test
    public void activityCallbackReachesBaiduAndReappliesTheWindow() {
        startGame();
        core.getActivityCallback().onPause();
        assertSame(game, BDGameSDK.paused);
        // The game already resumed during startGame, so resumed is cleared to prove that the
        // callback sets it again.
        BDGameSDK.resumed = null;
        core.getActivityCallback().onResume();
        assertSame(game, BDGameSDK.resumed);
        Window window = game.getWindow();
        Window.Callback callback = window.getCallback();
        boolean[] applied = {false};
        // The proxy passes every call on to the original callback, so the window behaves as
        // before. It only notes onWindowAttributesChanged, which the window sends when its
        // attributes are applied again.
        window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    applied[0] |= method.getName().equals("onWindowAttributesChanged");
                    return method.invoke(callback, args);
                }));
        core.getActivityCallback().onConfigurationChanged(new Configuration());
        assertTrue(applied[0]);
    }

    @Test
    public void supportedMethods() {
        startGame();
        assertTrue(user.isSupportMethod("login") && user.isSupportMethod("logout") && user.isSupportMethod("exit"));
        // Only login, logout and exit are claimed. SDKPay answers true for any method name.
        assertFalse(user.isSupportMethod("submitExtraData"));
        assertTrue(new SDKPay(game).isSupportMethod("anything"));
    }
}

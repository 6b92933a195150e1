package com.gr.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRSDK;
import com.gr.sdk.activity.GRSplashActivity;
import com.yhjj.mobile.gsqz.baidu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the Gaore core's part once: the launcher starts the splash screen, the core hands the game
 * activity to GRSDK and drives the channel through SDKUser and SDKPay. Run with
 * mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        // Log output goes to stdout, so the plug-in's own log lines appear between the printed
        // steps.
        ShadowLog.stream = System.out;
        GRSDK core = GRSDK.getInstance();

        GRSplashActivity splash = Robolectric.buildActivity(GRSplashActivity.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash started " + started.getComponent().getClassName() + ", finished: " + splash.isFinishing());
        MainActivity game = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        core.setContext(game);
        // The Android ID is set before login because it becomes the uuid in the login JSON.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");

        SDKUser user = new SDKUser(game);
        SDKPay pay = new SDKPay(game);
        // Runs the announcement request that was posted while SDKUser was constructed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("init: code " + core.lastResultCode + ", " + core.lastResultMessage);

        // The account must be signed in first, or the stub answers login with -20 (cancelled).
        BDGameSDK.signIn("bd-uid-1", "bd-token-1");
        user.login();
        // Runs the posted token callback, which closes the login progress dialog.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("login JSON: " + core.lastLoginResult + ", float view shown: " + BDGameSDK.floatViewShown);

        GRPayParams params = new GRPayParams();
        params.setOrderID("order-1");
        params.setProductName("60 gems");
        params.setPrice(6);
        // payCode keeps its default of -30, so this order is reported as unpaid.
        pay.pay(params);
        PayOrderInfo order = BDGameSDK.lastOrder;
        System.out.println("order " + order.getCooperatorOrderSerial() + ", " + order.getProductName() + ", "
                + order.getTotalPriceCent() + " cents, ratio " + order.getRatio() + ", ext " + order.getExtInfo()
                + ", cp uid " + order.getCpUid());

        core.getActivityCallback().onPause();
        core.getActivityCallback().onResume();
        System.out.println("Baidu saw the game paused: " + (BDGameSDK.paused == game) + ", resumed: " + (BDGameSDK.resumed == game));

        user.logout();
        System.out.println("logouts: " + core.logoutCount + ", float view shown: " + BDGameSDK.floatViewShown);

        // This only opens Baidu's exit dialog. Nothing confirms it, so the process is never ended.
        user.exit();
        System.out.println("exit dialog open: " + (BDGameSDK.exitListener != null));
    }
}

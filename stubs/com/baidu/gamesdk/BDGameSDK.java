/* Stand-in for Baidu's game SDK, a sign-in and payment service with its own pages, float window and exit dialog: a plain replacement, not a rebuild. */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;

import com.baidu.platformsdk.PayOrderInfo;

/**
 * Keeps what the game hands it in the public fields. A caller stands in for the player: it signs an
 * account in (signIn), sets the codes that init and pay answer, and fires the kept listeners.
 */
public class BDGameSDK {
    public static Application application;
    public static BDGameSDKSetting setting;
    public static int initCode = 0;
    /** What login answers for a signed-in account; a caller may set a failure code. */
    public static int loginCode = 0;
    /** Unpaid unless a test sets another code. */
    public static int payCode = -30;
    public static PayOrderInfo lastOrder;
    public static IResponse<Void> changeAccountListener;
    public static IResponse<Void> sessionInvalidListener;
    public static OnGameExitListener exitListener;
    public static boolean floatViewShown;
    public static boolean announcementRequested;
    public static Activity resumed;
    public static Activity paused;

    private static String loginUid;
    private static String loginAccessToken;

    /** The player signs this account in on Baidu's login page. */
    public static void signIn(String uid, String accessToken) {
        loginUid = uid;
        loginAccessToken = accessToken;
    }

    public static void initApplication(Application app) {
        application = app;
    }

    public static void init(Activity activity, BDGameSDKSetting sdkSetting, IResponse<Void> response) {
        setting = sdkSetting;
        response.onResponse(initCode, initCode == 0 ? "init success" : "init failed", null);
    }

    public static void login(Activity activity, IResponse<Void> response) {
        response.onResponse(loginUid == null ? -20 : loginCode, loginUid == null ? "login cancelled" : "login", null);
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginAccessToken;
    }

    public static void logout() {
        signIn(null, null);
    }

    public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        lastOrder = order;
        response.onResponse(payCode, payCode == 0 ? "paid" : "not paid", order);
    }

    /** Opens the exit dialog; the listener is called when the player confirms it. */
    public static void gameExit(Activity activity, OnGameExitListener listener) {
        exitListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void showFloatView(Activity activity) {
        floatViewShown = true;
    }

    public static void closeFloatView(Activity activity) {
        floatViewShown = false;
    }

    public static void getAnnouncementInfo(Activity activity) {
        announcementRequested = true;
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        paused = activity;
    }
}

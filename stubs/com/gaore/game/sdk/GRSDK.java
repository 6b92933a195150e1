/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.gaore.game.sdk.utils.GRHttpUtils;

/**
 * The core's entry point. onResult, onLoginResult and onLogout are its reports to the game; the last
 * of each is kept in the public fields, where the game side reads them.
 */
public class GRSDK {
    private static GRSDK instance;

    private Application application;
    private Activity context;
    private GRAddNewCallBack.GetTokenData tokenCallBack;
    private GRActivityCallbackAdapter activityCallback;

    public int lastResultCode;
    public String lastResultMessage;
    public String lastLoginResult;
    public int logoutCount;

    public static GRSDK getInstance() {
        if (instance == null) {
            instance = new GRSDK();
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /** The game activity. */
    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public GRSDKParams getSDKParams() {
        return new GRSDKParams(GRHttpUtils.getMetaData(application));
    }

    public GRAddNewCallBack.GetTokenData getTokenCallBack() {
        return tokenCallBack;
    }

    public void setTokenCallBack(GRAddNewCallBack.GetTokenData tokenCallBack) {
        this.tokenCallBack = tokenCallBack;
    }

    public GRActivityCallbackAdapter getActivityCallback() {
        return activityCallback;
    }

    public void setActivityCallback(GRActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onResult(int code, String message) {
        lastResultCode = code;
        lastResultMessage = message;
    }

    /** The core's login server takes the result and answers, later, through the token callback. */
    public void onLoginResult(String result, Activity activity) {
        lastLoginResult = result;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (tokenCallBack != null) {
                    tokenCallBack.onGetTokenData();
                }
            }
        });
    }

    public void onLogout() {
        logoutCount++;
    }
}

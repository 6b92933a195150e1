/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.game.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.gr.sdk.GaoreApplication;

/** The core's proxy Application: it hands itself to GRSDK and passes its hooks to the channel. */
public class GRApplication extends Application {
    private final GRApplicationListener listener = new GaoreApplication();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        GRSDK.getInstance().setApplication(this);
        listener.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listener.onProxyCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        listener.onProxyConfigurationChanged(newConfig);
    }
}

/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.game.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface GRApplicationListener {
    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration newConfig);
}

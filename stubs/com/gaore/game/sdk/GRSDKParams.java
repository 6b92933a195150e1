/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.game.sdk;

import android.os.Bundle;

/** The channel's parameters: the application's meta-data. */
public class GRSDKParams {
    private final Bundle values;

    public GRSDKParams(Bundle values) {
        this.values = values;
    }

    public int getInt(String key) {
        return values.getInt(key);
    }

    public String getString(String key) {
        return values.getString(key);
    }
}

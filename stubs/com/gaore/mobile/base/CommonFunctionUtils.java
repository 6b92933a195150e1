/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.mobile.base;

import android.content.Context;

import com.gaore.game.sdk.utils.GRHttpUtils;

public class CommonFunctionUtils {
    public static String getAgentId(Context context) {
        return text(context, "GAORE_AGENT_ID");
    }

    public static String getSiteId(Context context) {
        return text(context, "GAORE_SITE_ID");
    }

    /** aapt stores a number as a number, so the value is read as text whatever its type. */
    private static String text(Context context, String key) {
        Object value = GRHttpUtils.getMetaData(context).get(key);
        return value == null ? null : value.toString();
    }
}

/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.game.sdk;

public interface GRAddNewCallBack {
    /** Called once the core's login server has answered the login result. */
    interface GetTokenData {
        void onGetTokenData();
    }
}

/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.game.sdk;

public abstract class GRUserAdapter {
    public void login() {
    }

    public void logout() {
    }

    public void exit() {
    }

    public void submitExtraData(GRUserExtraData extraData) {
    }

    public boolean isSupportMethod(String method) {
        return false;
    }
}

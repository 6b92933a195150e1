/* Stand-in for Baidu's game SDK, a sign-in and payment service with its own pages, float window and exit dialog: a plain replacement, not a rebuild. */
package com.baidu.gamesdk;

public interface OnGameExitListener {
    /** Called when the player confirms the exit dialog. */
    void onGameExit();
}

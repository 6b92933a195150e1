/* Stand-in for the Gaore SDK core, the host program that loads this plug-in (not published anywhere): a plain replacement. */
package com.gaore.game.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/** The game activity's callbacks, which the core passes on to the channel. */
public class GRActivityCallbackAdapter {
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent newIntent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onBackPressed() {
    }
}

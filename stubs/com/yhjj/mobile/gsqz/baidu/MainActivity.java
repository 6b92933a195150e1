/* Stand-in for the game's main activity, which the splash screen starts: a plain Activity. */
package com.yhjj.mobile.gsqz.baidu;

import android.app.Activity;

public class MainActivity extends Activity {
}

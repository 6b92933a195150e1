/*
 * Stand-in for the Android support library's MultiDex, which Maven Central does not serve. From API 21
 * on, the VM loads an app's secondary dex files itself, so install only logs.
 */
package android.support.multidex;

import android.content.Context;
import android.util.Log;

public class MultiDex {
    public static void install(Context context) {
        Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
    }
}

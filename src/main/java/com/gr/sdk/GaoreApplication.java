/*
 * Application-level hooks that GRSDK forwards from the host Application. While the base context is
 * attached, it installs MultiDex and sets a hidden ActivityThread flag through reflection. At
 * creation it hands the GRSDK application to BDGameSDK.initApplication, and configuration changes
 * are only logged.
 */
package com.gr.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.gaore.game.sdk.GRApplicationListener;
import com.gaore.game.sdk.GRSDK;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GaoreApplication implements GRApplicationListener {

    @Override
    public void onProxyAttachBaseContext(Context base) {
        Log.i("gaore", "Gr--onProxyAttachBaseContext");
        // MultiDex is installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(base);
        closeAndroidPDialog();
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        Log.i("gaore", "Gr--onProxyConfigurationChanged");
    }

    @Override
    public void onProxyCreate() {
        BDGameSDK.initApplication(GRSDK.getInstance().getApplication());
    }


    /**
     * 反射
     */
    private void closeAndroidPDialog() {
        // Each reflection block has its own catch, so a failure in the first still lets the second
        // run; errors are only printed.
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, hence the null receiver; the instance it returns is
            // the one whose mHiddenApiWarningShown field is then set to true.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

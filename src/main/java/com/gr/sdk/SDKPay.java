/*
 * Payment entry point for GRSDK that forwards each order to the BaiduSDK singleton, which builds
 * the order and submits it through BDGameSDK.
 */
package com.gr.sdk;

import android.app.Activity;
import android.util.Log;

import com.gaore.game.sdk.GRPay;
import com.gaore.game.sdk.GRPayParams;
import com.gr.sdk.control.BaiduSDK;

public class SDKPay implements GRPay {

    public SDKPay(Activity context) {
    }

    /*
     * 这个默认返回true时，不需要改
     */
    @Override
    public boolean isSupportMethod(String methodName) {
        // Any method name is reported as supported.
        return true;
    }

    @Override
    public void pay(GRPayParams params) {
        Log.i("gaore", "tool pay");
        BaiduSDK.getInstance().paySDK(params);
    }


}

/*
 * Launch screen that initialises BDGameSDK from manifest meta-data and, once init reports success,
 * opens the game's main activity and closes itself. The app id, key and screen orientation are
 * read with GRHttpUtils, and a failed init shows a toast and finishes. While this screen is
 * visible, resume and pause are passed on to BDGameSDK.
 */
package com.gr.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.gaore.game.sdk.utils.GRHttpUtils;

public class GRSplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBDGameSDK();
    }


    //执行下一个activity
    private void startGameActivity() {
        try {
            // 初始化成功之后的操作,启动游戏主Activity
            Class<?> gaoreActivity = Class.forName("com.yhjj.mobile.gsqz.baidu.MainActivity");
            Intent mainActivityIntent = new Intent(this, gaoreActivity);
            startActivity(mainActivityIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 百度sdk的初始化
     */
    private void initBDGameSDK() {
        BDGameSDKSetting setting = new BDGameSDKSetting();

        int appId = GRHttpUtils.getIntFromMateData(GRSplashActivity.this, "BAIDU_GAME_ID");

        String appKey = GRHttpUtils.getStringFromMateData(GRSplashActivity.this, "BAIDU_GAME_KEY");

        int screenOrientation = GRHttpUtils.getIntFromMateData(GRSplashActivity.this, "SCREEN_ORIENTATION");

        setting.setAppID(appId);
        // Concatenating with "" turns a null key into the text "null" instead of passing null.
        setting.setAppKey(appKey + "");
        setting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        // A meta-data value of 0 selects portrait; every other value, including 1, selects
        // landscape.
        if (screenOrientation == 0) {
            setting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        } else {
            setting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        }

        BDGameSDK.init(this, setting, new IResponse<Void>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Only result code 0 counts as success; any other code shows the toast and ends
                // the activity.
                switch (resultCode) {
                    case 0:
                        // 初始化成功的操作
                        startGameActivity();
                        break;


                    default:
                        // 初始化失败的操作
                        Toast.makeText(GRSplashActivity.this, "启动失败", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        BDGameSDK.onResume(GRSplashActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BDGameSDK.onPause(GRSplashActivity.this);
    }
}

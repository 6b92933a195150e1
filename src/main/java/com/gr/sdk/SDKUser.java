/*
 * User adapter for GRSDK: creating it runs BaiduSDK.initSDK with GRSDK's params, and login,
 * logout, exit and submitExtraData are each passed on to that same BaiduSDK singleton.
 */
package com.gr.sdk;

import android.app.Activity;

import com.gaore.game.sdk.GRSDK;
import com.gaore.game.sdk.GRUserAdapter;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.game.sdk.utils.GRArrays;
import com.gr.sdk.control.BaiduSDK;

public class SDKUser extends GRUserAdapter {

    /**
     * isSupportMethod answers true only for these three names; submitExtraData is still forwarded
     * when it is called.
     */
    private String[] supportedMethods = new String[]{"login", "logout", "exit"};

    public SDKUser(Activity activity) {
        BaiduSDK.getInstance().initSDK(GRSDK.getInstance().getSDKParams());
    }
    
	
	@Override
	public void login() {
		BaiduSDK.getInstance().loginSDK();
	}

	@Override
	public void logout() {
		BaiduSDK.getInstance().logoutSDK();
	}

	@Override
	public void exit() {
		BaiduSDK.getInstance().exitSDK();
	}

	@Override
	public void submitExtraData(GRUserExtraData extraData) {
		BaiduSDK.getInstance().submitExtraDataSDK(extraData);
		
	}

	
	@Override
	public boolean isSupportMethod(String method) {

		return GRArrays.contain(supportedMethods, method);
	}
}

/*
 * Template for a channel login and payment adapter: each public *SDK method logs and hands off to
 * an abstract hook that the subclass implements, while the shared state field records how far the
 * lifecycle has gone. initSDK has to run first, since it loads parameters through getParams before
 * calling init. loginSDK checks that state and then either starts init or logs in. One progress
 * dialog is kept between showProgressDialog and hideProgressDialog, and the token callback set
 * during login lets the subclass close it.
 */
package com.gr.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.gaore.game.sdk.GRAddNewCallBack;
import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRSDK;
import com.gaore.game.sdk.GRSDKParams;
import com.gaore.game.sdk.GRSDKTools;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.mobile.custom.GrProgressDialog;

public abstract class BaseSDK {

	/**
	 * Lifecycle position, compared by ordinal in isInited and isLogined; subclasses move it
	 * forward in init and login and back on logout.
	 */
	protected SDKState state = SDKState.StateDefault;
	
	private GrProgressDialog loadingDialog = null;
	/**
	 * Set by loginSDK when login is asked for before init; initSDK reads it after init() returns
	 * and then calls loginSDK.
	 */
	private boolean loginAfterInit;
	
	private void parseSDKParams(GRSDKParams params) {
		Log.i("gaore", "f get params");
		getParams(params);
	}

	public void initSDK(GRSDKParams params) {
		parseSDKParams(params);
		
		Log.i("gaore", "f init sdk");
		init();
		
		if (loginAfterInit) {
			loginSDK();
		}
	}
	
	public void loginSDK() {
		Log.i("gaore", "f login sdk");
		// The token callback is registered before any login starts, so getTokenSuccess runs
		// whenever GRSDK later reports the token, whichever path did the login.
		GRSDK.getInstance().setTokenCallBack(new GRAddNewCallBack.GetTokenData() {

			@Override
			public void onGetTokenData() {
				Log.i("gaore", "f gettoken success");
				getTokenSuccess();
			}
		});
		// Before init, the request is deferred: init() runs and loginAfterInit stays true for
		// initSDK to act on. Once inited, login runs only when the network is available; otherwise
		// neither state nor login is touched and no result is reported.
		if (!isInited()) {
			loginAfterInit = true;
			init();
		}
		else if (GRSDKTools.isNetworkAvailable(GRSDK.getInstance().getContext())){
			state = SDKState.StateLogin;
			login();
		}
	}
	
	public void logoutSDK() {
		Log.i("gaore", "f logout sdk");
		logout();
	}
	
	public void exitSDK() {
		Log.i("gaore", "f exit sdk");
		exit();
	}
	
	public void submitExtraDataSDK(GRUserExtraData extraData) {
		Log.i("gaore", "f submitExtraData sdk");
		submitExtraData(extraData);
	}
	
	public void paySDK(GRPayParams params) {
		Log.i("gaore", "f pay sdk");
		pay(params);
	}
	
	
	
	protected abstract void getParams(GRSDKParams params);
	
	
	protected abstract void init();
	
	protected abstract void getTokenSuccess();
	
	protected abstract void login();
	
	protected abstract void logout();
	
	protected abstract void exit();
	
	protected abstract void submitExtraData(GRUserExtraData extraData);
	
	protected abstract void pay(GRPayParams params);
	
	
	
	
	
	private boolean isInited() {
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}
	
	public boolean isLogined() {
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}
	
	protected void showProgressDialog(final Activity context, String msg) {
		// A dialog already showing is kept and the new msg is ignored; it cannot be cancelled by
		// back or an outside touch, so it stays until hideProgressDialog.
		if(loadingDialog == null){
			loadingDialog = new GrProgressDialog(context,android.R.style.Theme_Dialog,msg);
			loadingDialog.setCancelable(false);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
			loadingDialog.show();
		}
	}
	
	protected void  hideProgressDialog(Activity context){
		if(loadingDialog != null){
			loadingDialog.dismiss();
			// Cleared so the next showProgressDialog builds a new dialog.
			loadingDialog = null;
		}
	}
	
	
	
	/**
	 * isInited and isLogined compare ordinals, so the constants must stay in this order; e.g.
	 * StateLogined (ordinal 4) also counts as inited because 4 >= 2.
	 */
	public static enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}
}

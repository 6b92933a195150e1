/*
 * BaseSDK subclass that connects the GRSDK lifecycle to BDGameSDK. init hooks the host activity's
 * pause, resume and configuration changes, fetches announcements on the main thread and marks the
 * state inited. login calls BDGameSDK.login and, on success, packs the account, device and channel
 * data into JSON for GRSDK.onLoginResult. It then registers account-switch and session-expiry
 * listeners and shows the float view. Payment turns GRPayParams into a PayOrderInfo and submits it
 * through BDGameSDK.pay.
 */
package com.gr.sdk.control;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.gaore.game.sdk.GRActivityCallbackAdapter;
import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRSDK;
import com.gaore.game.sdk.GRSDKParams;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.game.sdk.utils.GRHttpUtils;
import com.gaore.mobile.base.CommonFunctionUtils;
import com.gaore.statistics.util.Util;
import com.gr.sdk.BaseSDK;

import org.json.JSONObject;

public class BaiduSDK extends BaseSDK {

	
	/**
	 * Created lazily by getInstance; SDKUser and SDKPay both reach this one object, so state and
	 * the channel values read by getParams are shared between them.
	 */
	private static BaiduSDK mInstance = null;
	private int mChannelId;
	private String mChannelKey;
	private int mScreen_orientation;
	/**
	 * Set on every successful login and cleared on logout or when an account switch fails. It is
	 * sent as the CP user id with each order.
	 */
	protected static volatile String uid = null;
	

	private BaiduSDK(){}
	public static BaiduSDK getInstance(){
		if( mInstance == null ) {
			mInstance = new BaiduSDK();
		}
		return mInstance;
	}
	
	
	@Override
	protected void getParams(GRSDKParams params) {
		Log.i("gaore", "s get params");
		// Read from the GRSDK params; the channel id and key later go into the login JSON as
		// platflag and channelKey.
		mScreen_orientation = params.getInt("SCREEN_ORIENTATION");
		mChannelId = params.getInt("GAORE_CHANNELID");
		mChannelKey = params.getString("GAORE_CHANNEL_KEY");
		Log.i("gaore", "mScreen_orientation : " + mScreen_orientation);
	}
	@Override
	protected void init() {
		Log.i("gaore", "s init sdk");
        GRSDK.getInstance().setActivityCallback(new GRActivityCallbackAdapter() {

            @Override
            public void onPause() {
                BDGameSDK.onPause(GRSDK.getInstance().getContext());
            }

            @Override
            public void onBackPressed() {
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // The current window attributes are written back, falling back to full-screen
                // MATCH_PARENT params when none are returned.
                WindowManager.LayoutParams param = GRSDK.getInstance().getContext().getWindow().getAttributes();
                if (param == null) {
                    param = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                }
                GRSDK.getInstance().getContext().getWindow().setAttributes(param);
            }

            @Override
            public void onResume() {
                BDGameSDK.onResume(GRSDK.getInstance().getContext());
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
            }

            @Override
            public void onNewIntent(Intent newIntent) {
            }

            @Override
            public void onRestart() {
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        });
		// The announcement lookup is posted to the main thread, while the state change and init
		// result below are issued at once without waiting for it.
		GRSDK.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				BDGameSDK.getAnnouncementInfo(GRSDK.getInstance().getContext());
			}
		});
		// Once state is StateInited, a later loginSDK goes straight to login; BDGameSDK.init
		// itself runs in GRSplashActivity.
		state = SDKState.StateInited;
		GRSDK.getInstance().onResult(1,"init success");
		
	}
	@Override
	protected void getTokenSuccess() {
		// Closes the dialog opened after a successful login or account switch once GRSDK's token
		// callback fires.
		hideProgressDialog(GRSDK.getInstance().getContext());

	}
	@Override
	protected void login() {
		Log.i("gaore", "s login sdk");
		baiduLogin();
	}
	
	@Override
	protected void pay(GRPayParams params) {
		Log.i("gaore", "s pay");
		PayOrderInfo payOrderInfo = buildOrderInfo(params);
		if(payOrderInfo != null){
			BDGameSDK.pay(GRSDK.getInstance().getContext(), payOrderInfo, null, new IResponse<PayOrderInfo>(){

				@Override
				public void onResponse(int resultCode, String resultDesc,
									   PayOrderInfo extraData) {
					String resultStr;
					// The outcome is only written to the log; nothing is sent back through GRSDK
					// from this callback.
					switch(resultCode){
						case 0://支付成功状态
							resultStr = "支付成功:" + resultDesc;
							break;
						case -31://支付失败状态
							resultStr = "支付失败：" + resultDesc;
							break;
						case -30://取消支付状态
							resultStr = "取消支付";
							break;
						default:
							resultStr = "订单已经提交，支付结果未知";
							break;
					}
					Log.i("gaore", resultStr);
				}

			});
		}
	}

	/**
	 * Builds the JSON passed to GRSDK.onLoginResult; a failing put is printed, and the keys
	 * already added are still returned.
	 */
	private String encodeLoginResult(String userId, String sessionId,String deviceId,String agentId,String siteId ,String gaoreFlag,String channelKey) {
		JSONObject ext = new JSONObject();
		try {
			ext.put("openid2", userId);
			ext.put("sessionid", sessionId);
			ext.put("uuid", deviceId);
			ext.put("agent_id", agentId);
			ext.put("site_id", siteId);
			ext.put("platflag", gaoreFlag);
			ext.put("channelKey", channelKey);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return ext.toString();
	}
	@Override
	protected void logout() {
		Log.i("gaore", "s logout sdk");
		//退出帐号成功的回调处理
		BDGameSDK.closeFloatView(GRSDK.getInstance().getContext()); // SDK提供的关闭悬浮窗事件
		BDGameSDK.logout();				// SDK提供的退出帐号事件
		// With uid cleared and state back at StateInited, isLogined is false while isInited stays
		// true, so the next loginSDK calls login without reinitialising.
		uid = null;
		state = SDKState.StateInited;
		GRSDK.getInstance().onLogout();
	}
	@Override
	protected void exit() {
        BDGameSDK.gameExit(GRSDK.getInstance().getContext(), new OnGameExitListener() {
            @Override
            public void onGameExit() {
                // The activity is finished and the process ended only after BDGameSDK's exit flow
                // calls back.
                GRSDK.getInstance().getContext().finish();
                System.exit(0);
            }
        });
	}
	@Override
	protected void submitExtraData(GRUserExtraData extraData) {

	}

	/**
	 * 设置切换账号回调监听
	 */
	private void setSuspendWindowChangeAccountListener() {
		BDGameSDK.setSuspendWindowChangeAccountListener(GRSDK.getInstance().getContext(), new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				switch (resultCode) {
					case -20:
						// 切换账号取消时的操作，当前账号保持不变
						Log.e("gaore", "LOGIN_CANCEL 切换账号");
						GRSDK.getInstance().onResult(5,"login failed");
						break;
					case -21:
						// 切换账号失败时的操作，已登录的账号会被登出
						Log.e("gaore", "LOGIN_FAIL 切换账号 ");
						// The uid check skips the logout steps when no account is active, so GRSDK
						// gets onLogout only if one was; the failure result is reported either
						// way.
						if(uid!=null) {
							uid = null;
							state = SDKState.StateInited;
							BDGameSDK.closeFloatView(GRSDK.getInstance().getContext()); // SDK提供的关闭悬浮窗事件
							BDGameSDK.logout();				// SDK提供的退出帐号事件
							GRSDK.getInstance().onLogout();
						}
						GRSDK.getInstance().onResult(5,"login failed");
						break;
					case 0:
						// 切换账号成功的操作，刷新当前游戏内的用户信息
						// 可通过BDGameSDK.getLoginUid()和BDGameSDK.getLoginAccessToken()获得会话信息
						Log.e("gaore", "LOGIN_SUCCESS 切换账号 ");
						
						// The old account is logged out in GRSDK first, then the new one is
						// reported the same way as in baiduLogin, with the same JSON fields and
						// progress dialog.
						GRSDK.getInstance().onLogout();
						uid = BDGameSDK.getLoginUid();
						state = SDKState.StateLogined;
						String result = encodeLoginResult(uid, BDGameSDK.getLoginAccessToken(),Util.getDeviceParams(GRSDK.getInstance().getContext()),
						CommonFunctionUtils.getAgentId(GRSDK.getInstance().getContext()),CommonFunctionUtils.getSiteId(GRSDK.getInstance().getContext()),mChannelId+"",mChannelKey+"");
						showProgressDialog(GRSDK.getInstance().getContext(), "正在连接游戏，请稍后...");
						GRSDK.getInstance().onLoginResult(result,GRSDK.getInstance().getContext());
				
						break;
					default:
						// 切换账号失败时的操作
						GRSDK.getInstance().onResult(5,"login failed");
						break;
				}
			}

		});
	}
	/**
	 * 设置会话失效监听，会话失效时重新登录
	 */
	private void setSessionInvalidListener() {
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// 会话信息（AccessToken）已经失效，重新登录
				if (resultCode == 0) {
					// Only result 0 starts a new login; this reuses baiduLogin, so both listeners
					// are registered again after it succeeds.
					baiduLogin();
				}
			}
		});
	}


	
	//百度登录
	private void baiduLogin(){
		BDGameSDK.login(GRSDK.getInstance().getContext(), new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
								   Void extraData) {
				Log.d("login", "this resultCode is " + resultCode);
				switch (resultCode) {
					case 0:
						// uid is stored before the JSON is built, so both the login result and
						// later orders use the new account.
						uid = BDGameSDK.getLoginUid();

						String result = encodeLoginResult(uid, BDGameSDK.getLoginAccessToken(),Util.getDeviceParams(GRSDK.getInstance().getContext()),
								CommonFunctionUtils.getAgentId(GRSDK.getInstance().getContext()),CommonFunctionUtils.getSiteId(GRSDK.getInstance().getContext()),mChannelId+"",mChannelKey+"");
						showProgressDialog(GRSDK.getInstance().getContext(),"正在连接游戏，请稍后...");
						GRSDK.getInstance().onLoginResult(result,GRSDK.getInstance().getContext());
						state = SDKState.StateLogined;
						// Both listeners are registered after each successful login, not at init.
						BaiduSDK.this.setSuspendWindowChangeAccountListener();  //设置切换账号监听
						BaiduSDK.this.setSessionInvalidListener(); //设置帐号Session失效监听
						BDGameSDK.showFloatView(GRSDK.getInstance().getContext());
						break;
					case -20:
						GRSDK.getInstance().onResult(5,"login failed");
						break;
					default:
						GRSDK.getInstance().onResult(5,"login failed");
						break;
				}
			}
		});
	}

	private PayOrderInfo buildOrderInfo(GRPayParams params) {
		String cpOrderId = params.getOrderID();
		String goodsName = params.getProductName();
		// E.g. an integer price of 6 gives "600"; the string goes through Long.parseLong, so it
		// must hold digits only, and 600 is sent as the total in cents with ratio 1.
		String totalAmount = params.getPrice() * 100 + "";
		int ratio = 1;
		// extInfo carries the GAORE_GAME_ID manifest value as text.
		String extInfo = GRHttpUtils.getIntFromMateData(GRSDK.getInstance().getContext(),"GAORE_GAME_ID")+"";
		if(TextUtils.isEmpty(totalAmount)){
			totalAmount = "0";
		}
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(cpOrderId);
		payOrderInfo.setProductName(goodsName);
		payOrderInfo.setTotalPriceCent(Long.parseLong(totalAmount));
		payOrderInfo.setRatio(ratio);
		payOrderInfo.setExtInfo(extInfo);
		// uid is the account from the most recent login or switch, and is null when none has
		// succeeded.
		payOrderInfo.setCpUid(uid);
		return payOrderInfo;
	}

}

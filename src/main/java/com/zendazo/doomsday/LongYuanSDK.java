/*
 * Bridges the Longyuan platform SDK to a Unity game. Initialize stores the activity and registers
 * init, login, pay and exit callbacks, and these report back by messaging the Unity object
 * "PlatformFacade". Initialize must run first, because Login, SetUserToken and the exit callback
 * use the stored activity. The init outcome is kept in initStatus and errorMessage, and Unity is
 * messaged directly only if unityInitCompleted is already true. Login and SetUserToken switch to
 * the UI thread, while Pay, ShowUserCenter and SetUserInfo call the SDK on the caller's thread.
 */
package com.zendazo.doomsday;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.longyuan.sdk.IlongSDK;
import com.longyuan.sdk.i.ILongExitCallback;
import com.longyuan.sdk.i.ILongInitCallback;
import com.longyuan.sdk.i.ILongPayCallback;
import com.longyuan.sdk.i.IToken2UserInfo;
import com.longyuan.sdk.i.IlongLoginCallBack;
import com.longyuan.sdk.modle.UserInfo;
import com.zendazo.android.AndroidUtil;
import com.unity3d.player.UnityPlayer;

public class LongYuanSDK {
	/**
	 * Set only by Initialize and null until then.
	 */
	private static Activity _activity;

	public static final int UN_INITIALIZE = 0;
	public static final int INIT_COMPLETE = 1;
	public static final int INIT_FAILED = 2;

	/**
	 * Never set to true in this class; while it is false, the init callbacks only record their
	 * outcome and do not message Unity.
	 */
	public static boolean unityInitCompleted = false;
	/**
	 * Holds one of the three constants above and is changed only by the init callbacks.
	 */
	public static int initStatus = LongYuanSDK.UN_INITIALIZE; //是否初始化完成
	/**
	 * Last failure text from init, login or token setting; each later failure overwrites it.
	 */
	public static String errorMessage;

	public static void Initialize(Activity activity) {
		LongYuanSDK._activity = activity;

		IlongSDK
			.getInstance()
			.setBackEable(true)
			.setShowLoginView(false)
			.init(activity, new ILongInitCallback() {
				@Override
				public void onSuccess() {
					LongYuanSDK.initStatus = LongYuanSDK.INIT_COMPLETE;
					// If Unity is not ready yet, only initStatus carries the result.
					if (unityInitCompleted) {
						UnityPlayer.UnitySendMessage("PlatformFacade", "OnInitComplete", "");
					}
				}

				@Override
				public void onFailed() {
					LongYuanSDK.initStatus = LongYuanSDK.INIT_FAILED;
					LongYuanSDK.errorMessage = "初始化平台配置失败";
					if (unityInitCompleted) {
						UnityPlayer.UnitySendMessage("PlatformFacade", "OnInitFailed", LongYuanSDK.errorMessage);
					}
					AndroidUtil.ReportError("Longyuan SDK Init Failed");

					Toast.makeText(LongYuanSDK._activity, LongYuanSDK.errorMessage, Toast.LENGTH_LONG).show();
				}
			}, new IlongLoginCallBack() {
				@Override
				public void onSwitchAccount(String msg) {
					// 切换账号的回调
					UnityPlayer.UnitySendMessage("PlatformFacade", "OnSwitchAccount", msg);
				}

				@Override
				public void onSuccess(String s) {
					// 登录后的回调
					UnityPlayer.UnitySendMessage("PlatformFacade", "OnLoginSuccess", s);
				}

				@Override
				public void onLogout() {
					// 退出登录的回调
					UnityPlayer.UnitySendMessage("PlatformFacade", "OnLogout", "");
				}

				@Override
				public void onFailed(String s) {
					// 注册/登录失败的回调
					LongYuanSDK.errorMessage = s;
					UnityPlayer.UnitySendMessage("PlatformFacade", "OnLoginFailed", s);
				}

				@Override
				public void onCancel() {
					// 取消注册的回调
					AndroidUtil.ReportError("Longyuan SDK Login Cancel");
				}
			}, new ILongPayCallback() {
				@Override
				public void onSuccess() {
					// 支付成功的回调
					UnityPlayer.UnitySendMessage("PlatformFacade", "OnPaySuccess", "");
				}

				@Override
				public void onFailed() {
					// 支付失败的回调
					UnityPlayer.UnitySendMessage("PlatformFacade", "OnPayFailed", "支付失败");
				}

				@Override
				public void onCancel() {
					// 支付取消的回调
					UnityPlayer.UnitySendMessage("PlatformFacade", "OnPayCancel", "支付取消");
				}
			}, new ILongExitCallback() {
				@Override
				public void onExit() {
					// 退出SDK后关闭游戏
					LongYuanSDK._activity.finish();
				}
			});
	}

	public static void Login() {
		LongYuanSDK._activity.runOnUiThread(new Runnable() {
			public void run() {
				IlongSDK.getInstance().login();
			}
		});
	}

	public static void Pay(
		String amount,
		String app_order_id,
		String app_uid,
		String notify_uri,
		String product_name,
		String product_id,
		String app_username
	) {
		// All seven values, amount included, go into the bundle as strings under fixed keys.
		Bundle bundle = new Bundle();
		bundle.putString("amount", amount);
		bundle.putString("app_order_id", app_order_id);
		bundle.putString("app_uid", app_uid);
		bundle.putString("notify_uri", notify_uri);
		bundle.putString("product_name", product_name);
		bundle.putString("product_id", product_id);
		bundle.putString("app_username", app_username);
		IlongSDK.getInstance().pay(bundle);
	}

	//用户中心
	public static void ShowUserCenter() {
		IlongSDK.getInstance().showUserCenter();
	}

	public static void SetUserToken(final String token) {
		LongYuanSDK._activity.runOnUiThread(new Runnable() {
			public void run() {
				IlongSDK.getInstance().setUserToken(LongYuanSDK._activity, token, new IToken2UserInfo() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						// On success the float view is shown before Unity receives the user id.
						IlongSDK.getInstance().showFloatView();
						UnityPlayer.UnitySendMessage("PlatformFacade", "OnSetTokenSuccess", userInfo.getId());
					}

					@Override
					public void onFailed() {
						// A fixed message replaces any reason, since onFailed here receives none.
						LongYuanSDK.errorMessage = "登录失败";
						Toast.makeText(LongYuanSDK._activity, LongYuanSDK.errorMessage, Toast.LENGTH_LONG).show();
						UnityPlayer.UnitySendMessage("PlatformFacade", "OnSetTokenFailed", LongYuanSDK.errorMessage);
					}
				});
			}
		});
	}

	public static void SetUserInfo(String userInfo) {
		IlongSDK.getInstance().setUserInfo(userInfo);
	}
}

// Stand-in for the sign-in and billing SDK: no server, no screens. Init succeeds when the app's
// manifest gives the meta-data LONGYUAN_APPID; login issues tokens that setUserToken resolves to
// user ids; what it would show or keep is logged (tag IlongSDK); every payment answers unpaid.
// Only the members that LongYuanSDK calls.
package com.longyuan.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.longyuan.sdk.i.ILongExitCallback;
import com.longyuan.sdk.i.ILongInitCallback;
import com.longyuan.sdk.i.ILongPayCallback;
import com.longyuan.sdk.i.IToken2UserInfo;
import com.longyuan.sdk.i.IlongLoginCallBack;
import com.longyuan.sdk.modle.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

public class IlongSDK {
	private static final String TAG = "IlongSDK";
	private static final IlongSDK instance = new IlongSDK();

	private boolean backEnable;
	private boolean showLoginView;
	private boolean initialized;
	private IlongLoginCallBack loginCallBack;
	private ILongPayCallback payCallback;
	private ILongExitCallback exitCallback;
	/**
	 * Tokens issued by login(), each with the id of the user it stands for.
	 */
	private final Map<String, String> userIds = new HashMap<>();

	public static IlongSDK getInstance() {
		return instance;
	}

	public IlongSDK setBackEable(boolean enable) {
		backEnable = enable;
		return this;
	}

	public IlongSDK setShowLoginView(boolean show) {
		showLoginView = show;
		return this;
	}

	public void init(Activity activity, ILongInitCallback initCallback, IlongLoginCallBack loginCallBack,
			ILongPayCallback payCallback, ILongExitCallback exitCallback) {
		this.loginCallBack = loginCallBack;
		this.payCallback = payCallback;
		this.exitCallback = exitCallback;
		String appId = appId(activity);
		initialized = appId != null;
		Log.i(TAG, "init: app id " + appId + ", back key " + backEnable + ", login view " + showLoginView);
		if (initialized) {
			initCallback.onSuccess();
		} else {
			initCallback.onFailed();
		}
	}

	private static String appId(Activity activity) {
		try {
			Bundle metaData = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object appId = metaData == null ? null : metaData.get("LONGYUAN_APPID");
			return appId == null ? null : appId.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public void login() {
		if (!initialized) {
			loginCallBack.onFailed("SDK not initialised");
			return;
		}
		String token = UUID.randomUUID().toString();
		userIds.put(token, String.valueOf(userIds.size() + 1));
		loginCallBack.onSuccess(token);
	}

	public void setUserToken(Activity activity, String token, IToken2UserInfo callback) {
		String userId = userIds.get(token);
		if (userId == null) {
			callback.onFailed();
		} else {
			callback.onSuccess(new UserInfo(userId));
		}
	}

	public void showFloatView() {
		Log.i(TAG, "showFloatView");
	}

	public void showUserCenter() {
		Log.i(TAG, "showUserCenter");
	}

	public void setUserInfo(String userInfo) {
		Log.i(TAG, "setUserInfo: " + userInfo);
	}

	public void pay(Bundle bundle) {
		StringBuilder values = new StringBuilder("pay:");
		for (String key : new TreeSet<>(bundle.keySet())) {
			values.append(' ').append(key).append('=').append(bundle.getString(key));
		}
		Log.i(TAG, values.toString());
		payCallback.onFailed();
	}
}

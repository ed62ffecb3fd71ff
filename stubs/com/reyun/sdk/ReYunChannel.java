// Stand-in for the ad-tracking SDK: it sends nothing, it logs each event with its values
// (tag ReYunChannel). Only the members that this project calls.
package com.reyun.sdk;

import android.content.Context;
import android.util.Log;

import com.reyun.utils.ReYunConst;

import java.util.Arrays;

public class ReYunChannel {
	private static final String TAG = "ReYunChannel";
	/**
	 * The app key given at init; null before init and after exitSdk, when events are dropped.
	 */
	private static String appKey;

	public static void initWithKeyAndChanelId(Context context, String key) {
		appKey = key;
		record("init", key);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		record("login", accountId);
	}

	public static void setRegisterWithAccountID(String accountId) {
		record("register", accountId);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
		record("payment", transactionId, paymentType, currencyType, currencyAmount);
	}

	public static void setEvent(String eventName) {
		record("event", eventName);
	}

	public static void exitSdk() {
		if (record("exit")) {
			appKey = null;
		}
	}

	private static boolean record(String event, Object... values) {
		if (appKey == null) {
			Log.e(TAG, event + " dropped: the SDK is not initialised or was closed");
			return false;
		}
		if (ReYunConst.DebugMode) {
			Log.d(TAG, "debug: recording " + event + " for app key " + appKey);
		}
		Log.i(TAG, event + " " + Arrays.toString(values));
		return true;
	}
}

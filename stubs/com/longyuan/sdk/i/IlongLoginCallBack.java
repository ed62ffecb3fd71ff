// Stand-in for a callback of the sign-in and billing SDK: the methods that LongYuanSDK implements.
package com.longyuan.sdk.i;

public interface IlongLoginCallBack {
	void onSwitchAccount(String msg);
	void onSuccess(String token);
	void onLogout();
	void onFailed(String reason);
	void onCancel();
}

// Stand-in for a callback of the sign-in and billing SDK: the methods that LongYuanSDK implements.
package com.longyuan.sdk.i;

public interface ILongInitCallback {
	void onSuccess();
	void onFailed();
}

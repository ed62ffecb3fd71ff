// Stand-in for a callback of the sign-in and billing SDK: the methods that LongYuanSDK implements.
package com.longyuan.sdk.i;

import com.longyuan.sdk.modle.UserInfo;

public interface IToken2UserInfo {
	void onSuccess(UserInfo userInfo);
	void onFailed();
}

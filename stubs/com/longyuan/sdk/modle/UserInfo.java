// Stand-in for the sign-in SDK's user: only the member that LongYuanSDK calls.
package com.longyuan.sdk.modle;

public class UserInfo {
	private final String id;

	public UserInfo(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

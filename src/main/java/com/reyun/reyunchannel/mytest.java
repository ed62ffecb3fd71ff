package com.reyun.reyunchannel;

import android.util.Log;

/**
 * Called by the back key of the test screen before the SDK is closed.
 */
public class mytest {
	public static void test() {
		Log.i("mytest", "test before exitSdk");
	}
}

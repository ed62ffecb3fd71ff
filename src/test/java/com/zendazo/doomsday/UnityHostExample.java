package com.zendazo.doomsday;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays Unity's part against LongYuanSDK; UnityPlayer logs what Unity receives. Not a test: run it
 * with mvn -B test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void playUnity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LongYuanSDK.unityInitCompleted = true;
		LongYuanSDK.Initialize(activity);
		LongYuanSDK.Login();
		LongYuanSDK.SetUserToken(LongYuanSDKTest.received("OnLoginSuccess"));
		LongYuanSDK.SetUserInfo("{\"role\":\"hero\",\"level\":1}");
		LongYuanSDK.ShowUserCenter();
		LongYuanSDK.Pay("6", "order-1", "uid-1", "http://localhost/notify", "gems", "p1", "player");
	}
}

/*
 * Robolectric tests of LongYuanSDK as Unity drives it, with the IlongSDK stub behind it: each test
 * calls its static methods and checks the messages the UnityPlayer stub logged for the
 * PlatformFacade object, plus toasts and the stub's own log. Because LongYuanSDK keeps
 * unityInitCompleted and initStatus in static fields, setUp resets both before every test; the
 * stub's singleton keeps earlier tokens, but each login issues a fresh UUID.
 */
package com.zendazo.doomsday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LongYuanSDKTest {
	private Activity activity;

	/**
	 * The last message that Unity received for this method of PlatformFacade, or null.
	 */
	static String received(String method) {
		String prefix = "PlatformFacade." + method + ": ";
		String message = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
			if (item.msg.startsWith(prefix)) {
				// Later matches overwrite earlier ones, so the newest message wins; an empty
				// message, as OnInitComplete sends, yields "" rather than null.
				message = item.msg.substring(prefix.length());
			}
		}
		return message;
	}

	private static String lastSdkLog() {
		List<ShadowLog.LogItem> sdkLog = ShadowLog.getLogsForTag("IlongSDK");
		return sdkLog.get(sdkLog.size() - 1).msg;
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		LongYuanSDK.unityInitCompleted = false;
		LongYuanSDK.initStatus = LongYuanSDK.UN_INITIALIZE;
	}

	@Test
	public void initSuccessTellsUnityOnlyOnceItIsReady() {
		LongYuanSDK.Initialize(activity);
		assertEquals(LongYuanSDK.INIT_COMPLETE, LongYuanSDK.initStatus);
		// With unityInitCompleted false, init completes but Unity is not told; the second
		// Initialize, after the flag is set, sends OnInitComplete.
		assertNull(received("OnInitComplete"));

		LongYuanSDK.unityInitCompleted = true;
		LongYuanSDK.Initialize(activity);
		assertEquals("", received("OnInitComplete"));
	}

	@Test
	public void initFailsWithoutAppIdAndLoginThenFails() {
		// Without this meta-data the stub's app id is null, so its init calls onFailed.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.remove("LONGYUAN_APPID");
		LongYuanSDK.unityInitCompleted = true;
		LongYuanSDK.Initialize(activity);
		assertEquals(LongYuanSDK.INIT_FAILED, LongYuanSDK.initStatus);
		assertEquals("初始化平台配置失败", LongYuanSDK.errorMessage);
		assertEquals("初始化平台配置失败", received("OnInitFailed"));
		assertEquals("初始化平台配置失败", ShadowToast.getTextOfLatestToast());
		assertEquals("Longyuan SDK Init Failed", ShadowLog.getLogsForTag("AndroidUtil").get(0).msg);

		LongYuanSDK.Login();
		// Login after a failed init must report the stored error to Unity, never a token.
		assertEquals(LongYuanSDK.errorMessage, received("OnLoginFailed"));
		assertNull(received("OnLoginSuccess"));
	}

	@Test
	public void loginTokenResolvesToUserAndOtherTokensFail() {
		LongYuanSDK.Initialize(activity);
		LongYuanSDK.Login();
		String token = received("OnLoginSuccess");
		LongYuanSDK.SetUserToken(token);
		String userId = received("OnSetTokenSuccess");
		// The stub maps each token to a number counted from its map size, such as "1", so the id
		// never equals the UUID token.
		assertNotEquals(token, userId);
		assertEquals("showFloatView", lastSdkLog());

		LongYuanSDK.SetUserToken("");
		assertEquals("登录失败", received("OnSetTokenFailed"));
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payHandsOnEveryValueAndAnswersUnpaid() {
		LongYuanSDK.Initialize(activity);
		LongYuanSDK.Pay("6", "order-1", "uid-1", "http://localhost/notify", "gems", "p1", "player");
		// The stub prints the bundle's keys sorted, so the seven arguments appear in that order
		// here; it then always answers unpaid.
		assertEquals("pay: amount=6 app_order_id=order-1 app_uid=uid-1 app_username=player"
				+ " notify_uri=http://localhost/notify product_id=p1 product_name=gems", lastSdkLog());
		assertEquals("支付失败", received("OnPayFailed"));
	}

	@Test
	public void userCenterAndUserInfoReachSdk() {
		LongYuanSDK.Initialize(activity);
		LongYuanSDK.ShowUserCenter();
		assertEquals("showUserCenter", lastSdkLog());
		LongYuanSDK.SetUserInfo("{\"level\":3}");
		assertEquals("setUserInfo: {\"level\":3}", lastSdkLog());
	}
}

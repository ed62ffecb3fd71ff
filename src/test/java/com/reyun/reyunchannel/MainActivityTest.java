/*
 * Robolectric tests that open MainActivity from the package's launch intent and read what the
 * ReYunChannel stub logs under its tag after startup, button clicks and the back key. The stub
 * writes each call as "event [values]" at info level, or an error-level "dropped" line once
 * exitSdk has cleared its app key, so every check reads the newest entry for that tag.
 */
package com.reyun.reyunchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.helpshift.R;
import com.reyun.utils.ReYunConst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void openFromLauncher() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Guards that the launcher entry resolves to MainActivity, so the tests open the screen a
		// user would start on.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private ShadowLog.LogItem lastSdkLog() {
		List<ShadowLog.LogItem> sdkLog = ShadowLog.getLogsForTag("ReYunChannel");
		// With DebugMode on, the stub logs a debug line before the info line, so the last entry is
		// still the call itself; this throws if nothing was logged under the tag.
		return sdkLog.get(sdkLog.size() - 1);
	}

	private String lastSdkCall() {
		return lastSdkLog().msg;
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void opensWithFiveButtonsAndInitialisesSdk() {
		// The parent of the login button is taken as the screen's layout, which must hold exactly
		// five buttons.
		ViewGroup root = (ViewGroup) activity.findViewById(R.style.Widget_Design_TabLayout).getParent();
		assertEquals(5, root.getChildCount());
		assertTrue(ReYunConst.DebugMode);
		assertEquals("init [test]", lastSdkCall());
	}

	@Test
	public void buttonsMakeTheirSdkCalls() {
		click(R.style.Widget_Design_TabLayout);
		assertEquals("login [======Business====]", lastSdkCall());
		click(R.style.Animation_Design_BottomSheetDialog);
		assertEquals("register [=====registere=====]", lastSdkCall());
		click(R.style.Base_Widget_Design_TabLayout);
		// Arrays.toString prints the float amount 1200 as 1200.0.
		assertEquals("payment [liushuihao, FREE, CNY, 1200.0]", lastSdkCall());
		click(R.style.TextAppearance_Design_CollapsingToolbar_Expanded);
		assertEquals("event [=====setEvent====]", lastSdkCall());
	}

	@Test
	public void closeButtonClosesSdkAndLaterCallsAreDropped() {
		click(R.style.TextAppearance_Design_Counter);
		assertEquals("exit []", lastSdkCall());
		click(R.style.Widget_Design_TabLayout);
		// After exit the stub's app key is null, so login is not recorded but logged at error
		// level.
		ShadowLog.LogItem dropped = lastSdkLog();
		assertEquals(android.util.Log.ERROR, dropped.type);
		assertTrue(dropped.msg.startsWith("login dropped"));
	}

	@Test
	public void backKeyShowsToastFinishesAndClosesSdk() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("退出", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		// Exactly one mytest entry shows that mytest.test ran once on the back key.
		assertEquals(1, ShadowLog.getLogsForTag("mytest").size());
		assertEquals("exit []", lastSdkCall());
	}
}

// Stand-in for the Unity engine, the host that calls LongYuanSDK: it logs each message that Unity
// would receive (tag UnityPlayer) as "<gameObject>.<method>: <message>".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
	}
}

package com.zendazo.android;

import android.util.Log;

public class AndroidUtil {
	/**
	 * Reports an error to the log.
	 */
	public static void ReportError(String message) {
		Log.e("AndroidUtil", message);
	}
}

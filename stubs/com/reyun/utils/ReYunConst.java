// Stand-in for the ad-tracking SDK's settings: only the member that this project uses.
package com.reyun.utils;

public class ReYunConst {
	/**
	 * While on, ReYunChannel also logs at debug level what it does.
	 */
	public static boolean DebugMode = false;
}

package com.reyun.reyunchannel;

import android.app.Activity;

/**
 * Base of the test screens.
 */
public class BaseActivity extends Activity {
}

package com.solnotor.gslicai;

import android.app.Activity;

/**
 * Base of the older app's plain screens (splash, settings, web page).
 */
public class BaseActivity extends Activity {
}

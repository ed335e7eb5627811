/*
 * An empty Activity subclass that adds no behavior of its own.
 */
package com.fenmero.rice.android.socialplatform;

import android.app.Activity;

public class WeiboResponseHandler extends Activity{}

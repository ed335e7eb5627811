/*
 * The path is computed once at class load, and its trailing separator lets callers append a bare
 * file name, as CarouselPagerAdapter does.
 */
package com.solnotor.gslicai.util;

import com.fenmero.rice.android.RiceApp;

import java.io.File;

/** Where the older app keeps downloaded pictures. */
public class AppConfig {
	public static final String cacheDirPath = new File(RiceApp.getAppContext().getCacheDir(), "gslicai").getPath() + File.separator;
}

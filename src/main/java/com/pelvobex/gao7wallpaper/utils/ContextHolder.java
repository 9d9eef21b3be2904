/*
 * Holds one application Context set by initAppContext; getAppContext returns null until then.
 */
package com.pelvobex.gao7wallpaper.utils;

import android.content.Context;

public class ContextHolder {

	private static Context context;

	public static void initAppContext(Context applicationContext) {
		context = applicationContext;
	}

	public static Context getAppContext() {
		return context;
	}
}

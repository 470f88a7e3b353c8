package com.altarex.commons;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest; keeps the application context for code that has no
 * context of its own.
 */
public class GlobalApp extends Application {

	/**
	 * Null until onCreate has run, so code running before the application is created gets null
	 * here.
	 */
	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

	public static Context getAppContext() {
		return appContext;
	}
}

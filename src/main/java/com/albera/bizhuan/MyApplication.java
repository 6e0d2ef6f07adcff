/*
 * Application subclass that, when the process starts, gets the shared CrashHandler and initialises
 * it with the application context; any exception is logged rather than allowed to stop startup.
 */
package com.albera.bizhuan;

import android.app.Application;

import com.melnodex.util.CrashHandler;
import com.melnodex.util.DebugLog;

public class MyApplication extends Application {

	private CrashHandler crashHandler;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			crashHandler = CrashHandler.getInstance();
			crashHandler.init(getApplicationContext());
		} catch (Exception e) {
			DebugLog.error(e.toString());
		}
	}
}

/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it gathers
 * the app version and Build fields into extraInfo and appends them with the stack traces to
 * crash.log on external storage. It then waits three seconds and kills the process. init must run
 * first, because it supplies the Context used for package info and the storage path, and it saves
 * the handler that was in place before.
 */
package com.melnodex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.io.FileUtils;

/**
 * 崩溃处理器
 */
public final class CrashHandler implements UncaughtExceptionHandler {

	/** 单例 */
	private static CrashHandler instance = new CrashHandler();
	/** Context */
	Context context;
	/** 系统默认的UncaughtException处理类 */
	private UncaughtExceptionHandler previousHandler;
	/**
	 * Shared across crashes and never cleared; a later collection overwrites earlier values key by
	 * key.
	 */
	private Map<String, String> extraInfo = new HashMap<String, String>();

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * The handler present before this call is kept, so a null throwable can still be passed on to
	 * it.
	 */
	public final void init(Context context) {
		this.context = context;
		this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable e) {
		boolean isHandle = false;
		if (e != null) {
			isHandle = true;
			// Started first and not joined; it runs while this thread collects, writes and sleeps.
			new CrashReportThread(this).start();

			Context context = this.context;
			try {
				PackageManager pm = context.getPackageManager();
				PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
						PackageManager.GET_ACTIVITIES);
				if (pi != null) {
					String versionName = pi.versionName == null ? "null"
							: pi.versionName;
					String versionCode = pi.versionCode + "";
					extraInfo.put("versionName", versionName);
					extraInfo.put("versionCode", versionCode);
				}
			} catch (NameNotFoundException ex) {
				DebugLog.error("an error occured when collect package info", ex);
			}
			// Reads each declared field of Build with get(null); a field that is not static or
			// holds null throws, and it is then logged and skipped.
			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				try {
					field.setAccessible(true);
					extraInfo.put(field.getName(), field.get(null).toString());
					DebugLog.error(field.getName() + " : " + field.get(null));
				} catch (Exception ex) {
					DebugLog.error("an error occured when collect crash info",
							ex);
				}
			}
			writeCrashLog(e);
		}

		// A non-null throwable always lands in the else branch, so the previous handler is called
		// only for a null throwable; with no previous handler, even a null throwable falls through
		// to the kill.
		if (!isHandle && previousHandler != null) {
			previousHandler.uncaughtException(thread, e);
		} else {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException ex) {
				DebugLog.error("error : ", ex);
			}
			Process.killProcess(Process.myPid());
			System.exit(1);
		}
	}

	private String writeCrashLog(Throwable ex) {
		String fileName = null;
		// Each extraInfo entry becomes a key=value line, in HashMap order, ahead of the traces.
		StringBuffer log = new StringBuffer();
		for (Entry<String, String> entry : extraInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			log.append(key + "=" + value + "\n");
		}

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);

		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		pw.close();
		log.append(sw.toString());
		try {
			// The path is joined to the name with no separator, so the storage directory string
			// must end in one. Nothing is written when external storage is not mounted, yet the
			// name is still returned; null comes back only when writing throws.
			fileName = "crash.log";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// 如果外接SD卡存在
				String path = AppUtils.getStorageDir(context,StoragePaths.file);
				File dir = new File(path + fileName);
				if (!dir.exists()) {
					dir.createNewFile();
					FileUtils.writeStringToFile(dir, log.toString());
				} else {
					FileUtils.writeStringToFile(dir, log.toString(), true);
				}
			}
		} catch (Exception e) {
			DebugLog.error("an error occured while writing file...", e);
			fileName = null;
		}
		return fileName;
	}

}

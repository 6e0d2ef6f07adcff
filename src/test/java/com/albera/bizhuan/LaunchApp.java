/*
 * Launches the app the way a home screen would and walks through up to five screens, printing each
 * one's visible texts. Each pass prints the current activity and lets 1100 ms of main-looper time
 * pass. It then builds whatever activity that screen started from the started intent. The walk
 * stops early when a screen starts nothing.
 */
package com.albera.bizhuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a launcher does, from its MAIN/LAUNCHER intent, and prints each screen it
 * reaches with the texts it shows. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		stubserver.StubServers.ensureStarted();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first activity matching MAIN/LAUNCHER in this package; get(0) throws if the
		// manifest declares none.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
				.setup().get();
		for (int i = 0; i < 5 && screen != null; i++) {
			print(screen);
			// Advancing the looper clock runs main-thread messages delayed by up to 1100 ms before
			// the started activity is looked up.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
			Intent next = shadowOf(screen).getNextStartedActivity();
			screen = next == null ? null : Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}

	private static void print(Activity screen) {
		StringBuilder texts = new StringBuilder();
		collect(screen.getWindow().getDecorView(), texts);
		System.out.println("SCREEN " + screen.getClass().getSimpleName() + ":" + texts);
	}

	private static void collect(View view, StringBuilder texts) {
		// Walks the view tree depth first. Any TextView subclass counts, buttons and edit fields
		// included, but only when it has text and it and its ancestors are shown.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}

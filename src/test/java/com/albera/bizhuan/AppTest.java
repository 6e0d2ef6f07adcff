/*
 * Base class for the app's Robolectric tests. Before each test it starts the servers, nulls the
 * app's static singletons and installs an uncaught-exception handler that records the throwable.
 * After each test it waits for ApiClient's executor to go idle, runs the main looper and fails if
 * any thread crashed. The helpers drive screens synchronously by idling the main looper and poll
 * asynchronous outcomes for up to ten seconds. They also talk to the app's server over HTTP as an
 * outside client would.
 */
package com.albera.bizhuan;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.Session;
import com.albera.bizhuan.utils.ActivitiesManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/** What the app's tests share: the stand-in servers, a fresh app per test, and screen helpers. */
public abstract class AppTest {

	/**
	 * Unseeded, so generated phone numbers differ between runs.
	 */
	protected static final Random random = new Random();
	/** The handler the app installed, which ends the process; the tests record crashes instead. */
	protected static Thread.UncaughtExceptionHandler appHandler;
	/**
	 * Written by whichever thread crashes and read on the test thread in noCrash, hence volatile.
	 */
	static volatile Throwable crash;

	@Before
	public void freshApp() throws Exception {
		stubserver.StubServers.ensureStarted();
		// The app keeps singletons in statics; a new test is a new install.
		clear(Session.class, "instance");
		clear(ActivitiesManager.class, "instance");
		appHandler = Thread.getDefaultUncaughtExceptionHandler();
		crash = null;
		// A background failure is printed and stored rather than passed on, so noCrash can fail
		// the test in which it happened.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				e.printStackTrace();
				crash = e;
			}
		});
	}

	@After
	public void noCrash() throws Exception {
		// Server calls still running answer here, not in the next test's setup.
		Field calls = ApiClient.class.getDeclaredField("executor");
		calls.setAccessible(true);
		// getActiveCount counts only tasks being executed; tasks queued but not yet started are
		// not waited for.
		final ThreadPoolExecutor executor = (ThreadPoolExecutor) calls.get(null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return executor.getActiveCount() == 0;
			}
		});
		// Runs the callbacks the finished calls posted to the main thread, so a crash they cause
		// is recorded before the assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull("a thread crashed", crash);
	}

	/**
	 * Nulls a static field through reflection; null as the target works only for static fields, so
	 * naming an instance field makes set throw.
	 */
	protected static void clear(Class<?> type, String field) throws Exception {
		Field f = type.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, null);
	}

	/**
	 * Looks only at fields declared on the owner's runtime class; an inherited field is not found
	 * and getDeclaredField throws.
	 */
	protected static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	protected static Session session() {
		return Session.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Runs the main thread until the condition holds, for at most 10 s. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is ten seconds after the first call.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// The condition is checked before the deadline, so one that turns true on the last
			// pass still succeeds; otherwise the loop fails with timed out instead of spinning
			// forever.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	protected static void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(text);
			}
		});
	}

	/**
	 * getNextStartedActivity removes the intent from the queue, so it is kept in the array as soon
	 * as it appears and returned once polling stops.
	 */
	protected static Intent waitForStarted(final Activity activity) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(activity).getNextStartedActivity();
				return started[0] != null;
			}
		});
		return started[0];
	}

	protected static <T extends Activity> T start(Class<T> type) {
		// setup runs create, start, post-create, resume and visible, so the views are laid out and
		// clickable on return.
		return Robolectric.buildActivity(type).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static void click(View view) {
		// The assertion fails when the view has no click listener; idling afterwards runs whatever
		// the listener posted to the main thread.
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String newPhone() {
		// nextInt(89999999) gives 0 to 89999998, so the suffix runs from 10000000 to 99999998 and
		// is always eight digits; for 0 the number is 13910000000, eleven digits.
		return "139" + (10000000 + random.nextInt(89999999));
	}

	/** Calls the app's stand-in server directly, as another client would. */
	protected static JSONObject server(String action, String form) throws Exception {
		// POSTs the urlencoded form to the action path under the app server's base URL and parses
		// the whole response body as one JSON object.
		HttpURLConnection conn = (HttpURLConnection) new URL(stubserver.StubServers.appServer() + action).openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		// On an error status HttpURLConnection throws here, so a failing server call fails the
		// test.
		InputStream in = conn.getInputStream();
		String body = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return new JSONObject(body);
	}

	/** A user on the server, logged in on the device as LoginActivity leaves it. */
	protected static int loggedInUser(String phone, String password) throws Exception {
		// No screen is involved: the account is created over HTTP and the Session fields are set
		// directly; returns the server's Mid.
		JSONObject user = server("register", "phone=" + phone + "&=" + password + "&email=u%40example.com")
				.getJSONObject("data");
		Session s = session();
		s.setLogin(true);
		s.setUserId(user.getInt("Mid"));
		s.setLoginName(phone);
		s.setPassword(password);
		s.setPhone(phone);
		s.setCurrency(user.getString("Currency"));
		return user.getInt("Mid");
	}
}

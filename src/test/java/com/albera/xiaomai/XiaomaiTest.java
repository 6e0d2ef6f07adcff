/*
 * Runs the Xiaomai wall end to end in one test. AdXiaomaiActivity opens JFQActivity, whose WebView
 * loads AppConfig.htmlUrl, and the JsBridge registered as "jfq" is then called directly in the
 * order the page would call it. Replies to the page show up as javascript: URLs loaded into the
 * same WebView, so each step polls getLastLoadedUrl until the expected callback appears. Static
 * state in JFQManager and HashUtils is cleared first because it outlives a single test. SstStore's
 * local rows are counted to check that an award is stored once and that nothing is left after the
 * screen is destroyed.
 */
package com.albera.xiaomai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.albera.bizhuan.AppTest;
import com.albera.bizhuan.R;
import com.albera.bizhuan.activity.AdXiaomaiActivity;
import com.albera.xiaomai.database.SstStore;
import com.albera.xiaomai.download.JsBridge;
import com.albera.xiaomai.download.PackageWatcher;
import com.albera.xiaomai.manager.HashUtils;
import com.albera.xiaomai.manager.JFQManager;
import com.albera.xiaomai.util.AppConfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.Callable;

/** J16: the Xiaomai wall, its bridge, its points and its stats, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class XiaomaiTest extends AppTest {

	private static final String GAME = "com.example.fruitgame";

	private void resetSdk() throws Exception {
		// These static fields would otherwise carry a context, a receiver and the points instance
		// over from an earlier test.
		clear(JFQManager.class, "appContext");
		clear(JFQManager.class, "receiver");
		clear(HashUtils.class, "instance");
	}

	@Test
	public void wallDownloadsInstallsAndAwardsPoints() throws Exception {
		resetSdk();
		AdXiaomaiActivity screen = start(AdXiaomaiActivity.class);
		click(screen.findViewById(R.id.offers_xiaomai));
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(JFQActivity.class.getName(), open.getComponent().getClassName());
		ActivityController<JFQActivity> controller = Robolectric.buildActivity(JFQActivity.class, open).setup();
		final WebView web = controller.get().getContentWebView();
		final ShadowWebView shadow = shadowOf(web);
		assertEquals(AppConfig.htmlUrl, shadow.getLastLoadedUrl());
		// The page is fetched from the same URL to check that it offers GAME, so the bridge calls
		// below match a real offer on it.
		InputStream page = new URL(AppConfig.htmlUrl).openStream();
		String html = new String(page.readAllBytes(), "UTF-8");
		page.close();
		assertTrue(html.contains("jfq.download('" + GAME + "'"));
		// Robolectric's WebView renders nothing and so finishes no page, so onPageFinished is
		// called by hand; it must set PackageWatcher.pageLoaded.
		shadow.getWebViewClient().onPageFinished(web, AppConfig.htmlUrl);
		assertTrue(PackageWatcher.pageLoaded);

		JsBridge bridge = (JsBridge) shadow.getJavascriptInterface("jfq");
		// onProgress is the page function the bridge must report download progress to.
		bridge.download(GAME, "http://static.jfq.example/apk/" + GAME + ".apk", "", "onProgress", 1);
		// onInstalled is the page function to call once GAME is installed.
		bridge.waitInstall(GAME, "onInstalled");
		final Intent install = waitForStarted(controller.get());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith(".apk"));
		assertTrue(new File(install.getData().getPath()).length() > 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The callback argument is a JSON string quoted inside a JavaScript string, hence
				// the escaped quotes. A result of 100 marks a completed download.
				return shadow.getLastLoadedUrl().contains("onProgress(\"{\\\"package_name\\\":\\\"" + GAME + "\\\",\\\"result\\\":100}");
			}
		});

		// A PACKAGE_ADDED broadcast for GAME acts as the system's notice that the APK was
		// installed.
		controller.get().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + GAME)));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadow.getLastLoadedUrl().startsWith("javascript:onInstalled(")
						&& shadow.getLastLoadedUrl().contains("\\\"result\\\":true");
			}
		});

		HashUtils points = HashUtils.getInstance(screen);
		// A new user starts with 0 points.
		assertEquals(0, points.getPoints());
		// The same award for GAME is sent twice but must count once: one local row in SstStore and
		// 300 points, not 600.
		bridge.awardPoints(GAME, "add", 300);
		bridge.awardPoints(GAME, "add", 300);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return SstStore.getInstance().countLocal() == 1;
			}
		});
		assertEquals(300, points.getPoints());
		// A reduce with an empty package takes 100 off, so 300 - 100 = 200. The change lands only
		// after the main looper runs, hence the idle.
		bridge.awardPoints("", "reduce", 100);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(200, points.getPoints());
		// Writing 5000 straight into point_name/points_value makes getPoints return 0, so a
		// balance not written through HashUtils is not accepted.
		screen.getSharedPreferences("point_name", Context.MODE_PRIVATE).edit().putInt("points_value", 5000).commit();
		assertEquals(0, points.getPoints());

		// a download whose answer has no length fails once, and its polling ends there
		HttpServer noLength = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		noLength.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				// A response length of 0 makes the JDK HttpServer send a chunked body with no
				// Content-Length; one byte is then written.
				ex.sendResponseHeaders(200, 0);
				ex.getResponseBody().write(1);
				ex.close();
			}
		});
		noLength.start();
		bridge.download("nolength", "http://127.0.0.1:" + noLength.getAddress().getPort() + "/x.apk", "", "onFailed", 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The failure must reach onFailed with -1 as its last value.
				return shadow.getLastLoadedUrl().startsWith("javascript:onFailed(") && shadow.getLastLoadedUrl().contains(":-1}");
			}
		});
		noLength.stop(0);
		web.loadUrl("about:blank");
		Thread.sleep(1500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// After the failure no further callback may arrive. about:blank is loaded, 1.5 s pass for
		// any late poll, and the last URL must still be about:blank.
		assertEquals("about:blank", shadow.getLastLoadedUrl());

		controller.destroy();
		// Destroying JFQActivity must stop the package watcher. The local stats must then drain to
		// none, with nothing left pending.
		assertFalse(PackageWatcher.running);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return SstStore.getInstance().countLocal() == 0;
			}
		});
		assertEquals(0, SstStore.getInstance().fetchPending().getItems().length());
	}
}

/*
 * Tests the wall in com.solretix.android.offers. openWall goes from AdYinggaoActivity to
 * OffersActivity and polls until that activity's offer list has loaded. The first test follows a
 * page-finished callback through points added, the server balance, a total query and two spends,
 * with the arrays at the top as slots the async listeners write into. The second shadows Geocoder
 * and sets a last known location to check the saved location and an APK install. The rest call
 * OfferUtils, PrefsUtils and DesCipher directly.
 */
package com.solretix.android.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.albera.bizhuan.AppTest;
import com.albera.bizhuan.R;
import com.albera.bizhuan.activity.AdYinggaoActivity;
import com.solretix.android.offers.webView.OfferWebView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** J15: the 赢告 wall through its SDK and the stand-in offer server. */
@RunWith(RobolectricTestRunner.class)
public class YinggaoTest extends AppTest {

	/**
	 * Arrays let the anonymous listeners write results that waitFor then polls.
	 */
	private final int[] added = new int[2];
	/**
	 * Starts at -2, so a callback that never arrives cannot pass as a total of 0 or 50.
	 */
	private final int[] total = {-2};
	private final String[] spent = new String[1];

	/**
	 * Keeps the remaining and added scores. A failed add writes nothing, so added keeps its old
	 * values.
	 */
	private final AddScoreListener addListener = new AddScoreListener() {
		public void addScoreSucceed(int remainScore, int score, String msg) {
			added[0] = remainScore;
			added[1] = score;
		}

		public void addScoreFaild(String msg) {
		}
	};

	private OffersActivity openWall(int mid) throws Exception {
		AdYinggaoActivity screen = start(AdYinggaoActivity.class);
		// The screen must have registered itself as OfferUtils' listener and handed the SDK mid as
		// its user id.
		assertTrue(OfferUtils.listener == screen);
		assertEquals(String.valueOf(mid), AdManager.getUserID(screen));
		click(screen.findViewById(R.id.offers_yinggao));
		Intent wall = shadowOf(screen).getNextStartedActivity();
		assertEquals(OffersActivity.class.getName(), wall.getComponent().getClassName());
		final OffersActivity offers = start(OffersActivity.class, wall);
		// Offers load in the background, so the list is polled until it is non-empty.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !offers.offers.isEmpty();
			}
		});
		return offers;
	}

	@Test
	public void wallListsOffersAndActivationEarnsPoints() throws Exception {
		final int mid = loggedInUser(newPhone(), "pw");
		OffersActivity wall = openWall(mid);
		assertEquals(2, wall.offers.size());
		ListView list = findList(wall);
		// Item 1 of the list adapter is the second offer's name.
		assertEquals("快乐拼图", list.getAdapter().getItem(1));
		AdManager.setAddScoreListener(wall, addListener);

		// Reset, so that getLatestDialog can only return the dialog this click opens.
		ShadowDialog.reset();
		list.performItemClick(null, 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		OfferWebView page = findWebView((ViewGroup) dialog.getWindow().getDecorView());
		assertEquals("http://api.winads.example/adreq/page/puzzle.html", shadowOf(page).getLastLoadedUrl());
		// Finishing on the _done page counts as the activation: 50 points are added, and a new
		// user is left with 50.
		shadowOf(page).getWebViewClient().onPageFinished(page, "http://api.winads.example/adreq/page/puzzle_done.html");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return added[1] == 50;
			}
		});
		assertEquals(50, added[0]);
		// The server money reads 0.50 for 50 points, which fits 100 points to 1.00.
		assertEquals("0.50", server("money", "Mid=" + mid).getString("data"));
		// A second finish on the same page must not pay again: 300 ms later the money is still
		// 0.50.
		shadowOf(page).getWebViewClient().onPageFinished(page, "http://api.winads.example/adreq/page/puzzle_done.html");
		Thread.sleep(300);
		assertEquals("0.50", server("money", "Mid=" + mid).getString("data"));

		AdManager.getTotalScore(wall, new TotalScoreListenter() {
			public void getTotalSore(int totalScore) {
				total[0] = totalScore;
			}
		});
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return total[0] == 50;
			}
		});
		SpendScoreListener spend = new SpendScoreListener() {
			public void ConsumptionSuccess(int remainScore, int score) {
				spent[0] = remainScore + "/" + score;
			}

			public void ConsumptionLose(String msg) {
				spent[0] = msg;
			}
		};
		// Spending 80 with only 50 held fails, and the failure message must be 400002.
		AdManager.spendScore(wall, 80, spend);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return spent[0] != null;
			}
		});
		assertEquals("400002", spent[0]);
		spent[0] = null;
		// Spending 20 succeeds: 50 - 20 = 30 remain, reported as 30/20.
		AdManager.spendScore(wall, 20, spend);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return spent[0] != null;
			}
		});
		assertEquals("30/20", spent[0]);
	}

	@Test
	@Config(shadows = CityGeocoder.class)
	public void directOfferDownloadsAndInstallsAndHostLocationIsSaved() throws Exception {
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(22.5);
		here.setLongitude(114.25);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		// Cleared before the wall opens, since the saved location checked below must come from a
		// lookup made in this test.
		LocationHelper.locating = false;
		int mid = loggedInUser(newPhone(), "pw");
		OffersActivity wall = openWall(mid);
		// One second of main-looper time lets the location lookup finish and be saved.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Saved as lat,lng#area,locality: 22.5 and 114.25 come from the location, and the two
		// names come from CityGeocoder.
		assertEquals("22.5,114.25#广东省,深圳市", PrefsUtils.getString(wall, "location", "locationdataNew"));
		// Item 0 is an offer that must download an APK and then start an install VIEW intent for
		// it.
		findList(wall).performItemClick(null, 0, 0);
		Intent install = waitForStarted(wall);
		assertEquals("android.intent.action.VIEW", install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(PrefsUtils.isApkValid(wall, install.getData().getPath()));
		// The downloaded offer's package must then appear in the filter string.
		assertTrue(PrefsUtils.getFilterString(wall, "").contains("com.example.notebook"));
	}

	/** The host's geocoder. */
	@Implements(Geocoder.class)
	public static class CityGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setAdminArea("广东省");
			address.setLocality("深圳市");
			return Collections.singletonList(address);
		}
	}

	@Test
	public void installedOffersAreFilteredUnlessDownloadedHere() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.puzzle";
		// With com.example.puzzle installed, filterOffers drops it from the two entries under cc,
		// leaving 1.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		String answer = "{\"cc\":[{\"packagename\":\"com.example.notebook\"},{\"packagename\":\"com.example.puzzle\"}]}";
		String kept = OfferUtils.filterOffers(RuntimeEnvironment.getApplication(), answer, "cc", "apk/com.example.puzzle.apk");
		assertEquals(1, new JSONArray(kept).length());
		// Once the package is listed under downloaded, the installed entry is kept too, giving 2.
		PrefsUtils.putString(RuntimeEnvironment.getApplication(), PrefsUtils.FILE, "downloaded", "com.example.puzzle,");
		kept = OfferUtils.filterOffers(RuntimeEnvironment.getApplication(), answer, "cc", "apk/com.example.puzzle.apk");
		assertEquals(2, new JSONArray(kept).length());
		// Input that is not JSON gives null rather than an exception.
		assertNull(OfferUtils.filterOffers(RuntimeEnvironment.getApplication(), "not json", "cc", ""));
	}

	@Test
	public void desRoundTripAndPublisherIdCheck() {
		// A hex round trip with PrefsUtils.key, then a byte round trip with another key; CJK text
		// checks that the charset survives both.
		String hex = DesCipher.encrypt("积分墙 offers", PrefsUtils.key);
		assertEquals("积分墙 offers", DesCipher.decryptString(hex, PrefsUtils.key));
		assertEquals("积分墙 offers", DesCipher.decryptBytes(DesCipher.encryptBytes("积分墙 offers", "k"), "k"));
		try {
			// With no publisher id set this must throw IllegalStateException, and reaching the
			// next line fails the test.
			OfferUtils.buildRequestParams(RuntimeEnvironment.getApplication(), new HashMap<String, String>());
			assertTrue("no publisher id must be refused", false);
		} catch (IllegalStateException expected) {
			assertTrue(expected.getMessage().startsWith("Publisher ID is not set"));
		}
	}

	private static ListView findList(OffersActivity wall) {
		// The wall's root is the first child of content. Only its direct children are searched, so
		// a list nested deeper gives null.
		ViewGroup root = (ViewGroup) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i) instanceof ListView) {
				return (ListView) root.getChildAt(i);
			}
		}
		return null;
	}

	private static OfferWebView findWebView(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof OfferWebView) {
				return (OfferWebView) group.getChildAt(i);
			}
			// Depth-first search in which WebViews that are not OfferWebView are skipped, not
			// searched inside.
			if (group.getChildAt(i) instanceof ViewGroup && !(group.getChildAt(i) instanceof WebView)) {
				OfferWebView found = findWebView((ViewGroup) group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}

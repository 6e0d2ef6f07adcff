/*
 * Checks the earn tab of MainActivity and each offer-wall screen it leads to. Every test first
 * logs in a new user, so each wall can be checked for showing that user's mid. Walls that open as
 * dialogs are read through wallText, which scans every dialog Robolectric recorded and matches on
 * title prefix, so a later dialog from MainActivity cannot hide the one under test. Screens built
 * with ActivityController are destroyed explicitly, to check that teardown unregisters listeners,
 * closes the SDK or dismisses its wall.
 */
package com.albera.bizhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.albera.bizhuan.activity.AdDatouniaoActivity;
import com.albera.bizhuan.activity.AdLimeiWallActivity;
import com.albera.bizhuan.activity.AdYijifenActivity;
import com.albera.bizhuan.activity.AdYinggaoActivity;
import com.albera.bizhuan.activity.AdYoumiActivity;
import com.albera.bizhuan.activity.AdwoActivity;
import com.albera.bizhuan.activity.MainActivity;

import cn.immob.sdk.ImmobView;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

import org.adver.score.sdk.YjfSDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J8 earn tab and J9-J14 the outside offer walls. */
@RunWith(RobolectricTestRunner.class)
public class WallsTest extends AppTest {

	/** The shown wall dialog of that SDK (main's upgrade dialog may come later). */
	private static String wallText(String sdk) {
		// getShownDialogs keeps every dialog shown so far, including dismissed ones, so isShowing
		// skips walls left from earlier steps. The cast expects every recorded dialog to be an
		// android.app.AlertDialog.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			ShadowAlertDialog shadow = shadowOf((android.app.AlertDialog) dialog);
			if (dialog.isShowing() && shadow.getTitle().toString().startsWith(sdk)) {
				// Title and message are joined with one space, the same way the tests build their
				// expected strings.
				return shadow.getTitle() + " " + shadow.getMessage();
			}
		}
		// null when no showing dialog has that prefix, so the caller's assertEquals fails and
		// reports the expected text.
		return null;
	}

	@Test
	public void earnGridOpensEachPlatform() throws Exception {
		// mid is the value each wall must show after the user label.
		int mid = loggedInUser(newPhone(), "pw");
		MainActivity main = start(MainActivity.class);
		// Child 1 of the tab widget is the earn tab. Opening it shows a toast ending in the user's
		// count, which is 0 for a new user.
		click(((ViewGroup) main.findViewById(R.id.tabWidget)).getChildAt(1));
		assertEquals("获取金币数0", ShadowToast.getTextOfLatestToast());
		GridView grid = (GridView) main.findViewById(R.id.square_platform_gridview);
		assertEquals(7, grid.getAdapter().getCount());
		// The fragment is detached and reattached so that its view is rebuilt. The grid is then
		// looked up again and must still hold 7 entries, which shows the adapter is set again on
		// every view rebuild.
		android.support.v4.app.Fragment earn = (android.support.v4.app.Fragment) field(main, "earnFragment");
		main.getSupportFragmentManager().beginTransaction().detach(earn).commit();
		// executePendingTransactions applies each commit at once, so the detach is complete before
		// the attach starts.
		main.getSupportFragmentManager().executePendingTransactions();
		main.getSupportFragmentManager().beginTransaction().attach(earn).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		grid = (GridView) main.findViewById(R.id.square_platform_gridview);
		assertEquals(7, grid.getAdapter().getCount());
		// Grid position i maps to screens[i]. null marks positions that start no activity;
		// position 0 opens a dialog instead, which is checked below.
		Class<?>[] screens = {null, AdLimeiWallActivity.class, AdYoumiActivity.class, AdYinggaoActivity.class,
				AdYijifenActivity.class, AdDatouniaoActivity.class, null};
		for (int i = 0; i < screens.length; i++) {
			// performItemClick with a null view reaches only the grid's item-click listener, with
			// position and id both i.
			grid.performItemClick(null, i, i);
			// Taking the intent off the queue means the next position sees only the launch its own
			// click caused.
			Intent started = shadowOf(main).getNextStartedActivity();
			if (screens[i] == null) {
				assertNull(started);
			} else {
				assertEquals(screens[i].getName(), started.getComponent().getClassName());
			}
		}
		grid.performItemClick(null, 0, 0);
		assertEquals("点乐积分墙 用户：" + mid + "\n积分：0", wallText("点乐"));
	}

	@Test
	public void limeiWallLoadsDisplaysAndDismissCloses() throws Exception {
		int mid = loggedInUser(newPhone(), "pw");
		AdLimeiWallActivity limei = start(AdLimeiWallActivity.class);
		// The wall view is expected as the first child of adcontainer. After display it holds
		// exactly a text and a close button.
		ImmobView wall = (ImmobView) ((LinearLayout) limei.findViewById(R.id.adcontainer)).getChildAt(0);
		assertEquals(2, wall.getChildCount());
		assertTrue(((android.widget.TextView) wall.getChildAt(0)).getText().toString().contains("用户：" + mid));
		// The close button leads to the dismiss callback, which must finish the screen.
		click(wall.getChildAt(1));
		assertTrue(limei.isFinishing());
	}

	@Test
	public void youmiWallAndPointsListener() throws Exception {
		int mid = loggedInUser(newPhone(), "pw");
		start(MainActivity.class);
		ActivityController<AdYoumiActivity> controller = Robolectric.buildActivity(AdYoumiActivity.class).setup();
		// Creating the screen must add it to PointsManager's notifies, and destroy must remove it
		// again.
		assertTrue(PointsManager.getInstance(controller.get()).notifies.contains(controller.get()));
		click(controller.get().findViewById(R.id.offers_youmi));
		assertEquals("有米积分墙 用户：" + mid + "\n积分：0", wallText("有米"));
		controller.destroy();
		assertFalse(PointsManager.getInstance(controller.get()).notifies.contains(controller.get()));
		// Destroy must also hide the wall the click opened.
		assertFalse(OffersManager.getInstance(controller.get()).wall.isShowing());
	}

	@Test
	public void yijifenWallAndClose() throws Exception {
		int mid = loggedInUser(newPhone(), "pw");
		start(MainActivity.class);
		ActivityController<AdYijifenActivity> controller = Robolectric.buildActivity(AdYijifenActivity.class).setup();
		click(controller.get().findViewById(R.id.offers_yijifen));
		assertEquals("易积分积分墙 用户：" + mid + "\n积分：0", wallText("易积分"));
		// closed must stay false while the screen lives and turn true only after destroy.
		assertFalse(YjfSDK.getInstance(controller.get(), null).closed);
		controller.destroy();
		assertTrue(YjfSDK.getInstance(controller.get(), null).closed);
	}

	@Test
	public void datouniaoOffersForTheUser() throws Exception {
		int mid = loggedInUser(newPhone(), "pw");
		AdDatouniaoActivity screen = start(AdDatouniaoActivity.class);
		click(screen.findViewById(R.id.offers_datouniao));
		assertEquals("大头鸟积分墙 用户：" + mid, wallText("大头鸟"));
	}

	@Test
	public void adwoToastsReceivedAndShowsOffer() throws Exception {
		int mid = loggedInUser(newPhone(), "pw");
		ActivityController<AdwoActivity> controller = Robolectric.buildActivity(AdwoActivity.class).setup();
		// The toast comes during setup, before any click.
		assertEquals("积分墙初始化成功!", ShadowToast.getTextOfLatestToast());
		click(controller.get().findViewById(R.id.offers_adwo));
		assertEquals("安沃积分墙 用户：" + mid, wallText("安沃"));
		// The last recorded dialog is the offer the click just opened; destroying the screen must
		// dismiss it.
		Dialog offer = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
		controller.destroy();
		assertFalse(offer.isShowing());
	}
}

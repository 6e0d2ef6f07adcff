/*
 * Drives the app's start path under Robolectric. nextScreen starts LauncherActivity, checks that
 * nothing is launched before the main looper advances one second, then reads which activity the
 * launcher opened as it finished. The first test changes session flags between calls, so the same
 * helper sees the wizard, then login, then main. The SIM test changes telephony state before the
 * launcher runs. The wizard test pages a ViewPager, rebuilds the activity from a saved Bundle, and
 * clicks the first clickable view that the recursive clickable helper finds.
 */
package com.albera.bizhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.albera.bizhuan.activity.LauncherActivity;
import com.albera.bizhuan.activity.LoginActivity;
import com.albera.bizhuan.activity.MainActivity;
import com.albera.bizhuan.activity.WizardPageActivity;
import com.melnodex.util.CrashHandler;
import com.melnodex.widget.indicator.lineIndicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J1 start and J2 wizard. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

	private String nextScreen() {
		LauncherActivity launcher = start(LauncherActivity.class);
		// Nothing may be started yet: the next screen must wait for simulated time to pass, so a
		// launch here means the launcher skipped its wait.
		assertEquals(null, shadowOf(launcher).peekNextStartedActivity());
		// One second of main-looper time is all the test allows. A launcher delay up to that
		// passes; a longer one fails the isFinishing check below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(launcher.isFinishing());
		// getNextStartedActivity takes the intent off the recorded queue, so each call of
		// nextScreen reads only the launch its own launcher caused.
		return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherOpensWizardThenLoginThenMain() {
		assertTrue(appHandler instanceof CrashHandler);
		assertEquals(WizardPageActivity.class.getName(), nextScreen());
		// Order matters here. While the first-start flag is set, the launcher picks the wizard.
		// Only once the flag is cleared does the login state choose between LoginActivity and
		// MainActivity.
		session().markFirstStartDone();
		assertEquals(LoginActivity.class.getName(), nextScreen());
		session().setLogin(true);
		assertEquals(MainActivity.class.getName(), nextScreen());
	}

	@Test
	public void missingSimIsToldOf() {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		// The screen returned is ignored; this test only checks the latest toast shown while the
		// launcher ran with an absent SIM.
		nextScreen();
		assertEquals("请确认sim卡是否插入或者sim卡暂时不可用！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wizardLastPageFinishesFirstStart() {
		ActivityController<WizardPageActivity> controller = Robolectric.buildActivity(WizardPageActivity.class).setup();
		WizardPageActivity wizard = controller.get();
		ViewPager pager = (ViewPager) wizard.findViewById(R.id.helloWorldViewPager);
		CirclePageIndicator indicator = (CirclePageIndicator) wizard.findViewById(R.id.helloWorldRoundIndicator);
		// Three pages, index 0 to 2. The indicator must follow each setCurrentItem on the pager.
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		assertEquals(1, indicator.getCurrentPage());
		// The first page holds no clickable view, so only a later page can end the wizard.
		assertEquals(null, clickable(pager.getChildAt(0)));
		pager.setCurrentItem(2);
		// Idling runs queued main-looper work before the indicator is read at page 2.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, indicator.getCurrentPage());
		Bundle state = new Bundle();
		// Saving and restoring into a new activity checks that the current page survives
		// recreation. The clickable view found after restore must be the finish button, because
		// the first page has none.
		controller.saveInstanceState(state);
		wizard = Robolectric.buildActivity(WizardPageActivity.class).setup(state).get();
		click(clickable(wizard.findViewById(R.id.helloWorldViewPager)));
		// The single click must do three things: clear the first-start flag, open LoginActivity
		// and finish the wizard.
		assertFalse(session().isFirstStart());
		Intent next = shadowOf(wizard).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(wizard.isFinishing());
	}

	/** The first clickable view inside, the finish button of the last page. */
	private static View clickable(View view) {
		// Depth-first in child index order. A view that is itself clickable wins before any of its
		// children.
		if (view.isClickable()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = clickable(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		// A non-clickable leaf, or a group with no clickable descendant, gives null.
		return null;
	}
}

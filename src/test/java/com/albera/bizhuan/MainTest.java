/*
 * Robolectric tests of MainActivity and the screens it opens: tab switching and state restore, the
 * back-twice exit, the home balance and records, and the upgrade check. They also cover binding an
 * account and exchanging money, the more tab's rows and logout, and crash-log upload. Most tests
 * prepare data by calling the server directly (credit, payment, exchange, publish) before starting
 * MainActivity, then poll until the screen shows what the server holds. Several steps reset
 * ShadowDialog or ShadowToast first, so a later wait sees only the new dialog or toast.
 */
package com.albera.bizhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.albera.bizhuan.activity.AccountInfoActivity;
import com.albera.bizhuan.activity.AccountListActivity;
import com.albera.bizhuan.activity.ChangePymentAccountActivity;
import com.albera.bizhuan.activity.ExchangeActivity;
import com.albera.bizhuan.activity.LoginActivity;
import com.albera.bizhuan.activity.MainActivity;
import com.albera.bizhuan.activity.MoreFeedBackActivity;
import com.albera.bizhuan.activity.PopularizeInfoActivity;
import com.melnodex.util.AppUtils;
import com.melnodex.util.CrashHandler;
import com.melnodex.util.StoragePaths;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** J5 main, J6 home, J7 upgrade, J17-J20 exchange and more tabs, J23-J26. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {

	/**
	 * Clicks the tab widget's child at that index; 0 is home, 2 the exchange tab and 3 the more
	 * tab, as the assertions in this class show.
	 */
	private static void tab(MainActivity main, int index) {
		click(((ViewGroup) main.findViewById(R.id.tabWidget)).getChildAt(index));
	}

	/**
	 * A view missing from the current layout counts as not shown instead of throwing.
	 */
	private static boolean shown(MainActivity main, int id) {
		View view = main.findViewById(id);
		return view != null && view.isShown();
	}

	/**
	 * The cast throws ClassCastException when the latest dialog is not an AlertDialog.
	 */
	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void tabsSwitchAndSurviveRecreation() throws Exception {
		String phone = newPhone();
		final int mid = loggedInUser(phone, "pw");
		// A credit of 1.5 shows up in the session as 1.50, with two decimals.
		server("credit", "Mid=" + mid + "&amount=1.5");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabWidget);
		assertEquals(4, tabs.getChildCount());
		assertEquals("更多", ((TextView) tabs.getChildAt(3).findViewById(R.id.item_name)).getText().toString());
		assertTrue(shown(main, R.id.index_total_account));
		tab(main, 2);
		assertTrue(shown(main, R.id.exchange_balance));
		// Switching tabs hides the home view while the exchange view shows.
		assertFalse(shown(main, R.id.index_total_account));
		// The session's currency is refreshed asynchronously, so it is polled rather than read
		// once.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "1.50".equals(session().getCurrency());
			}
		});
		// The user's Mid is handed to both offer SDKs as a decimal string.
		assertEquals(String.valueOf(mid), net.youmi.android.offers.OffersManager.getInstance(main).userId);
		assertEquals(String.valueOf(mid), org.adver.score.sdk.YjfSDK.getInstance(main, null).coopInfo);
		tab(main, 3);
		assertEquals(phone, ((TextView) main.findViewById(R.id.more_loginname_value)).getText().toString());
		tab(main, 2);

		// Recreating from the saved bundle must bring back the selected exchange tab, not the home
		// tab.
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
		assertTrue(shown(again, R.id.exchange_balance));
	}

	@Test
	public void backTwiceQuits() throws Exception {
		loggedInUser(newPhone(), "pw");
		MainActivity main = start(MainActivity.class);
		// Keys other than back are not consumed, so onKeyDown returns false.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// The first back press only shows a toast and keeps the activity; the second, with no time
		// advanced in between, finishes it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出必赚", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void homeShowsUserBalanceAndExchanges() throws Exception {
		String phone = newPhone();
		final int mid = loggedInUser(phone, "pw");
		// Credit 5, bind a payment account with the login password, then exchange 2. This leaves
		// one exchange record and a balance of 3.
		server("credit", "Mid=" + mid + "&amount=5");
		server("payment", "Mid=" + mid + "&pwd=pw&accountType=1&account=a%40pay.cn");
		server("exchange", "Mid=" + mid + "&accountType=1&amount=2");
		MainActivity main = start(MainActivity.class);
		// Home masks the middle four digits of the phone: 13912345678 shows as 139****5678.
		assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
				((TextView) main.findViewById(R.id.index_account)).getText().toString());
		final ListView records = (ListView) main.findViewById(R.id.index_exchange_record_list);
		// Records load asynchronously; the single exchange must give exactly one row.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return records.getAdapter().getCount() == 1;
			}
		});
		View row = records.getAdapter().getView(0, null, records);
		// The row shows the exchanged amount with two decimals.
		assertEquals("提现2.00元", ((TextView) row.findViewById(R.id.value)).getText().toString());
		// Leaving home and coming back refreshes the balance, which the poll then expects as 3.00,
		// that is 5 credited minus 2 exchanged.
		tab(main, 1);
		tab(main, 0);
		final TextView balance = (TextView) main.findViewById(R.id.index_total_account);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "3.00".equals(balance.getText().toString());
			}
		});
	}

	@Test
	public void upgradeDownloadsAndInstallsOrSaysNewest() throws Exception {
		// With version 2 published, starting MainActivity shows a dialog, which is dismissed
		// before the manual check.
		server("publish", "Version=2&content=new");
		loggedInUser(newPhone(), "pw");
		MainActivity main = start(MainActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		dialog().dismiss();
		tab(main, 3);
		// Reset so the next poll sees only the dialog the upgrade row opens, not the start-up one.
		ShadowDialog.reset();
		click(main.findViewById(R.id.more_upgrade));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		// The dialog's message is the content that was published.
		assertEquals("new", shadowOf(dialog()).getMessage().toString());
		// Accepting downloads the package and starts an install intent whose data path is a
		// non-empty file.
		click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
		Intent install = waitForStarted(main);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);

		// With version 1 published, the check reports the app as current instead of offering a
		// download.
		server("publish", "Version=1&content=old");
		click(main.findViewById(R.id.more_upgrade));
		waitForToast("您当前已是最新版本");
		// Publishes version 2 again so later tests that wait for the start-up dialog still get
		// one.
		server("publish", "Version=2&content=new");
	}

	@Test
	public void exchangeTabBindsThenExchanges() throws Exception {
		final int mid = loggedInUser(newPhone(), "pw");
		server("credit", "Mid=" + mid + "&amount=5");
		MainActivity main = start(MainActivity.class);
		tab(main, 2);
		final TextView balance = (TextView) main.findViewById(R.id.exchange_balance);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The exchange tab shows the 5 credited as 5.00 followed by the unit character.
				return "5.00元".equals(balance.getText().toString());
			}
		});
		// With no account bound yet, step one opens the binding screen; once bound, the same click
		// opens ExchangeActivity.
		click(main.findViewById(R.id.exchange_setp_one_layout));
		Intent bind = shadowOf(main).getNextStartedActivity();
		assertEquals(ChangePymentAccountActivity.class.getName(), bind.getComponent().getClassName());

		ChangePymentAccountActivity account = start(ChangePymentAccountActivity.class, bind);
		// Alipay is the default binding form; the bank form starts hidden.
		assertTrue(account.findViewById(R.id.alipay_layout).isShown());
		assertFalse(account.findViewById(R.id.bank_layout).isShown());
		// An empty account is refused on the device, so its toast is read at once; the wrong
		// password is refused by the server, so that toast is polled.
		click(account.findViewById(R.id.submit_button));
		assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
		type(account, R.id.alipay_account_input, "me@pay.cn");
		type(account, R.id.password_input, "bad");
		click(account.findViewById(R.id.submit_button));
		waitForToast("登录密码错误");
		type(account, R.id.password_input, "pw");
		click(account.findViewById(R.id.submit_button));
		waitForToast("绑定成功");
		// A successful bind stores the account in the session.
		assertEquals("me@pay.cn", session().getAlipay());

		click(main.findViewById(R.id.exchange_setp_one_layout));
		Intent exchange = shadowOf(main).getNextStartedActivity();
		assertEquals(ExchangeActivity.class.getName(), exchange.getComponent().getClassName());
		ExchangeActivity screen = start(ExchangeActivity.class, exchange);
		// Checks run in order: an empty amount and amounts below 2 are refused on the device, and
		// an amount above the balance is refused by the server. An amount of 2 succeeds.
		click(screen.findViewById(R.id.exchange_button));
		assertEquals("兑换金额不能为空", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.exchange_amount_input, "1");
		click(screen.findViewById(R.id.exchange_button));
		assertEquals("兑换金额不能小于2元", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.exchange_amount_input, "99999999999");
		click(screen.findViewById(R.id.exchange_button));
		waitForToast("余额不足");
		type(screen, R.id.exchange_amount_input, "2");
		click(screen.findViewById(R.id.exchange_button));
		waitForToast("您已提交请求请注意查收结果");
		// After exchanging 2 of 5 the server balance is 3.00, and the record carries the bound
		// account.
		assertEquals("3.00", server("money", "Mid=" + mid).getString("data"));
		JSONArray records = server("exchanges", "Mid=" + mid).getJSONArray("data");
		assertEquals("me@pay.cn", records.getJSONObject(0).getString("account"));
	}

	@Test
	public void moreRowsOpenTheirScreensAndLogoutClearsSession() throws Exception {
		loggedInUser(newPhone(), "pw");
		MainActivity main = start(MainActivity.class);
		// Waits for the start-up dialog, then resets, so the logout dialog read later is the
		// latest one.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		tab(main, 3);
		ShadowDialog.reset();
		click(main.findViewById(R.id.more_account_info));
		assertEquals(AccountInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(main.findViewById(R.id.more_feedback));
		assertEquals(MoreFeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Share starts a chooser; the send intent is its EXTRA_INTENT, which must carry the share
		// text resource.
		click(main.findViewById(R.id.more_share));
		Intent chooser = shadowOf(main).getNextStartedActivity();
		Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main.getString(R.string.more_share_text), shared.getStringExtra(Intent.EXTRA_TEXT));
		click(main.findViewById(R.id.more_website));
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

		// Confirming logout clears the session, setting the user id back to 0, and opens
		// LoginActivity.
		click(main.findViewById(R.id.more_logout));
		click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertFalse(session().isLogin());
		assertEquals(0, session().getUserId());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackShareAndDetailsScreens() {
		// No user is logged in here: the feedback, invite and details screens are started with a
		// cleared session.
		MoreFeedBackActivity feedback = start(MoreFeedBackActivity.class);
		type(feedback, R.id.more_feedback_input, "好用");
		click(feedback.findViewById(R.id.more_feedback_submit));
		// Submitting feedback finishes the screen.
		assertTrue(feedback.isFinishing());
		assertTrue(ShadowToast.showedToast(""));

		PopularizeInfoActivity invite = start(PopularizeInfoActivity.class);
		click(invite.findViewById(R.id.popularize_info_share));
		Intent shared = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("我的邀请码"));

		AccountListActivity details = start(AccountListActivity.class);
		// The details list shows ten rows without any server data prepared for it.
		assertEquals(10, ((ListView) details.findViewById(R.id.account_details_list_view)).getAdapter().getCount());
	}

	@Test
	public void crashLogIsUploadedAndDeleted() throws Exception {
		loggedInUser(newPhone(), "pw");
		// Marks external storage mounted before the private writeCrashLog is run through
		// reflection.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Method write = CrashHandler.class.getDeclaredMethod("writeCrashLog", Throwable.class);
		write.setAccessible(true);
		write.invoke(CrashHandler.getInstance(), new IllegalStateException("boom"));
		// The log's path is the storage directory string followed directly by crash.log.
		final File log = new File(AppUtils.getStorageDir(RuntimeEnvironment.getApplication(), StoragePaths.file) + "crash.log");
		assertTrue(log.exists());
		// Starting MainActivity uploads the pending log and deletes it, so the poll waits for the
		// file to vanish.
		start(MainActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !log.exists();
			}
		});
		// Reads the server's saved state from app.json in the directory named by the stub.data
		// property and checks that the last crash log holds the exception message.
		JSONArray logs = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
				new File(System.getProperty("stub.data"), "app.json").toPath()), "UTF-8")).getJSONArray("crashlogs");
		String last = logs.getJSONObject(logs.length() - 1).getString("log");
		assertTrue(last.contains("boom"));
	}
}

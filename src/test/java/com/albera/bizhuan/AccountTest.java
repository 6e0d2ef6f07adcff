/*
 * Robolectric tests of login, registration, account-info editing and password change. Each drives
 * real activities through AppTest's helpers and checks toasts, started intents, the Session
 * singleton and the server's records read over HTTP. Refusals the screens make before any request
 * are read from the latest toast at once. Outcomes that come back from the server arrive
 * asynchronously and are polled with waitForToast or waitForStarted. Each test registers a newly
 * generated phone, giving it its own account on the server.
 */
package com.albera.bizhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albera.bizhuan.activity.AccountChangeEmailActivity;
import com.albera.bizhuan.activity.AccountChangeMobileActivity;
import com.albera.bizhuan.activity.AccountChangeNickNameActivity;
import com.albera.bizhuan.activity.AccountChangePwdActivity;
import com.albera.bizhuan.activity.AccountInfoActivity;
import com.albera.bizhuan.activity.LoginActivity;
import com.albera.bizhuan.activity.MainActivity;
import com.albera.bizhuan.activity.RegisterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3 login, J4 register, J21 account info, J22 change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

	/**
	 * Types both fields and clicks login; click idles the main looper, so a refusal made before
	 * any request is already in the latest toast.
	 */
	private static void login(LoginActivity login, String account, String password) {
		type(login, R.id.login_account_input, account);
		type(login, R.id.login_password_input, password);
		click(login.findViewById(R.id.login_login));
	}

	@Test
	public void loginChecksFieldsNetworkAndPassword() throws Exception {
		String phone = newPhone();
		// Creates the account directly on the server so the password checks below have a real user
		// to compare against.
		server("register", "phone=" + phone + "&=secret1&email=a%40b.cn");
		LoginActivity login = start(LoginActivity.class);
		// An empty account is refused on the device, shown only as a toast.
		login(login, "", "secret1");
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		assertNull("a refused login shows no progress", ShadowDialog.getLatestDialog());
		login(login, phone, "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		// A wrong password reaches the server, so its toast comes back asynchronously and is
		// polled.
		login(login, phone, "wrong");
		waitForToast("用户名或密码错误");
		// The failed attempt must leave the session logged out.
		assertFalse(session().isLogin());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, login is refused before contacting the server, even with correct
		// credentials.
		shadowOf(cm).setActiveNetworkInfo(null);
		login(login, phone, "secret1");
		assertEquals("网络暂时无法连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginStoresTheUserAndOpensMain() throws Exception {
		String phone = newPhone();
		// Mid is the user id the server assigned at registration; after login the session must
		// hold the same value.
		int mid = server("register", "phone=" + phone + "&=secret1&email=a%40b.cn").getJSONObject("data").getInt("Mid");
		LoginActivity login = start(LoginActivity.class);
		login(login, phone, "secret1");
		Intent next = waitForStarted(login);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(session().isLogin());
		assertEquals(mid, session().getUserId());
		assertEquals(phone, session().getPhone());
		// A fresh account's currency reads 0.00 and its bank is empty once login has filled the
		// session.
		assertEquals("0.00", session().getCurrency());
		assertEquals("", session().getBank());
	}

	@Test
	public void registerRefusesBadInputAndTakenAccount() throws Exception {
		RegisterActivity register = start(RegisterActivity.class);
		String phone = newPhone();
		// A mismatched confirmation and a malformed email are both refused on the device, so their
		// toasts are read right after the click.
		fill(register, phone, "pw1", "pw2", "a@b.cn");
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		fill(register, phone, "pw1", "pw1", "not-an-email");
		assertEquals("邮件地址不合法，请重新输入", ShadowToast.getTextOfLatestToast());
		fill(register, phone, "pw1", "pw1", "a@b.cn");
		// A valid registration goes straight to MainActivity and leaves the new phone in the
		// session.
		Intent next = waitForStarted(register);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(phone, session().getPhone());
		// Logging in on the server with the same phone and password shows the account was created
		// under the session's Mid.
		JSONObject user = server("login", "loginName=" + phone + "&=pw1");
		assertEquals(session().getUserId(), user.getJSONObject("data").getInt("Mid"));

		// A second registration of the same phone is refused by the server, so its toast is
		// polled.
		RegisterActivity again = start(RegisterActivity.class);
		fill(again, phone, "pw1", "pw1", "a@b.cn");
		waitForToast("该手机号已注册");
	}

	/**
	 * The register screen's password field uses the same id as the login screen's.
	 */
	private static void fill(RegisterActivity register, String phone, String pw, String confirm, String email) {
		type(register, R.id.register_account_input, phone);
		type(register, R.id.login_password_input, pw);
		type(register, R.id.register_confirm_password_input, confirm);
		type(register, R.id.register_email_input, email);
		click(register.findViewById(R.id.register_confirm));
	}

	/** Runs an editor as AccountInfoActivity starts it and hands its result back. */
	private static void edit(AccountInfoActivity info, int row, Class<? extends Activity> editor, int input,
			int confirm, String value) throws Exception {
		// The row starts the editor for a result. The queued intent is taken and its class
		// checked, then the editor is built from that same intent so any extras reach it.
		click(info.findViewById(row));
		Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(editor.getName(), request.getComponent().getClassName());
		Activity screen = start(editor, request);
		type(screen, input, value);
		click(screen.findViewById(confirm));
		// Confirm must finish the editor; its result code and intent are then delivered to info as
		// though the editor had returned.
		assertTrue(screen.isFinishing());
		shadowOf(info).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	@Test
	public void accountInfoEditorsAndConfirm() throws Exception {
		String phone = newPhone();
		int mid = loggedInUser(phone, "pw");
		AccountInfoActivity info = start(AccountInfoActivity.class);
		// Nickname and email go through edit; the mobile editor is driven by hand below, because
		// it needs two fields and a refusal on the way.
		edit(info, R.id.ll_exchange_return_cash, AccountChangeNickNameActivity.class, R.id.nickname, R.id.confirm_button, "小明");
		// This email editor is separate from the one info starts: a malformed address is refused
		// and the screen stays open.
		AccountChangeEmailActivity badEmail = start(AccountChangeEmailActivity.class);
		type(badEmail, R.id.email, "x@");
		click(badEmail.findViewById(R.id.confirm_button));
		assertEquals("邮件地址不合法", ShadowToast.getTextOfLatestToast());
		assertFalse(badEmail.isFinishing());
		edit(info, R.id.ll_exchange_return_email, AccountChangeEmailActivity.class, R.id.email, R.id.confirm_button, "x@y.com");
		click(info.findViewById(R.id.ll_exchange_return_mobile));
		Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
		AccountChangeMobileActivity mobile = start(AccountChangeMobileActivity.class, request);
		type(mobile, R.id.newMobile, "13700000000");
		click(mobile.findViewById(R.id.change_mobile_button));
		// With only the new number typed the editor refuses; after the old phone is typed it
		// returns the new number to info.
		assertEquals("原手机号不能为空", ShadowToast.getTextOfLatestToast());
		type(mobile, R.id.oldMobile, phone);
		click(mobile.findViewById(R.id.change_mobile_button));
		shadowOf(info).receiveResult(request, shadowOf(mobile).getResultCode(), shadowOf(mobile).getResultIntent());
		// info shows the returned number before anything is saved.
		assertEquals("13700000000", ((TextView) info.findViewById(R.id.tv_mobile)).getText().toString());
		((RadioGroup) info.findViewById(R.id.radio_group_gender)).check(R.id.radioFemale);

		// Confirm sends the edited info to the server; its success toast arrives asynchronously.
		click(info.findViewById(R.id.confirm));
		waitForToast("修改账户信息成功");
		assertEquals("小明", session().getNickname());
		// Female is stored as gender 2, read from the session's private field.
		assertEquals("2", field(session(), "gender"));
		assertEquals("13700000000", session().getPhone());
		JSONObject stored = server("userinfo", "Mid=" + mid).getJSONObject("data");
		assertEquals("小明", stored.getString("NickName"));
		assertEquals("x@y.com", stored.getString("Email"));
		assertEquals("2", stored.getString("Gender"));
		// Dropping the Session singleton and reading again shows that the gender was persisted,
		// not only held in memory.
		clear(com.albera.bizhuan.core.Session.class, "instance");
		assertEquals("2", field(session(), "gender"));

		// Reset so the next wait needs a new success toast, not the earlier one.
		ShadowToast.reset();
		// Saving again from a freshly started info screen must keep gender 2 on the server.
		click(start(AccountInfoActivity.class).findViewById(R.id.confirm));
		waitForToast("修改账户信息成功");
		assertEquals("2", server("userinfo", "Mid=" + mid).getJSONObject("data").getString("Gender"));
	}

	@Test
	public void changePasswordChecksOldOne() throws Exception {
		String phone = newPhone();
		loggedInUser(phone, "old");
		AccountChangePwdActivity pwd = start(AccountChangePwdActivity.class);
		// Mismatched new passwords are refused on the device; a wrong old password is refused by
		// the server and polled.
		change(pwd, "old", "new1", "new2");
		assertEquals("新密码与确认密码输入的不一致，请重新输入", ShadowToast.getTextOfLatestToast());
		change(pwd, "bad", "new1", "new1");
		waitForToast("原密码错误");
		change(pwd, "old", "new1", "new1");
		waitForToast("修改密码成功");
		// Code 0 shows the new password now logs in, while the old one gets code 1002.
		assertEquals(0, server("login", "loginName=" + phone + "&=new1").getInt("code"));
		assertEquals(1002, server("login", "loginName=" + phone + "&=old").getInt("code"));
	}

	private static void change(AccountChangePwdActivity pwd, String old, String fresh, String confirm) {
		type(pwd, R.id.oldPassword, old);
		type(pwd, R.id.newPassword, fresh);
		type(pwd, R.id.confirmPassword, confirm);
		click(pwd.findViewById(R.id.change_pwd_button));
	}
}

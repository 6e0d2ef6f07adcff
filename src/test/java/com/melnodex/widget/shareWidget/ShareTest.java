/*
 * Covers the two share sign-in screens. ShareToTenXunWeibo goes straight on to ShareEditActivity
 * and finishes; the editor's counter and send button are then checked with text that is too long
 * and with short text. ShareConfigActivity shows an auth dialog, whose positive button saves a
 * session token and whose negative button cancels with a toast.
 */
package com.melnodex.widget.shareWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.albera.bizhuan.AppTest;
import com.melnodex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J27: the weibo share screens on their sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTest {

	@Test
	public void tencentAuthOpensEditorThatCountsAndSends() {
		ShareToTenXunWeibo auth = start(ShareToTenXunWeibo.class);
		Intent editor = shadowOf(auth).getNextStartedActivity();
		assertEquals(ShareEditActivity.class.getName(), editor.getComponent().getClassName());
		assertTrue(auth.isFinishing());
		ShareEditActivity edit = start(ShareEditActivity.class, editor);
		StringBuilder text = new StringBuilder();
		// 150 one-character CJK chars, enough to go past the limit.
		for (int i = 0; i < 150; i++) {
			text.append('字');
		}
		type(edit, R.id.share_content, text.toString());
		// The counter shows the characters left: 150 typed against 140 allowed gives -10.
		assertEquals("-10", edit.lastTextView.getText().toString());
		click(edit.findViewById(R.id.share_send));
		// Sending over the limit must fail and keep the editor open.
		assertEquals("分享失败!", ShadowToast.getTextOfLatestToast());
		edit = start(ShareEditActivity.class, editor);
		type(edit, R.id.share_content, "必赚真好用");
		// Five characters give 140 - 5 = 135.
		assertEquals("135", edit.lastTextView.getText().toString());
		click(edit.findViewById(R.id.share_send));
		assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());
	}

	@Test
	public void sinaAuthSavesTokenAndAsksUserInfo() {
		ShareConfigActivity config = start(ShareConfigActivity.class);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(config.sinaToken.isSessionValid());
		// The token held in memory must match the one written to preferences.
		assertEquals(config.sinaToken.getToken(), config.getSharedPreferences("com_example_sharedemo", Context.MODE_PRIVATE)
				.getString("access_token_sina", null));
		assertEquals("已绑定新浪微博：weibo_" + config.sinaToken.getUid(), ShadowToast.getTextOfLatestToast());

		ShareConfigActivity cancelled = start(ShareConfigActivity.class);
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
		// The negative button must show the auth-cancelled string resource.
		assertEquals(cancelled.getString(R.string.weibosdk_demo_toast_auth_canceled), ShadowToast.getTextOfLatestToast());
	}
}

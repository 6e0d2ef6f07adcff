/*
 * Exercises two library classes directly, without any screen: ExpiringMap, whose stored Long acts
 * as an expiry time in milliseconds, and CustomEditText, a number box with plus and minus buttons.
 */
package com.melnodex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.melnodex.util.ExpiringMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library parts that no screen uses: the expiring map and the number box. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

	@Test
	public void expiringMapKeepsLiveKeysAndDropsExpiredOnes() {
		ExpiringMap<String, Long> map = new ExpiringMap<String, Long>();
		Long later = System.currentTimeMillis() + 60000;
		map.put("live", later);
		// One millisecond in the past counts as expired, while a minute ahead is kept. get then
		// gives null for the expired key, and containsKey gives false.
		map.put("old", System.currentTimeMillis() - 1);
		assertEquals(later, map.get("live"));
		assertNull(map.get("old"));
		assertFalse(map.containsKey("old"));
	}

	@Test
	public void numberBoxStepsAndStopsAtItsMinimum() throws Exception {
		CustomEditText box = new CustomEditText(RuntimeEnvironment.getApplication(), null);
		// The box is built in code rather than inflated, so onFinishInflate is called by hand to
		// set up its buttons and field.
		box.onFinishInflate();
		// The box starts at 1, so one plus gives 2.
		box.plusBtn.performClick();
		assertEquals("2", box.numEdit.getText().toString());
		Thread.sleep(600);
		box.minusBtn.performClick();
		assertEquals("1", box.numEdit.getText().toString());
		Thread.sleep(600);
		// A minus at 1 leaves 1 and disables the minus button, so 1 is the floor.
		box.minusBtn.performClick();
		assertEquals("1", box.numEdit.getText().toString());
		assertFalse(box.minusBtn.isClickable());
	}
}

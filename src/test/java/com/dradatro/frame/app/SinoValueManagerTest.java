/*
 * Robolectric tests of SinoValueManager. Values put with true are expected to reach preferences
 * and those put with false to stay in memory. Reads are expected to try memory, then preferences,
 * then the default. User and product ids are expected to come from preferences only. The @Before
 * call clears both stores so one test cannot leak values into another.
 */
package com.dradatro.frame.app;

import static com.dradatro.frame.app.SinoValueManager.*;
import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SinoValueManagerTest {

	private final Context c = RuntimeEnvironment.getApplication();

	@Before
	public void clear() {
		clearValue(c, true);
	}

	@Test
	public void getValueReadsMemoryThenPreferencesThenDefault() {
		putValue(c, "k", 5, true);
		// Clearing with false drops only memory, so the next get must find 5 in preferences.
		clearValue(c, false);
		assertEquals(5, getValue(c, "k", 0));
		// A memory-only 6 must win over the 5 still in preferences.
		putValue(c, "k", 6, false);
		assertEquals(6, getValue(c, "k", 0));
		assertEquals("d", getValue(c, "none", "d"));
	}

	@Test
	public void removeAndClearForgetPreferences() {
		putValue(c, SinoConstans.KEY_USER_PHONE, "139", true);
		putValue(c, "k", "v", true);
		putValue(c, "j", "v", true);
		// removeLogIn is expected to drop the stored phone key.
		removeLogIn(c);
		removeValue(c, "k");
		assertNull(getValue(c, SinoConstans.KEY_USER_PHONE, null));
		clearValue(c, false);
		// k was removed from both stores before this, so clearing memory leaves nothing to find.
		assertNull(getValue(c, "k", null));
		clearValue(c, true);
		assertNull(getValue(c, "j", null));
	}

	@Test
	public void userAndProductIdComeFromPreferencesOnly() {
		putValue(c, SinoConstans.KEY_USER_ID, "u1", false);
		// An id put only in memory must not be seen by getUserId.
		assertNull(getUserId(c));
		putValue(c, SinoConstans.KEY_USER_ID, "u1", true);
		putValue(c, SinoConstans.KEY_PRODUCT_ID, "p1", true);
		assertEquals("u1p1", getUserId(c) + getProductID(c));
	}
}

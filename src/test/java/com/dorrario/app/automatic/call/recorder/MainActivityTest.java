/*
 * Checks the main screen's tabs against recordings seeded through AppDriver: tab 0 holds all of
 * them, tab 1 those added with type 1 and tab 2 those with type 0, each grouped under date headers
 * with the newest first.
 */
package com.dorrario.app.automatic.call.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachTabListsItsRecordingsUnderTheirDates() throws Exception {
		AppDriver.addRecording("5550101", "17 12 2026", "09:30", 1000L, 0);
		AppDriver.addRecording("5550202", "18 12 2026", "11:45", 2000L, 1);
		MainActivity activity = AppDriver.launch();

		AmazingListView all = AppDriver.showTab(activity, 0);
		// The recording stamped 2000 sorts above the one stamped 1000, and the top date is also
		// the pinned header.
		assertEquals(Arrays.asList("18 12 2026", "5550202", "17 12 2026", "5550101"), AppDriver.rows(all));
		assertTrue(all.headerVisible);
		assertEquals("18 12 2026", ((TextView) all.pinnedHeaderView).getText().toString());
		assertEquals(Arrays.asList("18 12 2026", "5550202"), AppDriver.rows(AppDriver.showTab(activity, 1)));
		assertEquals(Arrays.asList("17 12 2026", "5550101"), AppDriver.rows(AppDriver.showTab(activity, 2)));
		assertEquals("Incoming", activity.getString(R.string.incoming));
		// currentTabMode is static and follows the last tab shown, which here is 2.
		assertEquals(2, MainActivity.currentTabMode);
	}

	@Test
	public void tabsOpenEmptyWithNoRecordings() throws Exception {
		MainActivity activity = AppDriver.launch();
		// With no recordings, each of the four tabs is empty and pins no header.
		for (int tab = 0; tab < 4; tab++) {
			AmazingListView list = AppDriver.showTab(activity, tab);
			assertEquals(0, list.getCount());
			assertFalse(list.headerVisible);
		}
	}
}

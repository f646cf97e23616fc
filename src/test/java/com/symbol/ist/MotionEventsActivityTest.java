/*
 * Tests MotionEventsActivity as it is opened from the Actions tab's second row. setUp puts three
 * log lines into the service with audible notification on. The tests check which lines become
 * rows, the export toast, the audible switch's round trip to the service, and the details of a
 * tapped event.
 */
package com.symbol.ist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;

import com.symbol.ist.service.ISTService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MotionEventsActivityTest {
	/**
	 * A 13-digit millisecond time that fits the log's %013d field exactly and gives fixed date
	 * text.
	 */
	private static final long TIME = 1700000123456L;
	private ISTService service;
	private MotionEventsActivity log;

	/** Two events and one whose log line is too long, then a tap on "Motion event log". */
	@Before
	public void setUp() throws Exception {
		service = new ISTService(0, 0).register();
		service.ISTSetAudibleNotification(1);
		// Audible notification is set to 1 first, so the switch opens checked.
		service.reportMotionEvent(TIME, 1, 2500, 40.5f, -73.25f, 100);
		// This time has 14 digits, so %013d prints 14 characters and the line is 50 long instead
		// of 49. The list leaves it out, which is why it has 2 rows.
		service.reportMotionEvent(99999999999999L, 1, 1000, 0f, 0f, 100);
		// Type 7 is listed with the label "Unknown".
		service.reportMotionEvent(TIME, 7, 1200, 0f, 0f, 100);
		MainActivity main = App.launch();
		log = App.open(main, App.list(main, 0), 1, MotionEventsActivity.class).get();
	}

	@Test
	public void logListsTheWellFormedEventsAndDrivesAudibleNotification() {
		ListView list = log.findViewById(R.id.eventListView);
		assertEquals(2, list.getCount());
		assertEquals("Free Fall", App.text(list.getChildAt(0), R.id.label));
		// The subtitles expected are "2" for data 2500 and "1" for data 1200.
		assertEquals("2", App.text(list.getChildAt(0), R.id.subtitle));
		assertEquals(TIME, log.eventList.get(0).timestamp);
		assertEquals("Unknown", App.text(list.getChildAt(1), R.id.label));
		assertEquals("1", App.text(list.getChildAt(1), R.id.subtitle));

		((Button) log.findViewById(R.id.button1)).performClick();
		// The toast counts only the listed events, 2, not the 3 lines in the log.
		assertEquals("Export 2 events", ShadowToast.getTextOfLatestToast());

		Switch audible = log.findViewById(R.id.switch1);
		assertTrue(audible.isChecked());
		// Each click writes the new state to the service: 1 to 0, then back to 1.
		audible.performClick();
		assertEquals(0, service.ISTGetAudibleNotification());
		audible.performClick();
		assertEquals(1, service.ISTGetAudibleNotification());
	}

	@Test
	public void logIsEmptyWithoutTheService() {
		ShadowServiceManager.setServiceAvailability(ISTService.NAME, false);
		// Built directly with no Intent; with the service unavailable the list has no rows.
		MotionEventsActivity none = Robolectric.buildActivity(MotionEventsActivity.class).setup().get();
		assertEquals(0, ((ListView) none.findViewById(R.id.eventListView)).getCount());
	}

	@Test
	public void tappedEventOpensItsDetails() {
		EventDetails details = App.open(log, (ListView) log.findViewById(R.id.eventListView), 0, EventDetails.class).get();
		View root = details.getWindow().getDecorView();
		// The expected date uses the same flags, and both date fields must show it.
		String date = DateUtils.formatDateTime(null, TIME,
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
		assertEquals("Free Fall", App.text(root, R.id.editText3));
		assertEquals(date, App.text(root, R.id.editText1));
		assertEquals(date, App.text(root, R.id.editText2));
		assertEquals("2", App.text(root, R.id.editText4));
		// The log writes 40.5 as "0040.50000" and -73.25 as "-0073.25000", and the details screen
		// shows them as "40.5" and "-73.25".
		assertEquals("40.5", App.text(root, R.id.editText5));
		assertEquals("-73.25", App.text(root, R.id.editText6));
	}
}

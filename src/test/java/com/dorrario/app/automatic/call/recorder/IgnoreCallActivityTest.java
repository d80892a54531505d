/*
 * Drives the ignore list screen through its own views and checks both what it lists and what the
 * recorder then does. openIgnoreList reaches the screen through the launched app's settings, type
 * adds one number through the manual entry dialog, and rows reads each list row as its number and
 * subtitle joined by a bar. The tests share the FakeContacts entries they install, the recordings
 * the AppDriver calls leave, and the numbers kept by CallDatabase.
 */
package com.dorrario.app.automatic.call.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.CallDatabase;

@RunWith(RobolectricTestRunner.class)
public class IgnoreCallActivityTest {

	/** Opens the ignore list as a user does: the list's menu, settings, then its row. */
	private static IgnoreCallActivity openIgnoreList() throws Exception {
		SettingActivity settings = AppDriver.openSettings(AppDriver.launch());
		settings.findViewById(R.id.ignore_call_layout).performClick();
		// Under Robolectric the click only records the start request, so the screen is built from
		// the intent AppDriver reports rather than opened by the click.
		return Robolectric.buildActivity(IgnoreCallActivity.class, AppDriver.nextStartedActivity()).setup().get();
	}

	private static void type(IgnoreCallActivity ignoreList, String number) {
		ignoreList.findViewById(R.id.btnAdd).performClick();
		// btnAdd opens a chooser dialog, and btnManual on it opens a second dialog; once settled,
		// that second dialog is the latest one and holds edtName and btnYess.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnManual).performClick();
		AppDriver.settle();
		Dialog entry = ShadowDialog.getLatestDialog();
		((EditText) entry.findViewById(R.id.edtName)).setText(number);
		entry.findViewById(R.id.btnYess).performClick();
	}

	/** What each row says: the number, then the contact's name where there is one. */
	private static List<String> rows(IgnoreCallActivity ignoreList) {
		ListView list = (ListView) ignoreList.findViewById(R.id.listContacts);
		AppDriver.settle();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// A typed number has no contact, so its row reads as the number and a bar with nothing
			// after it.
			rows.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText() + "|"
					+ ((TextView) list.getChildAt(i).findViewById(R.id.subtitle)).getText());
		}
		return rows;
	}

	@Test
	public void typedNumbersAreListedAndNotRecorded() throws Exception {
		IgnoreCallActivity ignoreList = openIgnoreList();
		type(ignoreList, "5550101");
		type(ignoreList, "5550202");

		assertEquals(Arrays.asList("5550101|", "5550202|"), rows(ignoreList));
		// The first number is tried as an answered incoming call and the second as an outgoing
		// one, and neither may leave a file.
		AppDriver.answeredIncomingCall("5550101");
		AppDriver.outgoingCall("5550202");
		assertEquals(Collections.emptyList(), AppDriver.recordings());
	}

	@Test
	public void anEmptyEntryAddsNothing() throws Exception {
		IgnoreCallActivity ignoreList = openIgnoreList();
		type(ignoreList, "");

		assertEquals(Collections.emptyList(), rows(ignoreList));
		// The database is checked as well, so an empty entry is neither shown nor stored.
		assertEquals(Collections.emptyList(), new CallDatabase(ignoreList).getExcludedNumbers());
	}

	@Test
	public void aPickedContactsNumberComesInWithoutSpaces() throws Exception {
		// The contact's number holds a space, so the expected row 5550303|Bob shows the space is
		// removed on the way in.
		FakeContacts.install("Bob", "555 0303");
		IgnoreCallActivity ignoreList = openIgnoreList();
		ignoreList.findViewById(R.id.btnAdd).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnPick).performClick();

		ShadowActivity.IntentForResult pick = shadowOf(ignoreList).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The pick is completed by delivering RESULT_OK with a Data URI for id 1, as the contacts
		// picker would return.
		Uri picked = Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1");
		shadowOf(ignoreList).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

		assertEquals(Collections.singletonList("5550303|Bob"), rows(ignoreList));
		ListView list = (ListView) ignoreList.findViewById(R.id.listContacts);
		// A picked contact's row carries a photo drawable as well as the name.
		assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.imgContact)).getDrawable());
	}

	@Test
	public void aRowOpensItsContactAndItsDeleteButtonRemovesIt() throws Exception {
		FakeContacts.install("Bob", "5550303");
		IgnoreCallActivity ignoreList = openIgnoreList();
		type(ignoreList, "5550101");
		type(ignoreList, "5550303");
		ListView list = (ListView) ignoreList.findViewById(R.id.listContacts);
		AppDriver.settle();

		// Row 1 is 5550303, the number that matches Bob, so tapping it opens that contact under
		// Contacts with id 1.
		list.getChildAt(1).performClick();
		Intent view = AppDriver.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1"), view.getData());

		// The delete takes effect only after the confirmation step, and Bob's row is all that
		// remains.
		list.getChildAt(0).findViewById(R.id.deleteContactContainer).performClick();
		AppDriver.confirm();
		assertEquals(Collections.singletonList("5550303|Bob"), rows(ignoreList));
	}
}

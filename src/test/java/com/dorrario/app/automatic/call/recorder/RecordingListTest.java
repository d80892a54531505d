/*
 * Exercises the rows of the main screen's all-recordings tab: tapping, starring, the per-row
 * popup, multi-selection with its action-bar items, and the search results list. setUp seeds a
 * newer recording, 5550101 with type 0, and an older one, 5550202 with type 1, then launches the
 * app and shows tab 0. AppDriver.row(list, 0) is the newer recording and row 1 the older, headers
 * not counted, as the call and favorites assertions show. Deletes go through a confirmation step,
 * and their effect is checked on disk.
 */
package com.dorrario.app.automatic.call.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.dorrario.app.automatic.call.recorder.model.ComplexObject;
import com.dorrario.app.automatic.call.recorder.model.ContactInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.CallDatabase;
import unnamed.CallListFragment;
import unnamed.ContactAdapter;

@RunWith(RobolectricTestRunner.class)
public class RecordingListTest {
	private ContactInfo newer;
	private ContactInfo older;
	private MainActivity activity;
	/**
	 * Reassigned whenever a test shows another tab and comes back to tab 0.
	 */
	private AmazingListView list;

	@Before
	public void setUp() throws Exception {
		newer = AppDriver.addRecording("5550101", "18 12 2026", "11:00", 2000L, 0);
		older = AppDriver.addRecording("5550202", "17 12 2026", "10:00", 1000L, 1);
		activity = AppDriver.launch();
		list = AppDriver.showTab(activity, 0);
	}

	/**
	 * Reduces contacts to their file paths so lists compare by recording and by order.
	 */
	private static List<String> paths(List<ContactInfo> contacts) {
		List<String> paths = new ArrayList<>();
		for (ContactInfo contact : contacts) {
			paths.add(contact.getFilePath());
		}
		return paths;
	}

	private ContactAdapter adapter() {
		return (ContactAdapter) list.getAdapter();
	}

	private Menu menu() {
		return shadowOf(activity).getOptionsMenu();
	}

	@Test
	public void tappingARowOpensThePlayerOnTheTabsList() {
		AppDriver.row(list, 1).performClick();

		Intent intent = AppDriver.nextStartedActivity();
		assertEquals(FilePlayActivity.class.getName(), intent.getComponent().getClassName());
		ComplexObject extra = (ComplexObject) intent.getSerializableExtra(ContactAdapter.GROUP_CONTACTS_KEY);
		// getCount carries the tapped row's index into the contacts list, 1 for the older
		// recording, while the list itself holds the whole tab newest first.
		assertEquals(1, extra.getCount());
		assertEquals(Arrays.asList(newer.getFilePath(), older.getFilePath()), paths(extra.getContacts()));
	}

	@Test
	public void theStarListsARecordingUnderFavorites() {
		// Starring the older recording lists it under its date header in tab 3, and starring it
		// again takes it out.
		AppDriver.row(list, 1).findViewById(R.id.llFavorite).performClick();
		AppDriver.settle();
		assertEquals(Arrays.asList("17 12 2026", "5550202"), AppDriver.rows(AppDriver.showTab(activity, 3)));

		list = AppDriver.showTab(activity, 0);
		AppDriver.row(list, 1).findViewById(R.id.llFavorite).performClick();
		AppDriver.settle();
		assertEquals(Collections.emptyList(), AppDriver.rows(AppDriver.showTab(activity, 3)));
	}

	@Test
	public void rowPopupCallsSharesOpensTheContactAndListsTheNumber() {
		View menuButton = AppDriver.row(list, 0).findViewById(R.id.llMenu);
		menuButton.performClick();
		AppDriver.choosePopupItem(R.id.call);
		Intent call = AppDriver.nextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:5550101"), call.getData());

		menuButton.performClick();
		AppDriver.choosePopupItem(R.id.shareFile);
		Intent share = AppDriver.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.parse("file://" + newer.getFilePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));

		menuButton.performClick();
		AppDriver.choosePopupItem(R.id.viewContact);
		Intent view = AppDriver.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().startsWith(ContactsContract.Contacts.CONTENT_URI.toString()));

		menuButton.performClick();
		// The fifth popup item's title tells which way add_to_favorite will act; choosing it adds
		// the number to the excluded numbers and choosing it again removes it.
		assertEquals(activity.getString(R.string.addToFavorites), ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(4).getTitle());
		AppDriver.choosePopupItem(R.id.add_to_favorite);
		assertEquals(Collections.singletonList("5550101"), new CallDatabase(activity).getExcludedNumbers());
		// The menu button is looked up again from the current row 0 before the popup is reopened.
		menuButton = AppDriver.row(list, 0).findViewById(R.id.llMenu);
		menuButton.performClick();
		assertEquals(activity.getString(R.string.removeFromFavorites), ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(4).getTitle());
		AppDriver.choosePopupItem(R.id.add_to_favorite);
		assertEquals(Collections.emptyList(), new CallDatabase(activity).getExcludedNumbers());
	}

	@Test
	public void deletingFromThePopupAsksThenRemovesTheRowAndFile() {
		AppDriver.row(list, 0).findViewById(R.id.llMenu).performClick();
		AppDriver.choosePopupItem(R.id.deleteFile);
		// Choosing delete alone keeps the file; only the confirmation removes the file and its
		// row.
		assertTrue(new File(newer.getFilePath()).exists());
		AppDriver.confirm();

		assertFalse(new File(newer.getFilePath()).exists());
		assertEquals(Arrays.asList("17 12 2026", "5550202"), AppDriver.rows(list));
	}

	@Test
	public void selectionModeSharesAndDeletesTheSelected() {
		// The long click selects row 0 as it turns selection mode on, so the two taps that follow
		// add the older recording and drop the newer one, leaving only the older selected.
		AppDriver.row(list, 0).performLongClick();
		AppDriver.settle();
		assertTrue(adapter().isSelectionMode());
		assertTrue(menu().findItem(R.id.menu_share_1).isVisible());
		AppDriver.row(list, 1).performClick();
		AppDriver.row(list, 0).performClick();

		shadowOf(activity).clickMenuItem(R.id.menu_share_1);
		Intent share = AppDriver.nextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		assertEquals(Collections.singletonList(Uri.fromFile(new File(older.getFilePath()))), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

		shadowOf(activity).clickMenuItem(R.id.menu_delete);
		// After confirming, only the selected file is gone, selection mode ends and the list
		// shrinks to the newer recording.
		AppDriver.confirm();
		assertFalse(new File(older.getFilePath()).exists());
		assertTrue(new File(newer.getFilePath()).exists());
		assertFalse(adapter().isSelectionMode());
		assertEquals(Arrays.asList("18 12 2026", "5550101"), AppDriver.rows(list));
	}

	@Test
	public void anEmptySelectionSaysThereIsNothingToShareOrDelete() {
		AppDriver.row(list, 0).performLongClick();
		// This tap clears the selection the long click made, so nothing is selected.
		AppDriver.row(list, 0).performClick();

		shadowOf(activity).clickMenuItem(R.id.menu_share_1);
		assertEquals(activity.getString(R.string.noneSelectedToShare), ShadowToast.getTextOfLatestToast());
		shadowOf(activity).clickMenuItem(R.id.menu_delete);
		assertEquals(activity.getString(R.string.noneSelectedToDelete), ShadowToast.getTextOfLatestToast());
		assertTrue(new File(newer.getFilePath()).exists());
	}

	@Test
	public void backHomeAndTheTitleLeaveSelectionMode() {
		AppDriver.row(list, 0).performLongClick();
		// Back is sent as a down and an up event; it leaves selection mode without finishing the
		// activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(adapter().isSelectionMode());
		assertFalse(activity.isFinishing());

		AppDriver.row(list, 0).performLongClick();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertFalse(adapter().isSelectionMode());

		AppDriver.row(list, 0).performLongClick();
		// The platform's action bar title view is found by its android id; clicking it also leaves
		// selection mode, and the settings item shows again.
		activity.findViewById(activity.getResources().getIdentifier("action_bar_title", "id", "android")).performClick();
		assertFalse(adapter().isSelectionMode());
		assertTrue(menu().findItem(R.id.menu_settings).isVisible());
	}

	@Test
	public void searchFiltersTheTabAndOpensTheResult() throws Exception {
		// The tab the last search came from is static: a new process starts it at the first tab.
		Field lastTabMode = CallListFragment.class.getDeclaredField("lastTabMode");
		lastTabMode.setAccessible(true);
		// The field is static, so setInt takes null as its target.
		lastTabMode.setInt(null, 0);
		FakeContacts.install("Bob Jones", "5550303");
		// A third recording, outgoing to the number that matches Bob Jones, is made before
		// relaunching so that the new list holds it.
		AppDriver.outgoingCall("5550303");
		activity = AppDriver.launch();
		list = AppDriver.showTab(activity, 0);
		SearchView search = (SearchView) menu().findItem(R.id.menu_search).getActionView();
		// The query matches the contact's name, not a number, and the result row shows that name.
		search.setQuery("jon", false);
		AppDriver.settle();
		ListView results = (ListView) activity.findViewById(R.id.call_list2);
		assertEquals(1, results.getCount());
		assertEquals("Bob Jones", ((TextView) AppDriver.row(results, 0).findViewById(R.id.call_name)).getText().toString());

		search.setQuery("0202", false);
		AppDriver.settle();
		// A query with results hides the tab's own list, and the matches appear in call_list2.
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(1, results.getCount());
		View result = AppDriver.row(results, 0);
		assertEquals("5550202", ((TextView) result.findViewById(R.id.call_name)).getText().toString());
		ImageView callType = (ImageView) result.findViewById(R.id.call_player_type_icon);
		// The older recording was seeded with type 1, and its result row shows the outbound_call
		// icon.
		assertEquals(R.drawable.outbound_call, shadowOf(callType.getDrawable()).getCreatedFromResId());

		result.performClick();
		ComplexObject extra = (ComplexObject) AppDriver.nextStartedActivity().getSerializableExtra(ContactAdapter.GROUP_CONTACTS_KEY);
		// Here getCount indexes the tapped result's recording within the contacts handed to the
		// player.
		assertEquals(older.getFilePath(), extra.getContacts().get(extra.getCount()).getFilePath());

		// The reload's background work runs before its result reaches the list, which moves in
		// between, so it lays out its rows again.
		List<Runnable> background = new ArrayList<>();
		// Tasks are queued instead of run, so the reload started by the delete can be finished by
		// hand after the confirmation.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		result.findViewById(R.id.show_menu_btn_layout).performClick();
		AppDriver.choosePopupItem(R.id.popup_menu_delete_recording);
		AppDriver.confirm();
		// Tasks started from here run at once again, before the queued ones are released.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		background.forEach(Runnable::run);
		// The list moves down one pixel while keeping its left and right edges.
		results.layout(results.getLeft(), results.getTop() + 1, results.getRight(), results.getBottom() + 1);
		AppDriver.settle();
		assertFalse(new File(older.getFilePath()).exists());
		assertEquals(0, results.getCount());

		// Clearing the query shows the tab list again, with the contact's name in place of
		// 5550303.
		search.setQuery("", false);
		AppDriver.settle();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertTrue(AppDriver.rows(list).containsAll(Arrays.asList("Bob Jones", "5550101")));
	}
}


/*
 * Drives FilePlayActivity as a user reaches it: recordings are stored through AppDriver, the app
 * is launched, a row is tapped, and the player is built from the intent that tap started. Playback
 * lengths come from media info registered with ShadowMediaPlayer for each file path. The main
 * looper is advanced by hand so that progress updates and seeks take effect. The tests check what
 * the screen shows, the seek, play and track buttons, share, favourite and delete, the toasts at
 * both ends of the list, and a file with no media info.
 */
package com.dorrario.app.automatic.call.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrario.app.automatic.call.recorder.model.ContactInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.CallDatabase;

@RunWith(RobolectricTestRunner.class)
public class FilePlayActivityTest {

	/** Tells the host's media player a recording's length, as a device reads it from the file. */
	private static ContactInfo playable(ContactInfo recording, int lengthMs) {
		// Registering info under the file's path lets the host player prepare that file and report
		// lengthMs as its length; a file left out can't be played, as the last test needs.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getFilePath()), new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
		return recording;
	}

	/** Opens the player by tapping the row at position in the All tab. */
	private static FilePlayActivity openFromRow(int position) throws Exception {
		AmazingListView list = AppDriver.showTab(AppDriver.launch(), 0);
		AppDriver.row(list, position).performClick();
		// Robolectric only records the started intent, so the player activity is built from it
		// here.
		Intent intent = AppDriver.nextStartedActivity();
		ActivityController<FilePlayActivity> player = Robolectric.buildActivity(FilePlayActivity.class, intent).setup();
		return player.get();
	}

	private static String text(FilePlayActivity player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	private static MediaPlayer mediaPlayer(FilePlayActivity player) throws Exception {
		// The field is private and read by reflection, so renaming it breaks these tests.
		Field field = FilePlayActivity.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return (MediaPlayer) field.get(player);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void playsTheTappedRecordingAndEachControlWorks() throws Exception {
		FakeContacts.install("Alice", "5550101");
		// 65000 ms is 65 s, so the length is shown as "01:05"; the older one's 125000 ms shows as
		// "02:05".
		ContactInfo newer = playable(AppDriver.addRecording("5550101", "18 12 2026", "11:00", 2000L, 0), 65000);
		ContactInfo older = playable(AppDriver.addRecording("5550202", "17 12 2026", "10:00", 1000L, 1), 125000);
		// The checks below expect row 0 to be the recording with the larger timestamp, and Next to
		// reach the other one.
		FilePlayActivity player = openFromRow(0);

		assertEquals("5550101", text(player, R.id.contactName));
		assertEquals("Alice", text(player, R.id.subtitle));
		// Alice has a photo from FakeContacts, so the avatar is expected to be something other
		// than the default drawable.
		assertNotEquals(R.drawable.avatar, shadowOf(((ImageView) player.findViewById(R.id.avatar)).getDrawable()).getCreatedFromResId());
		assertEquals(newer.getFileName(), text(player, R.id.title));
		assertEquals(" " + newer.getFilePath(), text(player, R.id.name));
		assertEquals("01:05", text(player, R.id.number));
		assertEquals("01:05", text(player, R.id.duration));
		// Playback is expected to start on its own: five seconds of looper time put the position
		// at 5000 ms, shown as "00:05".
		idle(5000);
		assertEquals("00:05", text(player, R.id.position));

		int position = mediaPlayer(player).getCurrentPosition();
		player.findViewById(R.id.imgRewind).performClick();
		idle(0);
		// Both seeks are checked against the position read before Rewind, within 50 ms.
		assertEquals(position - 3000, mediaPlayer(player).getCurrentPosition(), 50);
		player.findViewById(R.id.imgBack).performClick();
		idle(0);
		assertEquals(position - 2000, mediaPlayer(player).getCurrentPosition(), 50);
		SeekBar seekBar = (SeekBar) player.findViewById(R.id.seekBar);
		seekBar.setProgress(30000);
		// setProgress alone is not expected to seek; the seek comes from onStopTrackingTouch,
		// called here as a finger lift would call it.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		idle(0);
		assertEquals(30000, mediaPlayer(player).getCurrentPosition(), 50);
		player.findViewById(R.id.imgPlay).performClick();
		// The same button pauses and resumes, and its icon shows play while paused.
		assertFalse(mediaPlayer(player).isPlaying());
		assertEquals(R.drawable.play, shadowOf(((ImageView) player.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
		player.findViewById(R.id.imgPlay).performClick();
		assertTrue(mediaPlayer(player).isPlaying());

		player.findViewById(R.id.imgNext).performClick();
		assertEquals("5550202", text(player, R.id.contactName));
		assertEquals("02:05", text(player, R.id.duration));
		player.findViewById(R.id.imgPrevious).performClick();
		assertEquals("5550101", text(player, R.id.contactName));

		player.findViewById(R.id.shareContainer).performClick();
		// Share goes through a chooser, whose EXTRA_INTENT holds the send intent carrying the
		// file's URI.
		Intent share = AppDriver.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file://" + newer.getFilePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));

		player.findViewById(R.id.favoriteContainer).performClick();
		// Filter 3 is expected to list the favourites.
		assertEquals(newer.getFilePath(), new CallDatabase(player).getRecords(3).get(0).getFilePath());

		player.findViewById(R.id.deleteContainer).performClick();
		AppDriver.confirm();
		assertFalse(new File(newer.getFilePath()).exists());
		// Deleting removes the file and its row, leaves the older recording, and closes the
		// player.
		assertEquals(1, new CallDatabase(player).getRecords(0).size());
		assertTrue(player.isFinishing());
		assertTrue(new File(older.getFilePath()).exists());
	}

	@Test
	public void theEndsOfTheListAreToldAndTheBackRowLeaves() throws Exception {
		playable(AppDriver.addRecording("5550101", "18 12 2026", "11:00", 2000L, 0), 65000);
		playable(AppDriver.addRecording("5550202", "17 12 2026", "10:00", 1000L, 1), 65000);
		FilePlayActivity player = openFromRow(0);

		player.findViewById(R.id.imgPrevious).performClick();
		// Row 0 is first in the list, so Previous only shows a toast.
		assertEquals(player.getString(R.string.previous_song_unavailable), ShadowToast.getTextOfLatestToast());
		player.findViewById(R.id.imgNext).performClick();
		// The first Next reaches the last recording; the second has nowhere to go, and the player
		// stays on the older recording.
		player.findViewById(R.id.imgNext).performClick();
		assertEquals(player.getString(R.string.next_song_unavailable), ShadowToast.getTextOfLatestToast());
		assertEquals("5550202", text(player, R.id.contactName));

		player.findViewById(R.id.forwardContainer).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void aFileThatCannotBePlayedIsTold() throws Exception {
		AppDriver.addRecording("5550101", "18 12 2026", "11:00", 2000L, 0);
		FilePlayActivity player = openFromRow(0);

		// No media info was registered for this file, so playback fails with a toast and the
		// length stays "00:00".
		assertEquals(player.getString(R.string.error_playing_file), ShadowToast.getTextOfLatestToast());
		assertEquals("00:00", text(player, R.id.number));
	}
}

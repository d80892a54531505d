/*
 * Checks the recorder end to end by feeding call broadcasts through AppDriver and then inspecting
 * the files left in the save folder, the database rows and the tabs of a freshly launched main
 * screen. Behaviour is set through SettingsPrefs: the format number picks the file extension, and
 * the allow, incoming, outgoing and media scan switches decide whether and how a call is kept. Two
 * MediaRecorder shadows, applied per test through @Config, make stop fail when nothing is
 * recording or make every start fail.
 */
package com.dorrario.app.automatic.call.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.android.misoundrecorder.RecorderServiceMp3;
import com.dorrario.app.automatic.call.recorder.model.ContactInfo;
import com.dorrario.app.automatic.call.recorder.service.RecordService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CallDatabase;
import unnamed.SettingsPrefs;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
	/**
	 * List headers give day, month and year as two, two and four digits with spaces between, so
	 * today's header is formatted the same way.
	 */
	private final String today = new SimpleDateFormat("dd MM yyyy", Locale.US).format(new Date());

	@Test
	public void answeredIncomingCallIsRecordedAndListed() throws Exception {
		AppDriver.answeredIncomingCall("+15550123");

		List<String> files = AppDriver.recordings();
		assertEquals(1, files.size());
		// The file name drops the leading plus and is made of the number, a four-digit group, five
		// two-digit groups and the direction suffix with the .amr extension.
		assertTrue(files.get(0), files.get(0).matches("15550123_\\d{4}(_\\d\\d){5}_in\\.amr"));
		MainActivity activity = AppDriver.launch();
		// The row keeps the plus, and an incoming call appears in tabs 0 and 2 but not in tab 1.
		assertEquals(Arrays.asList(today, "+15550123"), AppDriver.rows(AppDriver.showTab(activity, 0)));
		assertEquals(Arrays.asList(today, "+15550123"), AppDriver.rows(AppDriver.showTab(activity, 2)));
		assertEquals(Collections.emptyList(), AppDriver.rows(AppDriver.showTab(activity, 1)));
	}

	@Test
	public void outgoingCallIsListedUnderOutgoing() throws Exception {
		AppDriver.outgoingCall("5550456");

		List<String> files = AppDriver.recordings();
		assertEquals(1, files.size());
		assertTrue(files.get(0), files.get(0).matches("5550456_\\d{4}(_\\d\\d){5}_out\\.amr"));
		MainActivity activity = AppDriver.launch();
		assertEquals(Arrays.asList(today, "5550456"), AppDriver.rows(AppDriver.showTab(activity, 1)));
		assertEquals(Collections.emptyList(), AppDriver.rows(AppDriver.showTab(activity, 2)));
	}

	@Test
	public void formatsOneAndTwoGive3gppAndMpg() {
		SettingsPrefs.setFileExtension(AppDriver.context(), 1);
		AppDriver.answeredIncomingCall("5550001");
		SettingsPrefs.setFileExtension(AppDriver.context(), 2);
		AppDriver.outgoingCall("5550002");

		List<String> files = AppDriver.recordings();
		// Sorting puts the 5550001 file first, so format 1 must give .3gpp and format 2 must give
		// .mpg.
		Collections.sort(files);
		assertEquals(2, files.size());
		assertTrue(files.get(0).startsWith("5550001_") && files.get(0).endsWith("_in.3gpp"));
		assertTrue(files.get(1).startsWith("5550002_") && files.get(1).endsWith("_out.mpg"));
	}

	@Test
	public void callsAreLeftOutWhenTheSettingsOrIgnoreListSaySo() {
		// Each switch is restored right after its case so that only one rule applies at a time:
		// allow-record off stops both directions, record-in off stops incoming and record-out off
		// stops outgoing.
		SettingsPrefs.setAllowRecord(AppDriver.context(), false);
		AppDriver.answeredIncomingCall("5550001");
		AppDriver.outgoingCall("5550001");
		SettingsPrefs.setAllowRecord(AppDriver.context(), true);

		SettingsPrefs.setRecordInCall(AppDriver.context(), false);
		AppDriver.answeredIncomingCall("5550002");
		SettingsPrefs.setRecordInCall(AppDriver.context(), true);

		SettingsPrefs.setRecordOutCall(AppDriver.context(), false);
		AppDriver.outgoingCall("5550003");
		SettingsPrefs.setRecordOutCall(AppDriver.context(), true);

		// An excluded number is skipped in both directions.
		new CallDatabase(AppDriver.context()).addExcludedNumber("5550004");
		AppDriver.answeredIncomingCall("5550004");
		AppDriver.outgoingCall("5550004");

		// A call that rings and then goes idle without being answered is not recorded.
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550005");
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

		assertEquals(Collections.emptyList(), AppDriver.recordings());
		assertEquals(0, new CallDatabase(AppDriver.context()).getRecords(0).size());
	}

	@Test
	@Config(shadows = RecordingTest.RefusingMediaRecorder.class)
	public void failedRecorderStartIsToldAndItsFileDeleted() {
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550123");
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		// With start refused, one file still exists right after offhook.
		assertEquals(1, AppDriver.recordings().size());

		// Within three seconds of main-looper time, the file must be deleted and AlertActivity
		// started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertEquals(Collections.emptyList(), AppDriver.recordings());
		Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	@Test
	public void mediaScanSettingHandsTheRecordingToTheScanner() {
		AppDriver.answeredIncomingCall("5550001");
		// With the setting at its default, nothing reaches the scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

		SettingsPrefs.setMediaScanEnabled(AppDriver.context(), true);
		AppDriver.answeredIncomingCall("5550002");

		File folder = new File(SettingsPrefs.getSavePath(AppDriver.context()));
		// Every file in the folder, including the one recorded while scanning was off, must be
		// among the scanned paths.
		for (String name : AppDriver.recordings()) {
			assertTrue(name, ShadowMediaScannerConnection.getSavedPaths().contains(new File(folder, name).getAbsolutePath()));
		}
	}

	@Test
	public void formatsFourAndFiveRecordMp3AndOggInProcess() throws Exception {
		SettingsPrefs.setFileExtension(AppDriver.context(), 4);
		AppDriver.answeredIncomingCall("5550001");
		AppDriver.outgoingCall("5550002");
		SettingsPrefs.setFileExtension(AppDriver.context(), 5);
		AppDriver.answeredIncomingCall("5550003");

		// RecorderServiceMp3 reports no recording left running once the calls have ended.
		assertFalse(RecorderServiceMp3.isRecording());
		List<String> files = AppDriver.recordings();
		Collections.sort(files);
		assertEquals(3, files.size());
		assertTrue(files.get(0), files.get(0).matches("5550001_\\d{4}(_\\d\\d){5}_in\\.mp3"));
		assertTrue(files.get(1), files.get(1).matches("5550002_\\d{4}(_\\d\\d){5}_out\\.mp3"));
		assertTrue(files.get(2), files.get(2).matches("5550003_\\d{4}(_\\d\\d){5}_in\\.ogg"));
		File folder = new File(SettingsPrefs.getSavePath(AppDriver.context()));
		for (String mp3 : files.subList(0, 2)) {
			byte[] data = Files.readAllBytes(new File(folder, mp3).toPath());
			// Each mp3 must be non-empty, with a first byte of all ones and the top three bits of
			// its second byte set.
			assertTrue(mp3, data.length > 0 && (data[0] & 0xff) == 0xff && (data[1] & 0xe0) == 0xe0);
		}
		MainActivity activity = AppDriver.launch();
		List<String> incoming = AppDriver.rows(AppDriver.showTab(activity, 2));
		// The test leaves the order of the two incoming rows open, so it compares the header, the
		// smaller number and the largest entry; the largest is 5550003, since a number starting
		// with 5 compares above any day string.
		assertEquals(Arrays.asList(today, "5550001", "5550003"), Arrays.asList(incoming.get(0), Collections.min(incoming.subList(1, 3)), Collections.max(incoming)));
		assertEquals(Arrays.asList(today, "5550002"), AppDriver.rows(AppDriver.showTab(activity, 1)));
	}

	@Test
	@Config(shadows = RecordingTest.DeviceMediaRecorder.class)
	public void theRecorderIsStoppedThenReleasedWhenTheCallEnds() throws Exception {
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550123");
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		// The recorder is read from RecordService's private field while the call is still active.
		Field field = RecordService.class.getDeclaredField("recorder");
		field.setAccessible(true);
		MediaRecorder recorder = (MediaRecorder) field.get(AppDriver.recordService.get());
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

		// Ending the call must stop and then release the recorder; with DeviceMediaRecorder, a
		// stop without a running recording would throw.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) Shadow.extract(recorder)).getState());
	}

	@Test
	public void aSavePathWithoutItsClosingSlashStillHoldsTheRecordings() {
		String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Calls";
		// The path is stored straight into default preferences without a trailing slash, and the
		// file must still land inside that folder.
		PreferenceManager.getDefaultSharedPreferences(AppDriver.context()).edit().putString("pref_key_save_path", folder).commit();
		AppDriver.answeredIncomingCall("5550001");

		String[] files = new File(folder).list();
		assertEquals(1, files.length);
		assertTrue(files[0], files[0].startsWith("5550001_"));
	}

	@Test
	public void aCallAnsweredDuringAnotherGetsItsOwnMp3() {
		SettingsPrefs.setFileExtension(AppDriver.context(), 4);
		// An outgoing call is under way when a second call rings and is answered, and a single
		// idle follows.
		AppDriver.broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550001"));
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550002");
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		AppDriver.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

		assertFalse(RecorderServiceMp3.isRecording());
		List<String> files = AppDriver.recordings();
		Collections.sort(files);
		assertEquals(2, files.size());
		// Each call gets its own mp3 with its own direction suffix and its own database row.
		assertTrue(files.get(0), files.get(0).matches("5550001_\\d{4}(_\\d\\d){5}_out\\.mp3"));
		assertTrue(files.get(1), files.get(1).matches("5550002_\\d{4}(_\\d\\d){5}_in\\.mp3"));
		List<ContactInfo> rows = new CallDatabase(AppDriver.context()).getRecords(0);
		assertEquals(2, rows.size());
		assertNotEquals(rows.get(0).getFilePath(), rows.get(1).getFilePath());
	}

	/** A device's recorder, whose stop() ends a recording and is refused when none runs. */
	@Implements(MediaRecorder.class)
	public static class DeviceMediaRecorder extends ShadowMediaRecorder {
		@Implementation
		@Override
		protected void stop() {
			if (getState() != STATE_RECORDING) {
				throw new IllegalStateException("not recording");
			}
			super.stop();
		}
	}

	/** A device on which no recorder start succeeds. */
	@Implements(MediaRecorder.class)
	public static class RefusingMediaRecorder extends ShadowMediaRecorder {
		@Implementation
		@Override
		protected void start() {
			throw new IllegalStateException("start refused");
		}
	}
}

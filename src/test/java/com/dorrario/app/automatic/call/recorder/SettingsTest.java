/*
 * Drives SettingActivity and EditPassCodeActivity through their views and checks each choice both
 * in SettingsPrefs and in what the app then does: whether calls are recorded, the recording
 * format, the media scan, and the passcode gate at launch. Under Robolectric a click only records
 * the start request, so started checks the intent's target class and builds that activity from it.
 * enter types into the passcode field and presses OK. Row ids are used as they stand; their effect
 * is what each test asserts.
 */
package com.dorrario.app.automatic.call.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.AdHelper;
import unnamed.SettingsPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static SettingActivity openSettings() throws Exception {
		return AppDriver.openSettings(AppDriver.launch());
	}

	private static <T extends Activity> T started(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void enter(EditPassCodeActivity passcode, String entry) {
		((EditText) passcode.findViewById(R.id.passcode_input)).setText(entry);
		passcode.findViewById(R.id.passcode_ok).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void recordingSwitchesAreStoredAndReadByTheRecorder() throws Exception {
		SettingActivity settings = openSettings();
		Context context = AppDriver.context();

		// ingore_call_row turns allow-record off and hides mic_source_row; the call made meanwhile
		// leaves no file, and a second click brings the rows back.
		settings.findViewById(R.id.ingore_call_row).performClick();
		assertFalse(SettingsPrefs.isAllowRecord(context));
		assertEquals(View.GONE, settings.findViewById(R.id.mic_source_row).getVisibility());
		AppDriver.answeredIncomingCall("5550001");
		settings.findViewById(R.id.ingore_call_row).performClick();
		assertEquals(View.VISIBLE, settings.findViewById(R.id.silence_trim_row).getVisibility());

		// mic_source_row switches incoming recording and silence_trim_row switches outgoing; with
		// both off and then incoming back on, only the last call is kept.
		settings.findViewById(R.id.mic_source_row).performClick();
		assertFalse(SettingsPrefs.isRecordInCall(context));
		AppDriver.answeredIncomingCall("5550002");
		settings.findViewById(R.id.silence_trim_row).performClick();
		assertFalse(SettingsPrefs.isRecordOutCall(context));
		AppDriver.outgoingCall("5550003");
		assertEquals(Collections.emptyList(), AppDriver.recordings());

		settings.findViewById(R.id.mic_source_row).performClick();
		AppDriver.answeredIncomingCall("5550004");
		assertEquals(1, AppDriver.recordings().size());
	}

	@Test
	public void formatAndSourceDialogsStoreTheChoiceAndShowIt() throws Exception {
		SettingActivity settings = openSettings();
		// The defaults before any choice are .amr and VOICE CALL.
		assertEquals(".amr", text(settings, R.id.extension_text));
		assertEquals("VOICE CALL", text(settings, R.id.source_text));

		settings.findViewById(R.id.format_row).performClick();
		Dialog formats = ShadowDialog.getLatestDialog();
		RadioGroup group = (RadioGroup) formats.findViewById(R.id.radiogroup);
		assertEquals(5, group.getChildCount());
		assertEquals(R.id.format_amr, group.getCheckedRadioButtonId());
		// Checking a radio button is enough: the choice is stored as 2 and shown as .mpg, the
		// dialog closes, and the next recording uses .mpg.
		group.check(R.id.format_mp2);
		assertEquals(2, SettingsPrefs.getFileExtension(settings));
		assertEquals(".mpg", text(settings, R.id.extension_text));
		assertFalse(formats.isShowing());
		AppDriver.answeredIncomingCall("5550001");
		assertTrue(AppDriver.recordings().get(0).endsWith("_in.mpg"));

		// bitrate_row opens the source dialog, where button1 stores source 0, shown as MIC.
		settings.findViewById(R.id.bitrate_row).performClick();
		((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.source_radiogroup)).check(R.id.button1);
		assertEquals(0, SettingsPrefs.getAudioSource(settings));
		assertEquals("MIC", text(settings, R.id.source_text));
	}

	@Test
	public void mediaScanToggleIsStoredAndScansTheFolder() throws Exception {
		SettingActivity settings = openSettings();
		// share_on_hide turns media scan on and hands the save folder itself to the scanner.
		settings.findViewById(R.id.share_on_hide).performClick();

		assertTrue(SettingsPrefs.isMediaScanEnabled(settings));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new java.io.File(SettingsPrefs.getSavePath(settings)).getAbsolutePath()));
	}

	@Test
	public void linkRowsAndMoreAppsStartWhatTheyName() throws Exception {
		SettingActivity settings = openSettings();

		settings.findViewById(R.id.ignore_call_layout).performClick();
		assertEquals(IgnoreCallActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.rate_row).performClick();
		// rate_row opens the store page for this package.
		assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), AppDriver.nextStartedActivity().getData());
		settings.findViewById(R.id.other_runnning_row).performClick();
		// other_runnning_row shares through a chooser, and the shared text ends with the package
		// name.
		Intent share = AppDriver.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(settings.getPackageName()));
		settings.findViewById(R.id.policy_row).performClick();
		assertEquals(Uri.parse(AdHelper.siteUrl), AppDriver.nextStartedActivity().getData());

		// With no active network, more apps only shows a toast with this exact text.
		shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shadowOf(settings).clickMenuItem(R.id.action_more_apps);
		assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPasscodeSetInSettingsLocksTheNextStart() throws Exception {
		SettingActivity settings = openSettings();
		// With no passcode set, the toggle row starts creation; the same code entered twice
		// finishes it and stores both the flag and the code.
		settings.findViewById(R.id.passcode_toggle_row).performClick();
		Intent create = AppDriver.nextStartedActivity();
		assertEquals("passcode_action_create_new", create.getStringExtra("action"));
		EditPassCodeActivity passcode = started(EditPassCodeActivity.class, create);
		enter(passcode, "1234");
		enter(passcode, "1234");
		assertTrue(passcode.isFinishing());
		assertTrue(SettingsPrefs.isPassEnabled(settings));
		assertEquals("1234", SettingsPrefs.getPassword(settings));

		MainActivity main = AppDriver.launch();
		// The next launch asks for the code by starting for a result; a wrong code keeps the
		// screen open with a toast, the right one sets RESULT_OK, and handing that result back to
		// main opens the tabs.
		ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
		EditPassCodeActivity check = started(EditPassCodeActivity.class, ask.intent);
		enter(check, "9999");
		assertFalse(check.isFinishing());
		assertEquals(check.getString(R.string.passcode_wrong), ShadowToast.getTextOfLatestToast());
		enter(check, "1234");
		assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
		shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null);
		assertEquals(0, AppDriver.showTab(main, 0).getCount());
	}

	@Test
	public void thePasscodeIsChangedAndRemovedOnlyWithTheCurrentOne() throws Exception {
		// The code is set directly and the lock passed once, so settings are reached from the
		// unlocked main screen.
		SettingsPrefs.setPassword(AppDriver.context(), "1234");
		SettingsPrefs.setPassEnabled(AppDriver.context(), true);
		MainActivity main = AppDriver.launch();
		Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
		enter(started(EditPassCodeActivity.class, ask), "1234");
		shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
		SettingActivity settings = AppDriver.openSettings(main);

		// An empty entry and a wrong current code are refused with toasts; after the current code,
		// the new one is entered twice, and a mismatch keeps the old code.
		settings.findViewById(R.id.change_passcode_row).performClick();
		EditPassCodeActivity change = started(EditPassCodeActivity.class, AppDriver.nextStartedActivity());
		enter(change, "");
		assertEquals(change.getString(R.string.passcode_empty), ShadowToast.getTextOfLatestToast());
		enter(change, "1111");
		assertEquals(change.getString(R.string.passcode_wrong), ShadowToast.getTextOfLatestToast());
		enter(change, "1234");
		enter(change, "5678");
		enter(change, "5679");
		assertEquals(change.getString(R.string.passcode_mismatch), ShadowToast.getTextOfLatestToast());
		assertEquals("1234", SettingsPrefs.getPassword(settings));
		// After the mismatch the flow asks for the new code again, so two equal entries finish it
		// with 5678 stored.
		enter(change, "5678");
		enter(change, "5678");
		assertTrue(change.isFinishing());
		assertEquals("5678", SettingsPrefs.getPassword(settings));

		// With a code enabled the toggle row starts removal, which rejects the replaced code and
		// accepts only the current one.
		settings.findViewById(R.id.passcode_toggle_row).performClick();
		EditPassCodeActivity destroy = started(EditPassCodeActivity.class, AppDriver.nextStartedActivity());
		assertEquals("passcode_action_destroy", destroy.getIntent().getStringExtra("action"));
		enter(destroy, "1234");
		assertTrue(SettingsPrefs.isPassEnabled(settings));
		enter(destroy, "5678");
		assertFalse(SettingsPrefs.isPassEnabled(settings));
	}
}

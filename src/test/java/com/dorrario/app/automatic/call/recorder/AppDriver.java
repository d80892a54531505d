package com.dorrario.app.automatic.call.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorrario.app.automatic.call.recorder.model.ContactInfo;
import com.dorrario.app.automatic.call.recorder.service.RecordService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallDatabase;
import unnamed.SettingsPrefs;

/**
 * Test helpers: recordings put in as the recorder stores them, the app started through its
 * launcher intent, and what its lists show.
 */
final class AppDriver {
	static ServiceController<RecordService> recordService;

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** A recording file and its row, as the recorder writes them (callType 0 is incoming). */
	static ContactInfo addRecording(String number, String date, String time, long timestamp, int callType) throws IOException {
		File file = new File(SettingsPrefs.getSavePath(context()), number + "_" + timestamp + (callType == 0 ? "_in" : "_out") + ".amr");
		file.getParentFile().mkdirs();
		file.createNewFile();
		ContactInfo info = new ContactInfo();
		info.setContactName(number);
		info.setPhoneNumber("");
		info.setCallType(callType);
		info.setStatus(1);
		info.setDate(date);
		info.setTime(time);
		info.setTimestamp(timestamp);
		info.setFilePath(file.getAbsolutePath());
		info.setFileName(file.getName());
		new CallDatabase(context()).insertRecord(info);
		return info;
	}

	/** Starts the activity the manifest names for the launcher intent; AsyncTasks run in place. */
	static MainActivity launch() throws ClassNotFoundException {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
		settle();
		return activity;
	}

	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Shows the tab and returns its pinned list. */
	static AmazingListView showTab(MainActivity activity, int tab) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(tab, false);
		settle();
		View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
		return (AmazingListView) page.findViewById(R.id.call_list);
	}

	/** What each visible row says: the date heading where it shows one, then the name. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView header = (TextView) row.findViewById(R.id.ivIcon);
			if (header.getVisibility() == View.VISIBLE) {
				rows.add(header.getText().toString());
			}
			rows.add(((TextView) row.findViewById(R.id.txtName)).getText().toString());
		}
		return rows;
	}

	/** Sends a broadcast to the app, and runs RecordService as Android would for what the receiver asks. */
	static void broadcast(Intent intent) {
		context().sendBroadcast(intent);
		settle();
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		Intent started = application.getNextStartedService();
		if (started != null) {
			recordService = Robolectric.buildService(RecordService.class, started).create().startCommand(0, 1);
		}
		if (application.getNextStoppedService() != null && recordService != null) {
			recordService.destroy();
			recordService = null;
		}
	}

	static void phoneState(String state, String number) {
		Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		intent.putExtra(TelephonyManager.EXTRA_STATE, state);
		intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
		broadcast(intent);
	}

	static void answeredIncomingCall(String number) {
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	static void outgoingCall(String number) {
		broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	/** The names of the files in the recordings folder. */
	static List<String> recordings() {
		List<String> names = new ArrayList<>();
		String[] files = new File(SettingsPrefs.getSavePath(context())).list();
		if (files != null) {
			names.addAll(java.util.Arrays.asList(files));
		}
		return names;
	}

	static View row(ListView list, int position) {
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Picks an item of the popup menu shown last. */
	static void choosePopupItem(int itemId) {
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
		settle();
	}

	/** Answers OK in the alert dialog shown last. */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	static Intent nextStartedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the settings from the recordings list's menu. */
	static SettingActivity openSettings(MainActivity main) {
		shadowOf(main).clickMenuItem(R.id.menu_settings);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStartedActivity()).setup().get();
		settle();
		return settings;
	}
}

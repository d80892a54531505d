/*
 * Turns phone-state and outgoing-call broadcasts into idle, ringing and off-hook transitions, and
 * starts or stops a recording for each call. onReceive maps each broadcast to a state and passes
 * it to handleCallState, which acts only when the state changes. Static fields hold the last
 * state, the number, the direction, the in-process recorder and the chosen recording path. Being
 * static, they are shared by every receiver instance from one broadcast to the next. Off-hook
 * starts a recording through RecordService or an in-process Mp3Recorder, and idle stops it the
 * same way.
 */
package com.dorrario.app.automatic.call.recorder.listener;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dorrario.app.automatic.call.recorder.service.RecordService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.Mp3Recorder;
import unnamed.SettingsPrefs;
import unnamed.CallDatabase;
import unnamed.ContactUtils;

public class PhonecallReceiver extends BroadcastReceiver
{
	/**
	 * Updated only after a change is handled, so ringing followed by off-hook reads as an answered
	 * incoming call.
	 */
	private static int lastState = TelephonyManager.CALL_STATE_IDLE;
	/**
	 * Set from the dialled-number extra or the ringing extra. A null value at off-hook is replaced
	 * by a placeholder.
	 */
	private static String phoneNumber = null;
	private static Mp3Recorder recorder;
	/**
	 * Chooses which stop method runs at idle.
	 */
	private static boolean incoming;
	// Formats 4 and 5 are recorded in-process instead of through RecordService
	private static boolean useRecorderLib;


	@Override
	public void onReceive(Context context, Intent intent)
	{
		// With recording not allowed, every broadcast is ignored, including the state updates.
		if (SettingsPrefs.isAllowRecord(context)) {
			// Read only while no call is off-hook, so a call is stopped the way it was started even if
			// the format changes mid-call.
			if (lastState != TelephonyManager.CALL_STATE_OFFHOOK)
				useRecorderLib = (SettingsPrefs.getFileExtension(context) == 4
						|| SettingsPrefs.getFileExtension(context) == 5);
			// 0 is the value of CALL_STATE_IDLE, so an unrecognised state string is handled as
			// idle. The outgoing-call action only stores the number and never reaches
			// handleCallState.
			int state = 0;
			if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {

				phoneNumber = intent.getExtras().getString(
						Intent.EXTRA_PHONE_NUMBER);
			} else {
				String stateStr = intent.getExtras().getString(
						TelephonyManager.EXTRA_STATE);
				if (stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
					state = TelephonyManager.CALL_STATE_IDLE;
				} else if (stateStr
						.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
					state = TelephonyManager.CALL_STATE_OFFHOOK;
				} else if (stateStr
						.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
					state = TelephonyManager.CALL_STATE_RINGING;
				}
				handleCallState(context, state, intent);
			}
		}
	}


	/**
	 * Returns true and stops RecordService when a running service's class name equals cls. Returns
	 * false when none matches.
	 */
	private boolean stopRunningService(Context context, Class<?> cls)
	{
		boolean isStopped = false;

		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (cls.getName().equals(service.service.getClassName()))
			{
				context.stopService(new Intent(context, RecordService.class));
				isStopped = true;
				break;
			}
		}
		return isStopped;
	}


	/**
	 * Runs for a call that rang and went idle unanswered, when nothing was started.
	 */
	protected void onRingEnd(Context context)
	{

	}


	/**
	 * Stops the recording the way it was started: RecordService is stopped, or, for formats 4 and
	 * 5, the stored recorder if one exists.
	 */
	protected void stopOutgoingRecording(Context context)
	{
		if (!useRecorderLib) {
			context.stopService(new Intent(context, RecordService.class));
		} else if (recorder != null) {
			recorder.stopRecording();
		}
	}


	protected void stopIncomingRecording(Context context)
	{
		if (!useRecorderLib) {
			context.stopService(new Intent(context, RecordService.class));
		} else if (recorder != null) {
			recorder.stopRecording();
		}
	}


	/**
	 * Does nothing when the number is in the database's excluded list or incoming recording is
	 * off. The extras call_type and number_phone are the keys RecordService reads. The in-process
	 * path writes .mp3 for format 4 and .ogg otherwise.
	 */
	protected void startIncomingRecording(Context context, String phoneNumber)
	{
		CallDatabase callDatabase = new CallDatabase(context);
		if (!ContactUtils.containsNumber(phoneNumber,
				callDatabase.getExcludedNumbers())) {
			if (SettingsPrefs.isRecordInCall(context)) {
				if (!useRecorderLib) {
					Intent intent = new Intent(context, RecordService.class);
					intent.putExtra("call_type", true);
					intent.putExtra("number_phone", phoneNumber);
					context.startService(intent);
				} else {
					recorder = new Mp3Recorder(context);
					if (SettingsPrefs.getFileExtension(context) == 4) {
						recorder.startRecording(phoneNumber, true, ".mp3", -1, 16, 22050,
								128, 5, 1.0f, false);
					} else {
						recorder.startRecording(phoneNumber, true, ".ogg", -1, 16, 22050,
								128, 5, 1.0f, true);
					}
				}
			}
		}
	}


	/**
	 * Same as startIncomingRecording, but checked against the outgoing setting and sent with
	 * call_type false.
	 */
	protected void startOutgoingRecording(Context context,
		String phoneNumber)
	{
		CallDatabase callDatabase = new CallDatabase(context);
		if (!ContactUtils.containsNumber(phoneNumber,
				callDatabase.getExcludedNumbers())) {
			if (SettingsPrefs.isRecordOutCall(context)) {
				if (!useRecorderLib) {
					Intent intent = new Intent(context, RecordService.class);
					intent.putExtra("call_type", false);
					intent.putExtra("number_phone", phoneNumber);
					context.startService(intent);
				} else {
					recorder = new Mp3Recorder(context);
					if (SettingsPrefs.getFileExtension(context) == 4) {
						recorder.startRecording(phoneNumber, false, ".mp3", -1, 16, 22050,
								128, 5, 1.0f, false);
					} else {
						recorder.startRecording(phoneNumber, false, ".ogg", -1, 16, 22050,
								128, 5, 1.0f, true);
					}
				}
			}
		}
	}


	/**
	 * Repeated broadcasts of the same state are dropped by the comparison with lastState.
	 */
	public void handleCallState(Context context, int state, Intent intent)
	{
		if (lastState != state) {
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				incoming = true;
				phoneNumber = intent.getExtras().getString(
						TelephonyManager.EXTRA_INCOMING_NUMBER);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				try {
					// Stops a RecordService still running from an earlier call before a new
					// recording starts.
					stopRunningService(context, RecordService.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (phoneNumber == null) {
					// The yy_MM_dd_HH_mm_ss stamp makes each unknown number unique to the second.
					phoneNumber = "Unknown_number_"
							+ new SimpleDateFormat("yy_MM_dd_HH_mm_ss",
									Locale.US).format(new Date());
				}
				// Any other route to off-hook, such as from idle after dialling, counts as
				// outgoing.
				if (lastState == TelephonyManager.CALL_STATE_RINGING) {
					incoming = true;
					startIncomingRecording(context, phoneNumber);
					break;
				}
				incoming = false;
				startOutgoingRecording(context, phoneNumber);
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				String str = "NULL";
				if (phoneNumber != null) {
					str = phoneNumber;
				}
				if (lastState == TelephonyManager.CALL_STATE_RINGING) {
					onRingEnd(context);
					Log.d("number end", ":" + str);
				} else if (!incoming) {
					stopOutgoingRecording(context);
					Log.d("Out Going call end", ":" + str);
				} else {
					stopIncomingRecording(context);
					Log.d("incoming call end", ":" + str);
				}
				break;
			}
			lastState = state;
		}
	}
}

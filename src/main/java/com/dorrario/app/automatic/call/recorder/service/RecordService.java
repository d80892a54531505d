/*
 * Records one call into a file with the platform MediaRecorder. PhonecallReceiver starts it with
 * the number and direction in the intent and stops it with stopService at call end. onStartCommand
 * creates the file and its database row through createOutputFile, configures the recorder with the
 * chosen source and format, and retries with the microphone if starting throws. If the retry's
 * start also throws, a delayed alert deletes the file. onDestroy stops and releases the recorder
 * and, if enabled, runs a media scan.
 */
package com.dorrario.app.automatic.call.recorder.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dorrario.app.automatic.call.recorder.AlertActivity;
import com.dorrario.app.automatic.call.recorder.R;
import com.dorrario.app.automatic.call.recorder.model.ContactInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.SettingsPrefs;
import unnamed.CallDatabase;
import unnamed.MediaScanner;
import unnamed.ContactUtils;

public class RecordService extends Service implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener
{
	/**
	 * Null when no recording is running, so onDestroy skips stopping it.
	 */
	private MediaRecorder recorder = null;
	/**
	 * Kept as a field so the delayed alert can delete the file.
	 */
	private File outputFile = null;
	/**
	 * Set in onStartCommand before createOutputFile and onDestroy read it.
	 */
	private Context context;


	public void onDestroy()
	{
		super.onDestroy();
		if (recorder != null) {
			try {
				recorder.stop();
				recorder.reset();
				recorder.release();
			} catch (RuntimeException e) {
				// stop throws a RuntimeException when a call ends before any audio was recorded
				e.printStackTrace();
			}

		}
		if (SettingsPrefs.isMediaScanEnabled(context)) {
			MediaScanner.scan(context, true);
		}
	}

	/**
	 * Releases the recorder on any error report, without clearing the field.
	 */
	public void onError(MediaRecorder mr, int what, int extra) {
		mr.release();
	}



	/**
	 * Every path returns START_NOT_STICKY, so the system does not restart the service after
	 * killing it.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {


		this.context = this;
		this.recorder = new MediaRecorder();
		Context c = getApplicationContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);

		// The setting goes straight to setOutputFormat, so it holds MediaRecorder output-format
		// constants. createOutputFile maps the same value to the file suffix.
		int outputFormat = SettingsPrefs.getFileExtension(this.context);
		int audioSource = SettingsPrefs.getAudioSource(c);
		String phoneNumber = intent.getExtras().getString(
				"number_phone");
		boolean incoming = intent.getExtras().getBoolean("call_type");
		if (phoneNumber == null || phoneNumber.isEmpty())
			phoneNumber = this.getString(R.string.unknown_phone_number);

		outputFile = createOutputFile(prefs, phoneNumber, incoming);
		// Without a file there is nothing to record into, so the service stays idle until stopped.
		if (outputFile == null) {
			recorder.release();
			recorder = null;
		} else {

			// Audio source setting 1 selects the voice call. Any other setting selects the microphone.
			recorder.setAudioSource(audioSource == 1 ? MediaRecorder.AudioSource.VOICE_CALL : MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(outputFormat);
			// A failure here is only logged, and setup continues.
			try {
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			} catch (Exception e) {
				e.printStackTrace();
			}
			recorder.setOutputFile(outputFile.getAbsolutePath());
			recorder.setOnInfoListener(this);
			recorder.setOnErrorListener(this);
			try {
				recorder.prepare();
				try {
					recorder.start();
				} catch (Exception exception) {
					// Retry with the microphone as the audio source
					recorder.reset();
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					// reset returns the recorder to its initial state, so every setting must be
					// applied again in the same order as before.
					recorder.setOutputFormat(outputFormat);
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					recorder.setOutputFile(outputFile.getAbsolutePath());
					recorder.setOnInfoListener(this);
					recorder.setOnErrorListener(this);
					try {
						recorder.prepare();
						try {
							recorder.start();
						} catch (Exception e2) {
							e2.printStackTrace();
							// The alert runs 2000 ms later on the thread running onStartCommand,
							// which for a service is the main thread.
							Handler handler = new Handler();
							handler.postDelayed(new AlertRunnable(), 2000);
						}
						if (SettingsPrefs.isMediaScanEnabled(this.context)) {
							MediaScanner.scan(this.context, true);
						}
					} catch (IOException e2) {
						// A failed prepare on the retry releases the recorder and ends the request
						// early.
						recorder.release();
						recorder = null;
						return Service.START_NOT_STICKY;
					}
				}
				if (SettingsPrefs.isMediaScanEnabled(this.context)) {
					MediaScanner.scan(this.context, true);
				}
			} catch (IOException e3) {
				// A failed first prepare releases the recorder with no microphone retry.
				recorder.release();
				recorder = null;
			}
		}


			return Service.START_NOT_STICKY;
	}

	public void onInfo(MediaRecorder mr, int what, int extra) {

	}



	/**
	 * Ensures the save directory exists and is writable, then names the file from the save path,
	 * number, a yyyy_MM_dd_HH_mm_ss stamp, _in or _out and the suffix. It creates the empty file
	 * and inserts a ContactInfo row for it. Returns null when the directory is unwritable or any
	 * later step throws.
	 */
	private File createOutputFile(SharedPreferences prefs,
			String phoneNumber, boolean incoming) {
		File outFile = null;
		CallDatabase db;
		File file = new File(SettingsPrefs.getSavePath(this.context));
		if (file.exists()) {
			if (!file.canWrite())
				return null;
		} else {
			try {
				file.mkdirs();
			} catch (Exception e) {
				return outFile;
			}
		}

		db = new CallDatabase(getApplicationContext());
		ContactInfo info = new ContactInfo();
		info.setContactId(ContactUtils.getContactId(this.context, phoneNumber));
		info.setContactName(phoneNumber);
		String displayName = ContactUtils.getDisplayName(this.context, phoneNumber);
		info.setPhoneNumber(displayName.equals(phoneNumber) ? "" : displayName);
		info.setCallType(incoming ? 0 : 1);
		info.setStatus(1);
		String dateString = new SimpleDateFormat("dd MM yyyy", Locale.US).format(new Date());
		String timeStampString = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
		info.setDate(dateString);
		info.setTime(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
		info.setTimestamp(System.currentTimeMillis());
		int format = SettingsPrefs.getFileExtension(this.context);
		try {
			String ext = "";
			// Only these three formats get a suffix; any other leaves the name without one.
			switch (format) {
			case MediaRecorder.OutputFormat.THREE_GPP:
				ext = ".3gpp";
				break;
			case MediaRecorder.OutputFormat.MPEG_4:
				ext = ".mpg";
				break;
			case MediaRecorder.OutputFormat.AMR_NB:
				ext = ".amr";
				break;
			}

			String path = SettingsPrefs.getSavePath(this.context)
					+ phoneNumber
					+ "_"
					+ timeStampString
					+ (incoming ? "_in" : "_out")
					+ ext;
			// Removes only the first '+', e.g. a number +441234 becomes 441234 in the name.
			if (path.contains("+")) {
				int index = path.indexOf("+");
				path = path.substring(0, index) + path.substring(index + 1);
			}
			Log.d("path", path);
			outFile = new File(path);
			outFile.createNewFile();
			info.setFilePath(outFile.getAbsolutePath());
			info.setFileName(outFile.getName());
			db.insertRecord(info);
		} catch (Exception e) {
			outFile = null;
		}


		return outFile;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public boolean onUnbind(Intent intent) {
		return false;
	}
	@Override
	public void onRebind(Intent intent) {

	}
	/**
	 * Deletes the output file and opens AlertActivity. FLAG_ACTIVITY_NEW_TASK is required when
	 * starting an activity from a service.
	 */
	class AlertRunnable implements Runnable{
		@Override
		public void run() {

			Intent alertIntent = new Intent(RecordService.this, AlertActivity.class);
			alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				outputFile.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			startActivity(alertIntent);
		}
}
}

/*
 * Reads and writes app settings in SharedPreferences. getSavePath works on the default preferences
 * file and rewrites the stored save path there until it lies under external storage and ends in
 * "/", then returns it. Every other getter and setter uses the private file named by prefsName,
 * with the keys assigned in the static block. Each setter writes one key and commits
 * synchronously, and each getter gives its own default when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.dorrario.app.automatic.call.recorder.R;

/**
 * A class to centralize interactions with the application's
 * {@link android.content.SharedPreferences}.
 */
public class SettingsPrefs {

	public static String prefsName= null;
	public static String passEnabledKey = null;
	public static String passwordKey= null;
	public static String recordOutCallKey= null;
	public static String recordInCallKey= null;
	public static String fileExtensionKey= null;
	public static String showNotificationKey= null;
	/**
	 * Returned by getPassword when no password is stored, so callers compare against this value
	 * rather than against null.
	 */
	public static String nullValue= null;
	public static String audioSourceKey= null;
	public static String allowRecordKey= null;
	public static String mediaScanKey= null;

	static {
		prefsName = "call_record_pref";
		passEnabledKey = "pref_key_pass_enable";
		passwordKey = "pref_key_password";
		recordOutCallKey = "pref_key_record_out_call";
		recordInCallKey = "pref_key_record_in_call";
		fileExtensionKey = "pref_key_file_extension";
		showNotificationKey = "pref_key_show_notification";
		nullValue = "NULL_VALUE";
		audioSourceKey = "pref_key_audio_source";
		allowRecordKey = "pref_key_allow_record";
		mediaScanKey = "pref_key_media_scan";
	}
	
	private static SharedPreferences.Editor editor;


	/**
	 * Reads pref_key_save_path with the folder_constant string resource as its default, so when
	 * nothing is stored the resource value goes through the same rewriting.
	 */
	public static String getSavePath(Context context) {
		String storageRoot = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// An empty stored value becomes the storage root, a slash, the resource folder and a
		// closing slash: with resource F the key becomes root/F/.
		if (prefs.getString("pref_key_save_path", context.getResources().getString(R.string.folder_constant)).equals("")) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("pref_key_save_path",
					"" + storageRoot + "/"
							+ context.getResources().getString(R.string.folder_constant)
							+ "/");
			// commit writes synchronously, so the getString calls below already read the new
			// value.
			editor.commit();
		}
		if (prefs.getString("pref_key_save_path", context
				.getResources().getString(R.string.folder_constant)).equals(""))
		{
			editor = prefs.edit();
			editor.putString("pref_key_save_path",
					"" + storageRoot + "/"
							+ context.getResources().getString(R.string.folder_constant)
							+ "/");
			editor.commit();

		} else if (!prefs.getString("pref_key_save_path",
				context.getResources().getString(R.string.folder_constant))
				.startsWith(storageRoot + "/"))
		{
			// make a path outside external storage relative to it

			if (prefs.getString("pref_key_save_path",
					context.getResources().getString(R.string.folder_constant))
					.startsWith("/"))
			{

				// An absolute path outside the root gets the root put in front of it. /Rec/
				// becomes root/Rec/, and /Rec becomes root/Rec/ through the else branch, which
				// also adds the closing slash.
				if (prefs.getString(
						"pref_key_save_path",
						context.getResources().getString(R.string.folder_constant))
						.endsWith("/"))
				{
					editor = prefs.edit();
					editor.putString("pref_key_save_path", ""
							+ storageRoot
							+ prefs.getString("pref_key_save_path",
									context.getResources().getString(R.string.folder_constant)));
					editor.commit();
				} else {
					editor = prefs.edit();
					editor.putString("pref_key_save_path", ""
							+ storageRoot
							+ prefs.getString("pref_key_save_path",
									context.getResources().getString(R.string.folder_constant))
							+ "/");
					editor.commit();
				}
			} else {
				// A relative path gets the root and a slash put in front of it: Rec/ becomes
				// root/Rec/, and Rec becomes root/Rec/.
				if (prefs.getString("pref_key_save_path",
						context.getResources().getString(R.string.folder_constant))
						.endsWith("/"))
				{
					editor = prefs.edit();
					editor.putString("pref_key_save_path",
							"" + storageRoot
									+ "/"
									+ prefs.getString("pref_key_save_path",
											context.getResources().getString(R.string.folder_constant)));
					editor.commit();
				} else {
					editor = prefs.edit();
					editor.putString("pref_key_save_path",
							"" + storageRoot
									+ "/"
									+ prefs.getString("pref_key_save_path",
											context.getResources().getString(R.string.folder_constant))
									+ "/");
					editor.commit();
				}
			}
		} else if (!prefs.getString("pref_key_save_path",
				context.getResources().getString(R.string.folder_constant))
				.endsWith("/"))
		{
			// a path under external storage only gets its closing "/"
			editor = prefs.edit();
			// A path already under the root only gets its closing slash, so root/Rec becomes
			// root/Rec/. A value such as root/Rec/ matches no branch and is left as it is.
			editor.putString("pref_key_save_path",
					prefs.getString("pref_key_save_path",
							context.getResources().getString(R.string.folder_constant))
							+ "/");
			editor.commit();
		}

		// The key has been rewritten unless it already started with the root and "/" and ended in
		// "/", so this default applies only if nothing is stored.
		return prefs.getString("pref_key_save_path", "" + storageRoot
				+ "/"
				+ context.getResources().getString(R.string.folder_constant) + "/");
	}

	/**
	 * The value is stored unchanged, and getFileExtension gives 3 when nothing is stored.
	 */
	public static void setFileExtension(Context context, int value) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(fileExtensionKey, value);
		editor.commit();
	}

	public static void setPassword(Context context, String password) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(passwordKey, password);
		editor.commit();
	}

	public static void setPassEnabled(Context context, boolean enable) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(passEnabledKey, enable);
		editor.commit();
	}

	// audio source
	public static void setAudioSource(Context context, int value) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(audioSourceKey, value);
		editor.commit();
	}

	public static void setRecordOutCall(Context context, boolean enable) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(recordOutCallKey, enable);
		editor.commit();
	}

	/**
	 * Defaults to false, so the password check stays off until setPassEnabled(true) has been
	 * committed.
	 */
	public static boolean isPassEnabled(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return settings.getBoolean(passEnabledKey, false);
	}

	public static String getPassword(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Falls back to nullValue, not null, when no password was ever set.
		return settings.getString(passwordKey, nullValue);
	}

	public static void setRecordInCall(Context context, boolean enable) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(recordInCallKey, enable);
		editor.commit();
	}

	public static void setShowNotification(Context context, boolean enable) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(showNotificationKey, enable);
		editor.commit();
	}

	public static boolean isRecordOutCall(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Defaults to true, so outgoing calls are recorded unless this is turned off.
		return settings.getBoolean(recordOutCallKey, true);
	}

	public static void setAllowRecord(Context context, boolean enable) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(allowRecordKey, enable);
		editor.commit();
	}

	public static boolean isRecordInCall(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Defaults to true, so incoming calls are recorded unless this is turned off.
		return settings.getBoolean(recordInCallKey, true);
	}

	public static int getFileExtension(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return settings.getInt(fileExtensionKey, 3);
	}

	public static boolean isShowNotification(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Defaults to true when the key was never written.
		return settings.getBoolean(showNotificationKey, true);
	}

	public static int getAudioSource(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Defaults to MediaRecorder.AudioSource.MIC when nothing is stored.
		return settings.getInt(audioSourceKey, MediaRecorder.AudioSource.MIC);
	}

	public static boolean isAllowRecord(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Defaults to true when the key was never written.
		return settings.getBoolean(allowRecordKey, true);
	}

	public static void setMediaScanEnabled(Context context, boolean enable) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(mediaScanKey, enable);
		editor.commit();
	}

	public static boolean isMediaScanEnabled(Context context) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Recordings are handed to the media scanner only once this is turned on.
		return settings.getBoolean(mediaScanKey, false);
	}
}

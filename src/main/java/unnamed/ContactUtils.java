package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Contact look-ups by phone number, and small helpers for recordings and their files.
 */
public class ContactUtils {

	/**
	 * Returns the display name of the contact with this number, or the number itself when no
	 * contact matches.
	 */
	public static String getDisplayName(Context context, String number) {
		String name = number;
		Cursor cursor = queryPhoneLookup(context, number, ContactsContract.PhoneLookup.DISPLAY_NAME);
		if (cursor != null) {
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				name = cursor.getString(0);
			}
			cursor.close();
		}
		return name;
	}

	/**
	 * Returns the id of the contact with this number, or -1 when no contact matches.
	 */
	public static long getContactId(Context context, String number) {
		long id = -1;
		Cursor cursor = queryPhoneLookup(context, number, ContactsContract.PhoneLookup._ID);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				id = cursor.getLong(0);
			}
			cursor.close();
		}
		return id;
	}

	private static Cursor queryPhoneLookup(Context context, String number, String column) {
		if (number == null || number.isEmpty()) {
			return null;
		}
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		return context.getContentResolver().query(uri, new String[]{column}, null, null, null);
	}

	/**
	 * True when the list holds a number that PhoneNumberUtils takes for the same number.
	 */
	public static boolean containsNumber(String number, List<String> numbers) {
		for (String listed : numbers) {
			if (PhoneNumberUtils.compare(number, listed)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the photo of the contact with this number, or null. large asks for the high
	 * resolution photo where the contact has one.
	 */
	public static Bitmap getContactPhoto(Context context, String number, boolean large) {
		long id = getContactId(context, number);
		if (id < 0) {
			return null;
		}
		Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
		InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(
				context.getContentResolver(), contactUri, large);
		return stream == null ? null : BitmapFactory.decodeStream(stream);
	}

	/**
	 * The length of the recording at this path as "mm:ss", or "00:00" when it can't be read.
	 */
	public static String getDuration(String path) {
		long seconds = 0;
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			seconds = player.getDuration() / 1000;
		} catch (Exception e) {
			// Not a recording the player can read: its length stays 0.
		} finally {
			player.release();
		}
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * The section title of a stored date. getRecordsByDate is asked with the title, so it stays
	 * the created_at value itself ("dd MM yyyy").
	 */
	public static String formatDate(String date) {
		return date;
	}

	/**
	 * Keeps the characters a file name can carry: letters, digits, '+' and '_'.
	 */
	public static String formatPhoneNumber(String number) {
		return number.replaceAll("[^0-9A-Za-z+_]", "");
	}

	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}
}

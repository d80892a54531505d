/*
 * Answers contact queries in tests from a static list that install fills, so a test's contacts
 * stay until the next install clears them. query walks every contact and adds a row in two cases.
 * One is a phone_lookup URI whose second path segment equals the contact's number with spaces
 * removed. The other is a URI of another kind whose second segment is the contact's id. Each
 * requested column is filled by name. Writes change nothing: insert gives null, and delete and
 * update give 0.
 */
package com.dorrario.app.automatic.call.recorder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts for a test, as the contacts provider answers: each contact has an id (its
 * place in the list, from 1), a name, a number and a photo. A data row's id is its contact's.
 */
public class FakeContacts extends ContentProvider {
	/**
	 * Static, so the provider instance that setupContentProvider creates reads what install
	 * stored.
	 */
	private static final List<String[]> contacts = new ArrayList<>();

	/** Registers the provider with these contacts, given as name, number pairs. */
	static void install(String... namesAndNumbers) {
		contacts.clear();
		// Arguments are read in pairs, so ("Alice", "5550101") becomes contact 1; an odd count
		// throws on the last name.
		for (int i = 0; i < namesAndNumbers.length; i += 2) {
			contacts.add(new String[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
		}
		Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
	}

	static byte[] photo() {
		// A small bitmap compressed to PNG gives real image bytes, so a caller's BitmapFactory can
		// decode the photo.
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		List<String> path = uri.getPathSegments();
		for (int i = 0; i < contacts.size(); i++) {
			String[] contact = contacts.get(i);
			String id = String.valueOf(i + 1);
			// getPathSegments gives the decoded number, and spaces in the stored number are
			// dropped, so a stored "555 0101" matches a lookup of "5550101".
			boolean lookup = path.get(0).equals("phone_lookup") && path.get(1).equals(contact[1].replace(" ", ""));
			// A path such as contacts/1 matches the first contact, which is how a contact's photo
			// is read by its id.
			boolean byId = path.size() > 1 && path.get(1).equals(id) && !path.get(0).equals("phone_lookup");
			if (lookup || byId) {
				Object[] row = new Object[projection.length];
				for (int c = 0; c < projection.length; c++) {
					switch (projection[c]) {
						case ContactsContract.PhoneLookup._ID: row[c] = id; break;
						case ContactsContract.PhoneLookup.DISPLAY_NAME: row[c] = contact[0]; break;
						case ContactsContract.CommonDataKinds.Phone.NUMBER: row[c] = contact[1]; break;
						// Fresh PNG bytes for each row.
						case ContactsContract.Contacts.Photo.PHOTO: row[c] = photo(); break;
						// Any column not named above is null, as for a contact field that is not
						// set.
						default: row[c] = null;
					}
				}
				cursor.addRow(row);
			}
		}
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}

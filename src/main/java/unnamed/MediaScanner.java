package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands the recordings folder to the system's media scanner.
 */
public class MediaScanner {

	/**
	 * @param withFiles hands over each recording in the folder as well as the folder itself
	 */
	public static void scan(Context context, boolean withFiles) {
		File folder = new File(SettingsPrefs.getSavePath(context));
		ArrayList<String> paths = new ArrayList<>();
		paths.add(folder.getAbsolutePath());
		File[] files = folder.listFiles();
		if (withFiles && files != null) {
			for (File file : files) {
				paths.add(file.getAbsolutePath());
			}
		}
		MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
	}
}

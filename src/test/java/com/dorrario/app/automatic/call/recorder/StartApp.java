package com.dorrario.app.automatic.call.recorder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: launches the app through its launcher intent on the database and
 * recordings folder it finds, prints each visible row of the shown tab and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = AppDriver.launch();
		AmazingListView list = AppDriver.showTab(activity, MainActivity.currentTabMode);
		System.out.println("Tab " + MainActivity.currentTabMode + ", " + list.getCount() + " recordings:");
		for (String row : AppDriver.rows(list)) {
			System.out.println("  " + row);
		}
		String file = System.getProperty("screenshot.file");
		try {
			View screen = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + file);
		} catch (Exception | LinkageError e) {
			System.out.println("No screenshot on this machine: " + e);
		}
	}
}

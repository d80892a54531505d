/*
 * Shows a dialog saying the call was not recorded, then closes the activity once the dialog goes,
 * whether through its OK button or by being cancelled.
 */
package com.dorrario.app.automatic.call.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Tells that the call could not be recorded; RecordService starts it when no recorder start
 * succeeded.
 */
public class AlertActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog is built on this activity and shown straight from onCreate, with no layout of
		// its own behind it.
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage(R.string.recording_failed)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling, for example with Back, skips onClick, so this path must
						// finish too.
						finish();
					}
				})
				.show();
	}
}

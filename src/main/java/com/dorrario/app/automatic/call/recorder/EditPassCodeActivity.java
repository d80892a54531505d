package com.dorrario.app.automatic.call.recorder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.SettingsPrefs;

/**
 * Sets, changes, removes or asks for the passcode, as the "action" extra says:
 * passcode_action_create_new asks for a new passcode twice, then stores it and turns the lock
 * on; passcode_action_change asks for the current one, then a new one twice;
 * passcode_action_destroy asks for the current one and turns the lock off; ACTION_CHECK asks for
 * the current one. RESULT_OK is set once the action is done.
 */
public class EditPassCodeActivity extends Activity {
	public static final String ACTION_CHECK = "passcode_action_check";
	private static final int STEP_CURRENT = 0;
	private static final int STEP_NEW = 1;
	private static final int STEP_CONFIRM = 2;
	private String action;
	private int step;
	private String newPasscode;
	private TextView promptView;
	private EditText passcodeInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passcode);
		action = getIntent().getStringExtra("action");
		promptView = (TextView) findViewById(R.id.passcode_prompt);
		passcodeInput = (EditText) findViewById(R.id.passcode_input);
		findViewById(R.id.passcode_ok).setOnClickListener(new OkListener());
		showStep("passcode_action_create_new".equals(action) ? STEP_NEW : STEP_CURRENT);
	}

	private void showStep(int step) {
		this.step = step;
		promptView.setText(step == STEP_CURRENT ? R.string.passcode_enter_current
				: step == STEP_NEW ? R.string.passcode_enter_new : R.string.passcode_confirm_new);
		passcodeInput.setText("");
	}

	private void done() {
		setResult(RESULT_OK);
		finish();
	}

	class OkListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			String entry = passcodeInput.getText().toString();
			if (entry.isEmpty()) {
				Toast.makeText(EditPassCodeActivity.this, R.string.passcode_empty, Toast.LENGTH_SHORT).show();
			} else if (step == STEP_CURRENT) {
				if (!entry.equals(SettingsPrefs.getPassword(EditPassCodeActivity.this))) {
					Toast.makeText(EditPassCodeActivity.this, R.string.passcode_wrong, Toast.LENGTH_SHORT).show();
					passcodeInput.setText("");
				} else if ("passcode_action_change".equals(action)) {
					showStep(STEP_NEW);
				} else {
					if ("passcode_action_destroy".equals(action)) {
						SettingsPrefs.setPassEnabled(EditPassCodeActivity.this, false);
					}
					done();
				}
			} else if (step == STEP_NEW) {
				newPasscode = entry;
				showStep(STEP_CONFIRM);
			} else if (!entry.equals(newPasscode)) {
				Toast.makeText(EditPassCodeActivity.this, R.string.passcode_mismatch, Toast.LENGTH_SHORT).show();
				showStep(STEP_NEW);
			} else {
				SettingsPrefs.setPassword(EditPassCodeActivity.this, entry);
				SettingsPrefs.setPassEnabled(EditPassCodeActivity.this, true);
				done();
			}
		}
	}
}

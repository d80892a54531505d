/*
 * Presents the call-recording settings screen, whose toggles, rows and two pick-one dialogs read
 * and write stored values through SettingsPrefs. onCreate loads ads, binds the views, seeds the
 * toggles from stored values and then wires the listeners. Clicking a row flips its toggle, and
 * the toggle's checked-change listener saves the new value. onResume refreshes the format and
 * source labels and re-syncs the passcode toggle with its listeners detached, so a passcode
 * created or removed in EditPassCodeActivity shows up on return without opening that activity
 * again. A static field points to the live activity from the end of onCreate until onDestroy.
 */
package com.dorrario.app.automatic.call.recorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.facebook.ads.NativeAdView;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.MediaScanner;
import unnamed.SettingsPrefs;

public class SettingActivity extends BaseActivity {
	/**
	 * Set at the end of onCreate and cleared in onDestroy, so it is null before the screen is
	 * built and after destruction begins; getInstance returns it as is.
	 */
	public static SettingActivity instance;
	private LinearLayout recordToggleRow;
	private LinearLayout passcodeRow;
	private LinearLayout incomingToggleRow;
	private LinearLayout outgoingToggleRow;
	private LinearLayout formatRow;
	private LinearLayout storageRow;
	private TextView extensionText;
	private ToggleButton recordToggle;
	private ToggleButton incomingToggle;
	private ToggleButton outgoingToggle;
	private LinearLayout changePasscodeRow;
	private LinearLayout sourceRow;
	private TextView sourceText;
	private LinearLayout ignoreCallRow;
	private LinearLayout rateRow;
	private LinearLayout recommendRow;
	private ToggleButton storageToggle;
	private LinearLayout policyRow;
	private ToggleButton passcodeToggle;
	/**
	 * Set to this activity in onCreate; the rate, recommend and storage handlers read it.
	 */
	Context context;
	/**
	 * Opens IgnoreCallActivity; attached to the ignore-call row in onCreate.
	 */
	OnClickListener ignoreCallListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			startActivity(new Intent(SettingActivity.this,
					IgnoreCallActivity.class));

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setting);
		
		// The ad containers live in activity_setting, so setContentView must run first or
		// findViewById would find nothing to load into.
		AdHelper.loadNativeAd(getApplicationContext(), (LinearLayout) findViewById(R.id.native_ad_container),AdHelper.facebookNativePlacementId, NativeAdView.Type.HEIGHT_100);
		AdHelper.loadBannerAd(SettingActivity.this, (RelativeLayout) findViewById(R.id.banner_container), AdHelper.bannerAdUnitId);
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		// Enabling Back navigation on Action Bar icon
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Preloads the interstitial that recordToggleClickListener and the passcode-create path
		// show later.
		AdHelper.loadInterstitialAd(this, AdHelper.interstitialAdUnitId);

		context = this;

		ignoreCallRow = (LinearLayout) findViewById(R.id.ignore_call_layout);
		ignoreCallRow.setOnClickListener(ignoreCallListener);
		recordToggleRow = (LinearLayout) findViewById(R.id.ingore_call_row);
		incomingToggleRow = (LinearLayout) findViewById(R.id.mic_source_row);
		outgoingToggleRow = (LinearLayout) findViewById(R.id.silence_trim_row);
		recordToggle = (ToggleButton) findViewById(R.id.recording_toggle);
		incomingToggle = (ToggleButton) findViewById(R.id.mic_source_toggle);
		outgoingToggle = (ToggleButton) findViewById(R.id.extra_toggle);
		formatRow = (LinearLayout) findViewById(R.id.format_row);
		extensionText = (TextView) findViewById(R.id.extension_text);
		storageRow = (LinearLayout) findViewById(R.id.share_on_hide);
		storageToggle = (ToggleButton) findViewById(R.id.storage_toggle);
		sourceRow = (LinearLayout) findViewById(R.id.bitrate_row);
		sourceText = (TextView) findViewById(R.id.source_text);
		passcodeRow = (LinearLayout) findViewById(R.id.passcode_toggle_row);
		passcodeToggle = (ToggleButton) findViewById(R.id.passcode_toggle);
		changePasscodeRow = (LinearLayout) findViewById(R.id.change_passcode_row);
		rateRow = (LinearLayout) findViewById(R.id.rate_row);
		recommendRow = (LinearLayout) findViewById(R.id.other_runnning_row);
		policyRow = (LinearLayout) findViewById(R.id.policy_row);
		
		// onResume runs after onCreate and overwrites this text through updateFormatLabel before
		// the screen is shown.
		extensionText.setText("dsadsa");
		// The toggles are seeded before their change listeners are attached below, so setting them
		// here writes nothing back to SettingsPrefs.
		recordToggle.setChecked(SettingsPrefs.isAllowRecord(this));
		incomingToggle.setChecked(SettingsPrefs.isRecordInCall(this));
		outgoingToggle.setChecked(SettingsPrefs.isRecordOutCall(this));
		storageToggle.setChecked(SettingsPrefs.isMediaScanEnabled(this));

		
		// onResume repeats this check, because EditPassCodeActivity may enable or disable the
		// passcode while this screen stays alive.
		if (SettingsPrefs.isPassEnabled(this)) {
			changePasscodeRow.setVisibility(View.VISIBLE);
		} else {
			changePasscodeRow.setVisibility(View.GONE);
		}

		// The incoming and outgoing rows are shown only while recording is enabled. recordListener
		// keeps the same rule when the setting changes.
		if (SettingsPrefs.isAllowRecord(this)) {
			outgoingToggleRow.setVisibility(View.VISIBLE);
			incomingToggleRow.setVisibility(View.VISIBLE);
		} else {
			outgoingToggleRow.setVisibility(View.GONE);
			incomingToggleRow.setVisibility(View.GONE);
		}


		// passcodeToggle gets no listener here; onResume attaches passcodeToggleListener only
		// after syncing the toggle with the stored flag.
		recordToggle.setOnCheckedChangeListener(recordListener);
		incomingToggle.setOnCheckedChangeListener(incomingListener);
		outgoingToggle.setOnCheckedChangeListener(outgoingListener);
		storageToggle.setOnCheckedChangeListener(storageListener);

		// Each of these row clicks flips its matching toggle, which fires that toggle's change
		// listener, so the value is saved in one place whichever control the user taps.
		recordToggleRow.setOnClickListener(recordToggleClickListener);
		outgoingToggleRow.setOnClickListener(outgoingToggleClickListener);
		incomingToggleRow.setOnClickListener(incomingToggleClickListener);
		storageRow.setOnClickListener(storageRowListener);
		passcodeRow.setOnClickListener(passcodeRowListener);
		changePasscodeRow.setOnClickListener(changePasscodeListener);
		formatRow.setOnClickListener(formatRowListener);
		sourceRow.setOnClickListener(sourceRowListener);
		rateRow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// If no app handles the market: URI, startActivity throws; the exception is
					// caught and printed, so the click does nothing.
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id="
									+ context.getApplicationContext()
											.getPackageName())));
				} catch (Exception e) {
					try {
						e.printStackTrace();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

			}
		});
		recommendRow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String shareBody = "The best app for call recorder "
						+ "https://play.google.com/store/apps/details?id="
						+ context.getApplicationContext().getPackageName();
				// The share text ends with a store link built from this package name, and the
				// chooser lets the user pick the receiving app.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.recomend_apps));
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent,
						getResources().getString(R.string.recomend_apps)));

			}
		});
		policyRow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens AdHelper.siteUrl in whatever app handles ACTION_VIEW for that URI.
				Uri uri	= Uri.parse(AdHelper.siteUrl);
				Intent i = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(i);
			}
		});
		// The static instance is set last, after all views and listeners are wired. onDestroy
		// clears it.
		instance = this;
	}

	/**
	 * Saves the incoming-call setting; the log line reads the value back from SettingsPrefs to
	 * show what was stored.
	 */
	CompoundButton.OnCheckedChangeListener incomingListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			SettingsPrefs.setRecordInCall(SettingActivity.this, isChecked);
			Log.d("Check", String.valueOf(SettingsPrefs.isRecordInCall(SettingActivity.this)));

		}
	};
	/**
	 * After saving, this reads the stored flag back instead of using isChecked to decide
	 * visibility, keeping the onCreate rule that both sub-rows show only while recording is
	 * allowed.
	 */
	CompoundButton.OnCheckedChangeListener recordListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			SettingsPrefs.setAllowRecord(SettingActivity.this, isChecked);
			if (SettingsPrefs.isAllowRecord(SettingActivity.this)) {
				outgoingToggleRow.setVisibility(View.VISIBLE);
				incomingToggleRow.setVisibility(View.VISIBLE);
			} else {
				outgoingToggleRow.setVisibility(View.GONE);
				incomingToggleRow.setVisibility(View.GONE);
			}

		}
	};
	CompoundButton.OnCheckedChangeListener outgoingListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			SettingsPrefs.setRecordOutCall(SettingActivity.this, isChecked);

		}
	};
	CompoundButton.OnCheckedChangeListener storageListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Saves first, then starts a media scan; any exception from the scan is swallowed, so
			// the saved value and the toggle state still stand.
			SettingsPrefs.setMediaScanEnabled(SettingActivity.this, isChecked);
			try {
				MediaScanner.scan(context, true);
			} catch (Exception ex) {
			}

		}
	};

	OnClickListener recordToggleClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// Flipping the toggle fires recordListener, which saves the value and updates row
			// visibility; the interstitial is shown after that.
			recordToggle.setChecked(!recordToggle.isChecked());
			AdHelper.showInterstitialAd();
		}
	};
	OnClickListener outgoingToggleClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			outgoingToggle.setChecked(!outgoingToggle.isChecked());
		}
	};
	OnClickListener incomingToggleClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			incomingToggle.setChecked(!incomingToggle.isChecked());
		}
	};
	OnClickListener formatRowListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			showFormatDialog();
		}
	};
	OnClickListener storageRowListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			storageToggle.setChecked(!storageToggle.isChecked());
		}
	};
	/**
	 * Checking asks EditPassCodeActivity to create a passcode, and unchecking asks it to remove
	 * one. The toggle state itself is not saved here; onResume reads the stored flag back when the
	 * user returns.
	 */
	CompoundButton.OnCheckedChangeListener passcodeToggleListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				Intent i = new Intent(SettingActivity.this,
						EditPassCodeActivity.class);
				i.putExtra("action", "passcode_action_create_new");
				startActivity(i);
				AdHelper.showInterstitialAd();
			} else {
				Intent i = new Intent(SettingActivity.this,
						EditPassCodeActivity.class);
				i.putExtra("action", "passcode_action_destroy");
				startActivity(i);
			}
		}
	};
	OnClickListener passcodeRowListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// The target comes from the stored flag, not the toggle. With a passcode stored and
			// the toggle checked, setChecked(false) fires the destroy path. If the toggle already
			// equals the target, CompoundButton fires no callback and nothing happens.
			passcodeToggle.setChecked(!SettingsPrefs.isPassEnabled(SettingActivity.this));
		}
	};
	OnClickListener changePasscodeListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// Reachable only while the passcode is enabled, since the row is hidden otherwise.
			Intent i = new Intent(SettingActivity.this,
					EditPassCodeActivity.class);
			i.putExtra("action", "passcode_action_change");
			startActivity(i);
		}
	};
	OnClickListener sourceRowListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			showSourceDialog();
		}
	};

	/**
	 * Maps a stored format code to its label: 1 .3gpp, 2 .mpg, 3 .amr, 4 .mp3, 5 .ogg. Any other
	 * value, such as 0, shows .mp3, the same fallback showFormatDialog uses.
	 */
	private void updateFormatLabel(int i) {
		if (i == 1) {
			extensionText.setText(".3gpp");
		} else if (i == 2) {
			extensionText.setText(".mpg");
		} else if (i == 3) {
			extensionText.setText(".amr");
		} else if (i == 4) {
			extensionText.setText(".mp3");
		} else if (i == 5) {
			extensionText.setText(".ogg");
		} else {
			extensionText.setText(".mp3");
		}

	}

	/**
	 * 0 shows MIC; 1 and every other value show VOICE CALL, matching showSourceDialog, which
	 * checks button2 for anything but 0.
	 */
	private void updateSourceLabel(int i) {
		if (i == 0) {
			sourceText.setText("MIC");
		} else if (i == 1) {
			sourceText.setText("VOICE CALL");
		} else {
			sourceText.setText("VOICE CALL");
		}
	}

	/**
	 * May return null before onCreate finishes or once onDestroy has run.
	 */
	public static SettingActivity getInstance() {
		return instance;
	}

	private void showFormatDialog() {
		// A title-less dialog with a transparent window, so only the format_dialog layout's own
		// background shows.
		final Dialog dialog = new Dialog(SettingActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.format_dialog);

		int i = SettingsPrefs.getFileExtension(this);

		RadioGroup formatGroup = (RadioGroup) dialog
				.findViewById(R.id.radiogroup);

		// The stored code is preselected before the listener is attached, so the preselection
		// neither saves nor dismisses. Stored 3 checks format_amr; stored 0 or 7 checks
		// format_mp3.
		if (i == 1) {
			formatGroup.check(R.id.format_3gp);
		} else if (i == 2) {
			formatGroup.check(R.id.format_mp2);
		} else if (i == 3) {
			formatGroup.check(R.id.format_amr);
		} else if (i == 4) {
			formatGroup.check(R.id.format_mp3);
		} else if (i == 5) {
			formatGroup.check(R.id.format_ogg);
		} else {
			formatGroup.check(R.id.format_mp3);
		}
		// Any pick saves its code, refreshes the label and dismisses the dialog; an unknown id
		// saves 4.
		formatGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkId) {
				if (checkId == R.id.format_3gp) {

					SettingsPrefs.setFileExtension(SettingActivity.this, 1);
				} else if (checkId == R.id.format_mp2) {
					SettingsPrefs.setFileExtension(SettingActivity.this, 2);

				} else if (checkId == R.id.format_amr) {

					SettingsPrefs.setFileExtension(SettingActivity.this, 3);
				} else if (checkId == R.id.format_mp3) {
					SettingsPrefs.setFileExtension(SettingActivity.this, 4);

				} else if (checkId == R.id.format_ogg) {
					SettingsPrefs.setFileExtension(SettingActivity.this, 5);

				} else {
					SettingsPrefs.setFileExtension(SettingActivity.this, 4);
				}
				// The label is built from the value read back from SettingsPrefs, so it shows what
				// was actually stored.
				updateFormatLabel(SettingsPrefs.getFileExtension(SettingActivity.this));
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	private void showSourceDialog() {

		final Dialog dialog = new Dialog(SettingActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.bitrate_dialog);

		// Follows the same pattern as showFormatDialog for the audio source, which has only the
		// codes 0 and 1.
		int i = SettingsPrefs.getAudioSource(this);

		RadioGroup sourceGroup = (RadioGroup) dialog
				.findViewById(R.id.source_radiogroup);

		if (i == 0) {
			// Stored 0 checks button1; 1 or any other value checks button2. Both happen before the
			// listener is attached.
			sourceGroup.check(R.id.button1);
		} else if (i == 1) {
			sourceGroup.check(R.id.button2);
		} else {
			sourceGroup.check(R.id.button2);

		}

		sourceGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkId) {
						// button1 saves 0, and button2 or any other id saves 1; the label is then
						// refreshed from the stored value and the dialog dismissed.
						if (checkId == R.id.button1) {
							SettingsPrefs.setAudioSource(SettingActivity.this, 0);
						} else if (checkId == R.id.button2) {
							SettingsPrefs.setAudioSource(SettingActivity.this, 1);

						} else {
							SettingsPrefs.setAudioSource(SettingActivity.this, 1);

						}
						updateSourceLabel(SettingsPrefs
								.getAudioSource(SettingActivity.this));
						dialog.dismiss();
					}
				});
		dialog.show();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy, so getInstance returns null as soon as destruction
		// begins.
		instance = null;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home behaves like the back button. The more-apps item only shows a toast when there is
		// no network. Both cases still pass on to super.
		int i = item.getItemId();
		if (i== android.R.id.home) {
			this.onBackPressed();
		}
		else if (i == R.id.action_more_apps) {
			if (!AdHelper.isNetworkAvailable(SettingActivity.this)) {
				Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshed on every resume, which replaces the text set in onCreate and picks up changes
		// made while the screen was paused.
		updateFormatLabel(SettingsPrefs.getFileExtension(this));
		updateSourceLabel(SettingsPrefs.getAudioSource(this));


		// Detach listeners while syncing the toggle with the stored state
		passcodeToggle.setOnCheckedChangeListener(null);
		passcodeRow.setOnClickListener(null);
		// With both listeners detached, setChecked cannot fire passcodeToggleListener, so syncing
		// to the stored flag never opens EditPassCodeActivity again.
		passcodeToggle.setChecked(SettingsPrefs.isPassEnabled(this));
		passcodeToggle.setOnCheckedChangeListener(passcodeToggleListener);
		passcodeRow.setOnClickListener(passcodeRowListener);


		// The same visibility rule as in onCreate, checked again because a passcode may have been
		// created or removed while the activity was paused.
		if (SettingsPrefs.isPassEnabled(this)) {
			changePasscodeRow.setVisibility(View.VISIBLE);
		} else {
			changePasscodeRow.setVisibility(View.GONE);
		}
	}
}

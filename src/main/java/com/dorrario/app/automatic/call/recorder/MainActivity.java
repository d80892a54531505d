/*
 * Checks the passcode first when the lock is on, through EditPassCodeActivity, and builds the tab
 * pager only once that returns RESULT_OK; any other result closes this screen. Other components
 * register listeners here. A page change stores the new position in currentTabMode and then calls
 * each DataChangeListener. Every onResume calls each MenuRefreshListener. Nothing here removes a
 * listener once added.
 */
package com.dorrario.app.automatic.call.recorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.PagerTabAdapter;
import unnamed.SettingsPrefs;

/**
 * The launcher: the recordings in PagerTabAdapter's four tabs. With the passcode on, the
 * passcode is asked for first.
 */
public class MainActivity extends BaseActivity {
	/**
	 * The position of the tab shown.
	 */
	public static int currentTabMode = 0;
	/**
	 * Ties the passcode check's answer back to onActivityResult.
	 */
	private static final int REQUEST_UNLOCK = 1;
	private ArrayList<DataChangeListener> dataChangeListeners = new ArrayList<>();
	private ArrayList<MenuRefreshListener> menuRefreshListeners = new ArrayList<>();

	/**
	 * Called when another tab is shown.
	 */
	public interface DataChangeListener {
		void refreshListOnDataChanged();
	}

	/**
	 * Called each time the activity resumes.
	 */
	public interface MenuRefreshListener {
		void refreshListOnResume();
	}

	public void registerDataChangeListener(DataChangeListener listener) {
		dataChangeListeners.add(listener);
	}

	public void registerMenuRefreshListener(MenuRefreshListener listener) {
		menuRefreshListeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// savedInstanceState is null only on a fresh start, so a recreated activity, as after a
		// rotation, shows the recordings without asking again.
		if (SettingsPrefs.isPassEnabled(this) && savedInstanceState == null) {
			Intent intent = new Intent(this, EditPassCodeActivity.class);
			intent.putExtra("action", EditPassCodeActivity.ACTION_CHECK);
			startActivityForResult(intent, REQUEST_UNLOCK);
		} else {
			showRecordings();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_UNLOCK) {
			if (resultCode == RESULT_OK) {
				showRecordings();
			} else {
				// Leaving the passcode screen without the right passcode, as with Back, which
				// gives RESULT_CANCELED, closes this activity before any recordings are shown.
				finish();
			}
		}
	}

	private void showRecordings() {
		// The pager opens on page 0 and no page-change callback reports that first page, so the
		// position is reset here.
		currentTabMode = 0;
		// The home button leaves the lists' selection mode.
		getSupportActionBar().setHomeButtonEnabled(true);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerTabAdapter(this, getSupportFragmentManager()));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Stored before the listeners run, so each refresh reads the position of the tab
				// just shown.
				currentTabMode = position;
				for (DataChangeListener listener : dataChangeListeners) {
					listener.refreshListOnDataChanged();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on the first resume after onCreate and on the return from the passcode screen.
		for (MenuRefreshListener listener : menuRefreshListeners) {
			listener.refreshListOnResume();
		}
	}
}

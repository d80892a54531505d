package unnamed;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

/**
 * The app's activities that show an action bar: getSupportActionBar is the bar their theme gives.
 */
public class BaseActivity extends FragmentActivity {

	public ActionBar getSupportActionBar() {
		return getActionBar();
	}
}

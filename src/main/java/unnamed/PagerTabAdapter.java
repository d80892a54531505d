/*
 * Supplies four titled tabs to a view pager, building a CallListFragment for each position from
 * that position alone. Titles are read from resources once, in the constructor, and their count
 * sets the number of pages.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorrario.app.automatic.call.recorder.R;

public class PagerTabAdapter extends FragmentPagerAdapter{
    Context context;
    private String[] titles;

    public PagerTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Order fixes tab positions: 0 all, 1 outgoing (call type 1), 2 incoming (call type 0),
        // 3 favorites; the position is passed to CallListFragment.newInstance.
        this.titles = new String[]{context.getString(R.string.all), context.getString(R.string.outgoing), context.getString(R.string.incoming), context.getString(R.string.favorites)};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return CallListFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the title array throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.dorrario.app.automatic.call.recorder.AmazingListView;

/**
 * Base class for adapters whose elements are grouped by sections. The
 * implementing class supplies the row views and loads a further page of data
 * when the last row is shown and more data is available.
 */
public abstract class IndexedListAdapter extends BaseAdapter implements
		SectionIndexer, AbsListView.OnScrollListener {
	public static final String TAG = IndexedListAdapter.class.getSimpleName();

	SectionListener listener;

	/**
	 * Paging starts at 1 and loadPage receives currentPage + 1; loading happens only while hasMore
	 * is true.
	 */
	int currentPage = 1;
	int pageSize = 1;
	boolean hasMore = false;

	public interface SectionListener {
	}

	public void setListener(SectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Retrieve the view to use as the row in the list
	 */
	public abstract View getItemView(final int position, View convertView,
			ViewGroup parent);

	/**
	 * Do any configuration of the view such as set the text for the values.
	 */
	public abstract void configureItem(View view, int section,
			int alpha);

	/**
	 * Configure whether or not the view shows a section heading. This is
	 * the last step of configuring a row in getView.
	 */
	protected abstract void configureSectionItem(View view, int position,
			boolean isSection);

	/**
	 * Use this to load a set of items into the current list
	 */
	protected abstract void loadPage(int nextPage);

	@Override
	public abstract int getPositionForSection(int section);

	@Override
	public abstract int getSectionForPosition(int position);

	/**
	 * Returns 0 for an invalid position or an empty list, 2 for the last item
	 * of a section and 1 for any other item.
	 */
	public int getSectionPositionType(int position) {
		// Example with sections starting at 0, 5 and 9: position 4 gives 2 because the next
		// section starts at 5. A next-section position of -1 means the last section, whose items
		// give 1.
		if (position < 0 || getCount() == 0)
			return 0;

		int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
		return nextSectionPosition != -1 && position == nextSectionPosition - 1 ? 2
				: 1;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		View view = getItemView(position, convertView, parent);

		// If we are on the last row of the list then pull in a new page
		if (position == getCount() - 1 && hasMore) {
			// The adapter never changes currentPage or hasMore itself. loadPage must update them,
			// or the same page is requested each time the last row is bound.
			loadPage(currentPage + 1);
		}

		// Configure the row for us to see
		configureSectionItem(view, position,
				getPositionForSection(getSectionForPosition(position)) == position);

		return view;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only an AmazingListView gets its pinned header updated; other list views are ignored.
		if (view instanceof AmazingListView) {
			((AmazingListView) view).updateHeader(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}

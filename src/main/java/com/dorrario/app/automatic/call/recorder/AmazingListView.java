package com.dorrario.app.automatic.call.recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.IndexedListAdapter;

/**
 * A list of an IndexedListAdapter's rows with a header pinned over its top: the header names the
 * section of the top row, and the first row of the next section pushes it up and fades it.
 */
public class AmazingListView extends ListView {
	View pinnedHeaderView;
	boolean headerVisible;
	private IndexedListAdapter adapter;

	public AmazingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		this.adapter = (IndexedListAdapter) adapter;
		setOnScrollListener(this.adapter);
		super.setAdapter(adapter);
	}

	/**
	 * Names the section of the row at firstVisibleItem in the pinned header; with no rows the
	 * header is hidden.
	 */
	public void updateHeader(int firstVisibleItem) {
		int section = adapter == null ? -1 : adapter.getSectionForPosition(firstVisibleItem);
		headerVisible = pinnedHeaderView != null && section >= 0;
		if (!headerVisible) {
			return;
		}
		((TextView) pinnedHeaderView).setText(String.valueOf(adapter.getSections()[section]));
		int height = pinnedHeaderView.getMeasuredHeight();
		int top = 0;
		int alpha = 255;
		View firstRow = getChildAt(0);
		// The last row of a section lets the next section's header push this one up.
		if (adapter.getSectionPositionType(firstVisibleItem) == 2 && firstRow != null
				&& firstRow.getBottom() < height) {
			top = firstRow.getBottom() - height;
			alpha = 255 * (height + top) / height;
		}
		adapter.configureItem(pinnedHeaderView, section, alpha);
		pinnedHeaderView.layout(0, top, pinnedHeaderView.getMeasuredWidth(), height + top);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeaderView != null) {
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateHeader(getFirstVisiblePosition());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
		}
	}
}

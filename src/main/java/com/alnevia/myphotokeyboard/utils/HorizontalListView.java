/*
 * Adapter view that lays all of the adapter's item views in one row from the left edge and scrolls
 * them sideways by drag. populate rebuilds every child from the adapter whenever the adapter is
 * set or reports a change, and onLayout measures and places the children and records how far the
 * row can scroll. A GestureDetector receives every touch, clamps scrolling to that range and turns
 * taps into item clicks. No views are recycled, so each refresh asks the adapter for fresh views.
 */
package com.alnevia.myphotokeyboard.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Suggestion strip: the adapter's views side by side from the left, scrolled sideways by drag;
 * a tap on an item goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	private int maxX;
	private final GestureDetector detector;

	/**
	 * A change and an invalidation are handled alike: the whole row is rebuilt and the scroll goes
	 * back to the start.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			populate();
		}

		@Override
		public void onInvalidated() {
			populate();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// dispatchTouchEvent returns the detector's answer, so returning true for the down
				// event keeps the rest of the gesture coming to this view.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// dx is the finger's movement since the last event, positive when dragging left.
				// Clamping to 0..maxX stops at both ends; e.g. with maxX 300, scrollX 290 and dx
				// 25 the result is 300.
				scrollTo(Math.max(0, Math.min(maxX, getScrollX() + (int) dx)), 0);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Converts the tap into content coordinates, because children keep their
				// unscrolled positions.
				float x = e.getX() + getScrollX();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (x >= child.getLeft() && x < child.getRight())
						return performItemClick(child, i, adapter.getItemId(i));
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		// Detaches from the old adapter so that its changes stop rebuilding this view.
		if (adapter != null)
			adapter.unregisterDataSetObserver(observer);
		adapter = listAdapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		populate();
	}

	private void populate() {
		removeAllViewsInLayout();
		// Starts each rebuilt row scrolled back to its left edge.
		scrollTo(0, 0);
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			// Views without layout params get wrap-content width and full height. addViewInLayout
			// does not trigger layout itself, which is why requestLayout follows.
			addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Width is measured with no bound unless the child sets an exact width; height is
			// forced to this view's height.
			child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().width),
					MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
			child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
			left += child.getMeasuredWidth();
		}
		// How far the row overflows the view. Example: children totalling 900 px in a 600 px view
		// give 300, and the value is 0 when everything fits.
		maxX = Math.max(0, left - (r - l));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to the detector and none to the children, so item views receive clicks
		// only through onSingleTapUp.
		return detector.onTouchEvent(ev);
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}
}

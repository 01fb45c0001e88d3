/*
 * Shows an adapter's views side by side and scrolls them sideways by rebuilding only the edges on
 * each layout. onLayout turns the move from currentX to nextX into a shift dx, drops children
 * leaving either side into a recycle queue, asks the adapter for new ones at the gaps, reusing
 * queued views, and lays all children out from displayOffset. A fling starts the Scroller, whose
 * position later layouts read; drags past either end pull edge glows.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EdgeEffect;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that lays its adapter's views out in a row and scrolls sideways, recycling the views that
 * leave the screen. Taps and long presses reach the item listeners; a tap off the items reaches
 * the click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	ListAdapter adapter;
	/** The data changed: the next layout rebuilds the children. */
	boolean dataChanged;
	boolean lowDataNotified;
	/** While set, taps and long presses are ignored. */
	boolean touchBlocked;
	/** Scroll offset the next layout moves to. */
	int nextX;
	/** Adapter position of the first child. */
	int firstAdapterIndex;
	OnClickListener clickListener;
	GestureDetector gestureDetector;

	private final Scroller scroller;
	/**
	 * Views dropped off screen, handed back to the adapter as the view to reuse.
	 */
	private final Queue<View> recycled = new LinkedList<View>();
	private final DataSetObserver dataObserver = new HorizontalListViewDataObserver(this);
	private final EdgeEffect leftEdge;
	private final EdgeEffect rightEdge;
	private int currentX;
	/**
	 * Largest scroll offset; Integer.MAX_VALUE until the last item has been laid out.
	 */
	private int maxX;
	private int rightAdapterIndex;
	private int displayOffset;
	private View pressedChild;
	private ScrollState scrollState = ScrollState.SCROLL_STATE_IDLE;
	private OnScrollStateChangedListener scrollStateListener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		leftEdge = new EdgeEffect(context);
		rightEdge = new EdgeEffect(context);
		gestureDetector = new GestureDetector(context, new HorizontalListViewGestureListener(this));
		setOnTouchListener(new HorizontalTouchListener(this));
		setWillNotDraw(false);
		initView();
	}

	private void initView() {
		firstAdapterIndex = 0;
		rightAdapterIndex = 0;
		displayOffset = 0;
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		scroller.forceFinished(true);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		clickListener = listener;
	}

	public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
		scrollStateListener = listener;
	}

	void setCurrentScrollState(ScrollState state) {
		if (state != scrollState && scrollStateListener != null) {
			scrollStateListener.onScrollStateChanged(state);
		}
		scrollState = state;
	}

	/** Keeps the parent from taking the touch (true) or lets it (false). */
	void setParentInterceptBlocked(boolean disallowIntercept) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	synchronized void reset() {
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// After a data change all children are rebuilt from item 0, with nextX set to the old
			// offset so the view stays scrolled where it was.
			int oldCurrentX = currentX;
			initView();
			removeAllViewsInLayout();
			nextX = oldCurrentX;
			dataChanged = false;
		}
		// While a fling runs, its current position is where this layout moves to.
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		if (nextX <= 0) {
			nextX = 0;
			scroller.forceFinished(true);
		}
		if (nextX >= maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}
		// dx is how far the children shift: going from 100 to 130 gives -30, moving every child 30
		// px left.
		int dx = currentX - nextX;
		removeHiddenChildren(dx);
		fillList(dx);
		positionChildren(dx);
		currentX = nextX;
		if (!scroller.isFinished()) {
			// While the scroller is still running a runnable is posted; once it ends, a fling
			// falls back to idle.
			post(new HorizontalListViewLayoutRunnable(this));
		} else if (scrollState == ScrollState.SCROLL_STATE_FLING) {
			setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
		}
	}

	private void addAndMeasureChild(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// Children without params wrap their width and fill the height; each is measured at
			// most as large as this view.
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	private void fillList(int dx) {
		int edge = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : 0;
		// Adds items on the right until they cover the width after the shift: a 480 px view with
		// 200 px items from offset 0 gets three, right edges 200, 400 and 600.
		while (edge + dx < getWidth() && rightAdapterIndex < adapter.getCount()) {
			View child = adapter.getView(rightAdapterIndex, recycled.poll(), this);
			addAndMeasureChild(child, -1);
			edge += child.getMeasuredWidth();
			if (rightAdapterIndex == adapter.getCount() - 1) {
				// Known once the last item is added: with currentX 0 and a right edge of 600 on a
				// 480 px view, maxX is 120.
				maxX = Math.max(currentX + edge - getWidth(), 0);
			}
			rightAdapterIndex++;
		}
		edge = getChildCount() > 0 ? getChildAt(0).getLeft() : 0;
		// Adds items on the left while a gap shows there, moving displayOffset left by each width
		// so the old first child keeps its place.
		while (edge + dx > 0 && firstAdapterIndex > 0) {
			View child = adapter.getView(firstAdapterIndex - 1, recycled.poll(), this);
			addAndMeasureChild(child, 0);
			edge -= child.getMeasuredWidth();
			firstAdapterIndex--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeHiddenChildren(int dx) {
		View child = getChildAt(0);
		// Children fully past the left edge are recycled and displayOffset grows by their width;
		// those past the right edge are recycled and rightAdapterIndex steps back.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			recycled.offer(child);
			removeViewInLayout(child);
			firstAdapterIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			recycled.offer(child);
			removeViewInLayout(child);
			rightAdapterIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionChildren(int dx) {
		if (getChildCount() > 0) {
			// Children are placed from displayOffset shifted by dx, each after the previous one's
			// width plus its right padding.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int width = child.getMeasuredWidth();
				child.layout(left, 0, left + width, child.getMeasuredHeight());
				left += width + child.getPaddingRight();
			}
		}
	}

	/** Index of the child under the point, or -1. */
	int childIndexAt(int x, int y) {
		Rect rect = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(rect);
			if (rect.contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A touch down stops any fling and marks the child under the finger pressed unless touch is
	 * blocked; returning true claims the gesture.
	 */
	boolean handleDown(MotionEvent event) {
		scroller.forceFinished(true);
		setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
		int index = childIndexAt((int) event.getX(), (int) event.getY());
		if (index >= 0 && !touchBlocked) {
			pressedChild = getChildAt(index);
			pressedChild.setPressed(true);
			refreshDrawableState();
		}
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Velocity is negated since a leftward swipe moves towards higher offsets; the fling stays
		// within 0..maxX.
		scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		setCurrentScrollState(ScrollState.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	void unpressTouchedChild() {
		if (pressedChild != null) {
			pressedChild.setPressed(false);
			refreshDrawableState();
			pressedChild = null;
		}
	}

	/** Pulls the edge glow when a drag goes past either end of the list. */
	void updateOverscroll(int distance) {
		// nextX outside 0..maxX means the drag ran past an end; the pull is the distance as a
		// share of the width, 48 px on 480 px giving 0.1.
		int target = nextX;
		if (target < 0) {
			leftEdge.onPull((float) Math.abs(distance) / getWidth());
		} else if (target > maxX) {
			rightEdge.onPull((float) Math.abs(distance) / getWidth());
		}
		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = super.dispatchTouchEvent(event);
		int action = event.getAction();
		// On lift or cancel the pressed look and glows are released, the parent may intercept
		// again, and the state turns idle unless a fling runs.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			unpressTouchedChild();
			setParentInterceptBlocked(false);
			leftEdge.onRelease();
			rightEdge.onRelease();
			if (scroller.isFinished()) {
				setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
			}
		}
		return handled;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		boolean more = false;
		if (!leftEdge.isFinished()) {
			int save = canvas.save();
			// EdgeEffect draws along the top, so the canvas is turned to lay each glow along its
			// side edge, with width and height swapped in setSize.
			canvas.rotate(270);
			canvas.translate(-getHeight(), 0);
			leftEdge.setSize(getHeight(), getWidth());
			more |= leftEdge.draw(canvas);
			canvas.restoreToCount(save);
		}
		if (!rightEdge.isFinished()) {
			int save = canvas.save();
			canvas.rotate(90);
			canvas.translate(0, -getWidth());
			rightEdge.setSize(getHeight(), getWidth());
			more |= rightEdge.draw(canvas);
			canvas.restoreToCount(save);
		}
		if (more) {
			invalidate();
		}
	}
}

package unnamed;

import android.widget.AbsListView;

/**
 * The settings of a paged list that follows its list's scrolling: it keeps the scroll state and
 * hands each scroll on to a ScrollEndListener.
 */
public class ScrollStateListConfig extends CommentListConfig implements AbsListView.OnScrollListener {
	private final ScrollEndListener listener;
	private int scrollState;

	public ScrollStateListConfig(ScrollEndListener listener) {
		this.listener = listener;
	}

	/** The list's scroll state: 0 while it stands still. */
	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		listener.onScroll(firstVisible, visibleCount, totalCount);
	}
}

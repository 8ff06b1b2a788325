package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for its next page when its last row comes into view, until it shows the last
 * page. A request waits for the answer: isLastPage stays set until the loader clears it.
 */
public class PagedListView extends ListView {
	/** The last page is shown: nothing more to ask for. */
	public boolean isLastPage = true;
	private Runnable loadMore;

	public PagedListView(Context context) {
		this(context, null);
	}

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(new OnScrollListener() {
			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				// only a list longer than the screen, scrolled to its last row
				if (!isLastPage && loadMore != null && visibleCount < totalCount && firstVisible + visibleCount == totalCount) {
					isLastPage = true;
					loadMore.run();
				}
			}

			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});
	}

	/** loadMore asks for the next page. */
	public void setOnLoadMore(Runnable loadMore) {
		this.loadMore = loadMore;
	}
}

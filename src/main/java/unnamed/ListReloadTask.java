package unnamed;

import cn.zhui.client3232335.view.CListView;

/** Loads the list of a result listener again from its first page; runs off the main thread. */
public final class ListReloadTask implements Runnable {
	private final ListActivityResultListener owner;

	public ListReloadTask(ListActivityResultListener owner) {
		this.owner = owner;
	}

	public void run() {
		CListView.resetToFirstPage(owner.listView);
		CListView.getLoadTask(owner.listView).run();
	}
}

/*
 * The detail view is reached through holder.listener.parent. data is the response captured when
 * the runnable was made, and its message is read only when the runnable runs.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * Shows data.status.message in a dialog, passing the parent view's activity.
 */
final class DetailRefreshRunnable implements Runnable {
	private DetailPageHolder holder;
	private DetailPageData data;

	DetailRefreshRunnable(DetailPageHolder holder, DetailPageData data) {
		this.holder = holder;
		this.data = data;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.holder.listener.parent,
				WeShopDetailPageView.getActivity(this.holder.listener.parent), this.data.status.message);
	}
}

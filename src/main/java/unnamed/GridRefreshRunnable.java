package unnamed;

import cn.zhui.client3232335.view.CListGridView;

import java.util.Iterator;

// 列表加载成功之后填充数据用的
public final class GridRefreshRunnable implements Runnable
{
	private CListGridView tmpView;

	public GridRefreshRunnable(CListGridView view) {
		this.tmpView = view;
	}

	/**
	 * Merges the latest result into the cached lists and the adapter. The loading flag is cleared
	 * and the page notified only after the grid is updated.
	 */
	public final void run() {
		// 清空临时缓存的数据
		if (CListGridView.isReload(this.tmpView)) {
			// On reload both caches are emptied first, so the size check below sees empty lists
			// and categories are initialised instead of updated.
			CListGridView.getBannerList(this.tmpView).clear();
			CListGridView.getImageList(this.tmpView).clear();
		}
		// 更新分类
		if ((CListGridView.getBannerList(this.tmpView).size() > 0) || (CListGridView.getImageList(this.tmpView).size() > 0))
			CListGridView.updateCategories(this.tmpView, CListGridView.getListResult(this.tmpView).categories);
		else
			this.tmpView.initCategories(CListGridView.getListResult(this.tmpView).categories);
		// 显示图片内容
		if (CListGridView.getListResult(this.tmpView).banners.size() > 0) {
			// Banners take precedence: when the result has any banners, its images are ignored.
			Iterator bannerIterator = CListGridView.getListResult(this.tmpView).banners
					.iterator();

			while (bannerIterator.hasNext()) {
				BannerItem bannerItem = (BannerItem) bannerIterator.next();
				CListGridView.getBannerList(this.tmpView).add(bannerItem);
			}
			// 翻页时刷新现有适配器，第一页时新建适配器
			if (CListGridView.getPageIndex(this.tmpView) > 1)
				try {
					// Later pages reuse the current adapter and point it at the accumulated list.
					// Page 1 builds a new adapter, which reads the cached list itself.
					GridImageAdapter imageAdapter = (GridImageAdapter) CListGridView
							.getGridView(this.tmpView).getAdapter();
					imageAdapter.items = CListGridView
							.getBannerList(this.tmpView);
					imageAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				CListGridView.getGridView(this.tmpView)
						.setAdapter(
								new GridImageAdapter(this.tmpView, CListGridView
										.getActivity(this.tmpView)));
		} else if (CListGridView.getListResult(this.tmpView).images.size() > 0) {
			Iterator imageIterator = CListGridView.getListResult(this.tmpView).images
					.iterator();

			while (imageIterator.hasNext()) {
				ImageItem imageItem = (ImageItem) imageIterator.next();
				CListGridView.getImageList(this.tmpView).add(imageItem);
			}

			if (CListGridView.getPageIndex(this.tmpView) > 1)
				try {
					GridThumbAdapter thumbAdapter = (GridThumbAdapter) CListGridView
							.getGridView(this.tmpView).getAdapter();
					thumbAdapter.items = CListGridView
							.getImageList(this.tmpView);
					thumbAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				CListGridView.getGridView(this.tmpView)
						.setAdapter(
								new GridThumbAdapter(this.tmpView, CListGridView
										.getActivity(this.tmpView)));
		}
		CListGridView.setLoading(this.tmpView, false);
		// 通知页面已加载完毕
		CListGridView.getActivity(this.tmpView).bindPageData(CListGridView.getListResult(this.tmpView));
		CListGridView.getProgressDialog(this.tmpView).dismiss();
	}
}

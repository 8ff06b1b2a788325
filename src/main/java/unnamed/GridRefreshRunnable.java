/*
 * Fills the grid after a page loads. On a reload it clears both cached lists, then updates or
 * initialises the categories. Next it appends the page's banners, or its images if there are none,
 * and refreshes or installs the matching adapter. Finally it clears the loading flag, hands the
 * result to the activity and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGridView;

import java.util.Iterator;

// 列表加载成功之后填充数据用的
public final class GridRefreshRunnable implements Runnable
{
	private CListGridView gridView;

	public GridRefreshRunnable(CListGridView view) {
		this.gridView = view;
	}

	public final void run() {
		// 清空临时缓存的数据
		if (CListGridView.isReload(this.gridView)) {
			CListGridView.getBannerList(this.gridView).clear();
			CListGridView.getImageList(this.gridView).clear();
		}
		// 更新分类
		if ((CListGridView.getBannerList(this.gridView).size() > 0) || (CListGridView.getImageList(this.gridView).size() > 0))
			CListGridView.updateCategories(this.gridView, CListGridView.getListResult(this.gridView).categories);
		else
			this.gridView.initCategories(CListGridView.getListResult(this.gridView).categories);
		// 显示图片内容
		if (CListGridView.getListResult(this.gridView).banners.size() > 0) {
			Iterator bannerIterator = CListGridView.getListResult(this.gridView).banners
					.iterator();

			while (bannerIterator.hasNext()) {
				BannerItem bannerItem = (BannerItem) bannerIterator.next();
				CListGridView.getBannerList(this.gridView).add(bannerItem);
			}
			// 翻页时刷新现有适配器，第一页时新建适配器
			if (CListGridView.getPageIndex(this.gridView) > 1)
				try {
					// If the current adapter is not a GridImageAdapter, the cast throws and is
					// ignored, leaving the grid's adapter unchanged.
					GridImageAdapter imageAdapter = (GridImageAdapter) CListGridView
							.getGridView(this.gridView).getAdapter();
					imageAdapter.items = CListGridView
							.getBannerList(this.gridView);
					imageAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				CListGridView.getGridView(this.gridView)
						.setAdapter(
								new GridImageAdapter(this.gridView, CListGridView
										.getActivity(this.gridView)));
		} else if (CListGridView.getListResult(this.gridView).images.size() > 0) {
			Iterator imageIterator = CListGridView.getListResult(this.gridView).images
					.iterator();

			while (imageIterator.hasNext()) {
				ImageItem imageItem = (ImageItem) imageIterator.next();
				CListGridView.getImageList(this.gridView).add(imageItem);
			}

			if (CListGridView.getPageIndex(this.gridView) > 1)
				try {
					// Same rule as for banners: a mismatched or missing adapter is left as it is.
					GridThumbAdapter thumbAdapter = (GridThumbAdapter) CListGridView
							.getGridView(this.gridView).getAdapter();
					thumbAdapter.items = CListGridView
							.getImageList(this.gridView);
					thumbAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			else
				CListGridView.getGridView(this.gridView)
						.setAdapter(
								new GridThumbAdapter(this.gridView, CListGridView
										.getActivity(this.gridView)));
		}
		// Runs whether or not the page had any items, so a load always ends with the flag cleared
		// and the dialog dismissed.
		CListGridView.setLoading(this.gridView, false);
		// 通知页面已加载完毕
		CListGridView.getActivity(this.gridView).bindPageData(CListGridView.getListResult(this.gridView));
		CListGridView.getProgressDialog(this.gridView).dismiss();
	}
}

/*
 * On click, disables the second action of the loaded order detail and then launches it with no
 * extra data, so the detail needs at least two actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

public final class OrderDetailItemClickListener implements View.OnClickListener {

	private WeShopOrderDetailPage page;

	public OrderDetailItemClickListener(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		WeShopOrderDetailPage.getDetail(page).actions.get(1).enabled = false;
		ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getDetail(page).actions.get(1), null);
	}
}

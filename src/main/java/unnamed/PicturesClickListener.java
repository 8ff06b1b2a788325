/*
 * Starts BaseActivity from the detail view's activity with two extras. "Pictures" holds the detail
 * data's pictures, and "ActionItem" holds a new ActionItem of type 200002 whose actionParam is
 * left unset.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public PicturesClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view),
				BaseActivity.class);
		intent.putExtra("Pictures",
				WeShopDetailPageView.getDetailData(this.view).pictures);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(this.view)
				.startActivity(intent);
	}
}

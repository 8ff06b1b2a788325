/*
 * Click handler that opens the profile of the shop's seller from the detail page. It reads
 * sellerId from the detail data at click time, so it follows the data currently shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class SellerProfileClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SellerProfileClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.USER_PAGE;
        // Opens type USER_PAGE with query "&hpUid=<sellerId>". For example, seller 42 gives
        // "&hpUid=42".
        actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetailData(this.view).shop.sellerId);
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
    }
}

/*
 * Acts the same as ShopUrlClickListener. When HashUtil.isLoggedIn holds for the detail view's
 * activity, it launches the detail data's shop.shopUrl action; a click while logged out is
 * ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class ShopUrlClickListenerAlt implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopUrlClickListenerAlt(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if ( HashUtil.isLoggedIn(WeShopDetailPageView.getActivity(this.view))) {
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),
                    WeShopDetailPageView.getDetailData(this.view).shop.shopUrl, null);
        }
    }
}

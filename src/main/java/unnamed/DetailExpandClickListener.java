/*
 * Toggles between opening the collapsed buy panel and, once the panel is open, launching an order
 * confirmation for the chosen SKU and quantity.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public DetailExpandClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        // Expanding only shows and animates the panel. The purchase branch runs only when the
        // panel is already open and HashUtil.isLoggedIn passes.
        if(WeShopDetailPageView.isPanelCollapsed(this.detailView)) {
            WeShopDetailPageView.getBuyPanel(this.detailView).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11, so older devices open the panel without turning
            // the arrow.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getArrowView(this.detailView).setRotation(180.0F);
            }

            (new HeightAnimateTask(this.detailView)).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getBuyPanel(this.detailView).getHeight())), Integer.valueOf(15)});
        } else if(HashUtil.isLoggedIn(WeShopDetailPageView.getActivity(this.detailView))) {
            // Appends the SKU and quantity to the stored action parameter; with "a=1", SKU 9 and
            // quantity 2 the result is "a=1&SkuID=9&BuyCount=2".
            String param = WeShopDetailPageView.getActionItem(this.detailView).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(this.detailView) + "&BuyCount=" + WeShopDetailPageView.getQuantityPicker(this.detailView).getValue();
            ActionItem action = new ActionItem();
            action.actionType = ActionLauncher.ORDER_CONFIRM;
            action.actionParam = param;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), action, null);
        }

    }
}

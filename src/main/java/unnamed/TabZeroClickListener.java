/*
 * On click, switches the shop detail view to its first tab, index 0, using the view passed to the
 * constructor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class TabZeroClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public TabZeroClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        this.detailView.setTab(0);
    }
}

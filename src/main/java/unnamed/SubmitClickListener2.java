/*
 * Click handler on the order submit view that launches the action stored in its order data, using
 * the view's activity and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class SubmitClickListener2 implements View.OnClickListener {

    private WeShopOrderSubmitView view;

    public SubmitClickListener2(WeShopOrderSubmitView v) {
        view = v;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getOrderData(view).action, null);
    }
}

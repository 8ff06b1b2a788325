/*
 * Sets the finish view's activity result to 1 every time the finish callback fires, whatever led
 * to it.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopFinishView;

public final class FinishActionListener implements ActionCallback {
    private WeShopFinishView view;

    public FinishActionListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onFinish() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}

/*
 * Sets the finish view's activity result to 1 only when the reported state is 4. Any other state
 * leaves the result untouched.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopFinishView;

public final class FinishResultListener implements ResultCallback {
    private WeShopFinishView view;

    public FinishResultListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int state) {
        if (state == 4) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}

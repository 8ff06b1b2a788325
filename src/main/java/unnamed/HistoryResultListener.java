/*
 * Sets the message-history activity's result code to 60235 when the reported state is 4. Every
 * other state is ignored and the result stays as it was.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

public final class HistoryResultListener implements ResultCallback {
    private WeShopMessageHistroyListView view;

    public HistoryResultListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int state) {
        if (state == 4) {
            WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
        }
    }
}

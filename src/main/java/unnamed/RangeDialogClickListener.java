/*
 * Confirms a receiving-days choice from a range dialog. The dialog closes, and the picked value is
 * stored as the order's receiverDays and shown through the receiver_days format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.MyRange;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class RangeDialogClickListener implements View.OnClickListener {

    private Dialog dialog;
    private MyRange range;
    private WeShopOrderSubmitView view;

    public RangeDialogClickListener(WeShopOrderSubmitView v, Dialog d, MyRange r) {
        view = v;
        dialog = d;
        range = r;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        WeShopOrderSubmitView.getOrderData(view).receiverDays = range.getValue();
        // getValue is called a second time here, so the text uses a fresh read of the range rather
        // than the stored field.
        WeShopOrderSubmitView.getReceiverDaysText(view).setText(String.format(view.getResources().getString(R.string.receiver_days), range.getValue()));
    }
}

/*
 * Fetches the details of one order named by actionParam on a worker thread. On the UI thread it
 * opens BaseActivity with them under "OrderDetailInfo" or embeds a WeShopOrderDetailPage,
 * depending on mode. The loading dialog shown by the constructor is dismissed in onPostExecute
 * whichever branch runs. Server failures show their status message, and a null result shows the
 * bad-connection text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask {

    private int mode;
    private ActionItem ai;
    private Context context;
    private Intent intent;
    private InnerItem navItem;
    private LayoutRelative parentLayout;
    private OrderDetailData orderDetail;
    private LoadingDialog loadingDialog;
    private RelativeLayout.LayoutParams rlp;

    public OrderDetailTask(Context context, ActionItem item, int mode, InnerItem navItem, LayoutRelative parentView, RelativeLayout.LayoutParams rlp) {
        this.context = context;
        this.ai = item;
        this.mode = mode;
        this.navItem = navItem;
        this.parentLayout = parentView;
        this.rlp = rlp;

        // Created and shown on the constructing thread, which therefore must be the UI thread.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadOrderDetail();
    }

    @Override
    protected void onPostExecute(Object result) {
        OrderDetailData detailInfo = (OrderDetailData) result;
        if (detailInfo != null) {
            if (detailInfo.status.success) {
                // mode picks the outcome. Negative embeds the page in parentLayout, 0 starts the
                // activity, and 1 starts it for result with REQUEST_CODE. Any other
                // positive value builds the intent but starts nothing.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // orderDetail is the object loadOrderDetail returned, the same as detailInfo.
                    intent.putExtra("OrderDetailInfo", orderDetail);
                    intent.putExtra("ActionItem", ai);
                    intent.putExtra("ZID", ai.zid);
                    intent.putExtra("ActionID", ai.actionId);
                    intent.putExtra("SourceID", ai.sourceId);
                    intent.putExtra("ActionParam", ai.actionParam);
                    intent.putExtra("InnerItem", navItem);
                    if (!ai.newTask) {
                        // NO_HISTORY is set only when newTask is false, and keeps the detail
                        // screen off the back stack once the user leaves it. setFlags overwrites
                        // any other flags on the intent.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }

                } else {
                    // This path casts context to BaseActivity, so only a BaseActivity may pass a
                    // negative mode.
                    WeShopOrderDetailPage form = new WeShopOrderDetailPage(context);
                    form.setLayoutParams(rlp);
                    form.load(((BaseActivity) context), orderDetail);
                    parentLayout.addView(form);
                }
            } else {
                ActionLauncher.showDialog(((Activity) context), detailInfo.status.message, detailInfo.status);
            }
        } else {
            // detailInfo is null when getOrderDetail threw or returned null.
            ActionLauncher.showDialog(((Activity) context), context.getString(R.string.bad_connection), null);
        }

        loadingDialog.dismiss();
        super.onPostExecute(detailInfo);
    }

    private OrderDetailData loadOrderDetail() {
        try {
            // Runs on the worker thread. Failures are logged and leave orderDetail null.
            orderDetail = ApiClient.getOrderDetail(context, ai.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orderDetail;
    }
}

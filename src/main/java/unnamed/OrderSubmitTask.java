/*
 * Sends the order-confirm query on a worker thread. It builds the URL itself and wraps the raw
 * HTTP response in OrderSubmitResult, then dispatches on mode on the UI thread. The context,
 * action, mode and nav item are fixed at construction. The loading dialog opened there is closed
 * after success, a failed status or a null result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Requests order confirmation for the query in actionParam. The result opens in a BaseActivity or
 * goes into an embedded WeShopOrderSubmitView, depending on mode.
 */
public final class OrderSubmitTask extends AsyncTask {

    private final Context context;
    private final ActionItem ai;
    private final int mode;
    private Intent intent;
    private final InnerItem navItem;
    private LayoutRelative parentLayout;
    private OrderSubmitResult orderSubmit;
    private LoadingDialog loadingDialog;
    private RelativeLayout.LayoutParams rlp;

    public OrderSubmitTask(Context context, ActionItem item, int mode, InnerItem navItem, LayoutRelative parentView, RelativeLayout.LayoutParams rlp) {
        this.context = context;
        this.ai = item;
        this.mode = mode;
        this.navItem = navItem;
        this.parentLayout = parentView;
        this.rlp = rlp;

        // Shown from the constructor, so the task must be created on the UI thread.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadOrderSubmit();
    }

    @Override
    protected void onPostExecute(Object result) {
        OrderSubmitResult submitInfo = (OrderSubmitResult) result;
        if (submitInfo != null) {
            if (submitInfo.status.success) {
                // Negative mode embeds the view; 0 starts the activity; 1 starts it for result
                // with REQUEST_CODE.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", orderSubmit);
                    intent.putExtra("ActionItem", ai);
                    intent.putExtra("ZID", ai.zid);
                    intent.putExtra("ActionID", ai.actionId);
                    intent.putExtra("SourceID", ai.sourceId);
                    intent.putExtra("ActionParam", ai.actionParam);
                    intent.putExtra("InnerItem", navItem);
                    if (!ai.newTask) {
                        // With newTask false the confirmation screen is marked NO_HISTORY, so it
                        // drops off the back stack once the user moves on. setFlags replaces flags
                        // rather than adding to them.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }

                } else {
                    WeShopOrderSubmitView form = new WeShopOrderSubmitView(context);
                    form.setLayoutParams(rlp);
                    form.load(((BaseActivity) context), orderSubmit);
                    parentLayout.addView(form);
                }
            } else {
                ActionLauncher.showDialog(((Activity) context), submitInfo.status.message, submitInfo.status);
            }
        } else {
            // orderSubmit is only null when building or sending the request threw, since a
            // constructed result is always stored.
            ActionLauncher.showDialog(((Activity) context), context.getString(R.string.bad_connection), null);
        }

        loadingDialog.dismiss();
        super.onPostExecute(submitInfo);
    }

    private OrderSubmitResult loadOrderSubmit() {
        try {
            Context context = this.context;
            String query = ai.actionParam;
            // The URL is the base URL, then the WsOrderConfirm page with the configured extension,
            // then "?" and the query.
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm." + ServerConfig.pageExtension;
            // The common params are appended straight after the query, with no separator added
            // here, and actionParam is used exactly as given.
            url += "?" + query + ServerConfig.getCommonParams(context);

            // The constructor parses the response. Any exception from the request or the parse is
            // logged and leaves orderSubmit null.
            orderSubmit = new OrderSubmitResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orderSubmit;
    }
}

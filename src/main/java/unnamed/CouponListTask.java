/*
 * Loads a page of coupons for actionParam on a worker thread. On the UI thread it then either
 * opens BaseActivity with the result or adds an MListView to the parent layout, as mode decides.
 * The loading dialog appears from the constructor and is dismissed after every outcome. A failed
 * status shows the server's message, and a null result shows the bad-connection text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.MListView;

public final class CouponListTask extends AsyncTask {

    private int mode;
    private ActionItem action;
    private Context context;
    private Intent intent;
    private InnerItem navItem;
    private LayoutRelative parentLayout;
    private CouponListResult coupons;
    private LoadingDialog loadingDialog;
    private RelativeLayout.LayoutParams layoutParams;

    public CouponListTask(Context context, ActionItem item, int mode, InnerItem navItem, LayoutRelative parentView, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = item;
        this.mode = mode;
        this.navItem = navItem;
        this.parentLayout = parentView;
        this.layoutParams = layoutParams;

        // The dialog shows as soon as the task is built, before execute is called, so the task
        // must be created on the UI thread.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCoupons();
    }

    @Override
    protected void onPostExecute(Object result) {
        CouponListResult couponListInfo = (CouponListResult) result;
        // The field holds the same value as result, because loadCoupons stores it and then returns
        // it.
        if (coupons != null) {
            if (coupons.status.success) {
                // Negative mode embeds the list and needs a BaseActivity context. 0 starts the
                // activity, and 1 starts it for result.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("useCouponList", coupons);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", navItem);
                    if (!action.newTask) {
                        // setFlags replaces any earlier flags. NO_HISTORY keeps the started
                        // activity off the back stack once the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }

                } else {
                    MListView listView = new MListView(context);
                    listView.setLayoutParams(layoutParams);
                    listView.load(((BaseActivity) context), action, coupons);
                    parentLayout.addView(listView);
                }
            } else {
                ActionLauncher.showDialog(((Activity) context), coupons.status.message, coupons.status);
            }
        } else {
            // Reached when loadCoupons caught an exception or the client returned null.
            ActionLauncher.showDialog(((Activity) context), context.getString(R.string.bad_connection), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(couponListInfo);
    }

    private CouponListResult loadCoupons() {
        try {
            // The fixed arguments 1 and 20 go along with actionParam. On an exception the field
            // stays null, which onPostExecute reports as a bad connection.
            coupons = ApiClient.getCoupons(context, action.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }

        return coupons;
    }
}

/*
 * Fetches the user's order list in the background and hands it, with a hint title derived in the
 * constructor, either to a new BaseActivity or to a WeShopMyOrderView added to the parent layout.
 * The title is chosen on the calling thread before the loading dialog shows. The dialog is
 * dismissed after success, a failed status or a null result alike.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopMyOrderView;

/**
 * Loads the order list for the filter in actionParam and dispatches on mode like the other order
 * tasks. It also passes on a title chosen from the parameter.
 */
public final class MyOrderTask extends AsyncTask {

    private int mode;
    private ActionItem ai;
    private Context context;
    private Intent intent;
    private InnerItem navItem;
    private LayoutRelative parentLayout;
    private MyOrderResult myOrders;
    private LoadingDialog loadingDialog;
    /**
     * Stays null when actionParam is null or empty, and that null is still passed on as "hintStr"
     * or to the view.
     */
    private String hintTitle = null;
    private RelativeLayout.LayoutParams rlp;

    public MyOrderTask(Context context, ActionItem item, int mode, InnerItem navItem, LayoutRelative parentView, RelativeLayout.LayoutParams rlp) {
        this.context = context;
        this.ai = item;
        this.mode = mode;
        this.navItem = navItem;
        this.parentLayout = parentView;
        this.rlp = rlp;

        if(item.actionParam != null && !item.actionParam.equals("")) {
            String aParam = item.actionParam;
            // the last character of the parameter selects the hint title
            String lastChar = aParam.substring(aParam.length() - 1);
            int lastDigit = Integer.parseInt(lastChar);
            switch(lastDigit) {
                case 3:
                    hintTitle = context.getResources().getString(R.string.wsorder_title_pendfh);
                    break;
                case 4:
                    hintTitle = context.getResources().getString(R.string.wsorder_title_pendfk);
                    break;
                case 5:
                    hintTitle = context.getResources().getString(R.string.wsorder_title_pendsh);
                    break;
                case 6:
                    hintTitle = context.getResources().getString(R.string.wsorder_title_pendpj);
                    break;
                case 8:
                    hintTitle = context.getResources().getString(R.string.wsorder_title_hadpj);
                    break;
                default:
                    hintTitle = context.getResources().getString(R.string.wsorder_title_order);
                    break;
            }
        }

        // Shown only after the title is picked, so a parse failure above leaves no dialog open.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMyOrders();
    }

    @Override
    protected void onPostExecute(Object result) {
        MyOrderResult myOrderInfo = (MyOrderResult) result;
        if (myOrderInfo != null) {
            if (myOrderInfo.status.success) {
                // Negative mode embeds WeShopMyOrderView in parentLayout. 0 and 1 start
                // BaseActivity, with 1 using REQUEST_CODE.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Order", myOrders);
                    intent.putExtra("ActionItem", ai);
                    intent.putExtra("ZID", ai.zid);
                    intent.putExtra("ActionID", ai.actionId);
                    intent.putExtra("SourceID", ai.sourceId);
                    intent.putExtra("ActionParam", ai.actionParam);
                    intent.putExtra("InnerItem", navItem);
                    // hintStr carries the title chosen in the constructor, which may be null.
                    intent.putExtra("hintStr", hintTitle);
                    if (!ai.newTask) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }

                } else {

                    WeShopMyOrderView form = new WeShopMyOrderView(context);
                    form.setLayoutParams(rlp);
                    // The view gets actionParam and the title as well as the loaded orders.
                    form.load(((BaseActivity) context), myOrders,hintTitle, ai.actionParam);
                    parentLayout.addView(form);
                }
            } else {
                // myOrders is the same object as myOrderInfo, so this shows the failed status's
                // message.
                ActionLauncher.showDialog(((Activity) context), myOrders.status.message, myOrders.status);
            }
        } else {
            ActionLauncher.showDialog(((Activity) context), context.getString(R.string.bad_connection), null);
        }

        loadingDialog.dismiss();
        super.onPostExecute(myOrderInfo);
    }

    private MyOrderResult loadMyOrders() {
        try {
            // The fixed arguments 20 and 1 go with the filter. An exception is logged and leaves
            // the field null, which leads to the bad-connection branch.
            myOrders = ApiClient.getMyOrders(context, ai.actionParam, 20, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return myOrders;
    }
}

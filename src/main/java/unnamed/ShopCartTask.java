/*
 * Fetches the shopping cart on a worker thread. On the UI thread it then opens BaseActivity with
 * the cart under "ShopCartListInfo" or embeds a WeShopCartView in the parent layout, as mode
 * decides. The loading dialog opened by the constructor is dismissed after any outcome: success, a
 * failed status shown with its message, or a null result shown as a bad connection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask {

    private int mode;
    private ActionItem action;
    private Context context;
    private Intent intent;
    private InnerItem navItem;
    private LayoutRelative parentLayout;
    private ShopCartListResult shopCart;
    private LoadingDialog loadingDialog;
    private RelativeLayout.LayoutParams layoutParams;

    public ShopCartTask(Context context, ActionItem item, int mode, InnerItem navItem, LayoutRelative parentView, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = item;
        this.mode = mode;
        this.navItem = navItem;
        this.parentLayout = parentView;
        this.layoutParams = layoutParams;

        // Shown at construction, before execute, so the task must be built on the UI thread.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadShopCart();
    }

    @Override
    protected void onPostExecute(Object result) {
        ShopCartListResult shopCartInfo = (ShopCartListResult) result;
        if (shopCartInfo != null) {
            if (shopCartInfo.status.success) {
                // Negative mode embeds the view and needs a BaseActivity context. 0 starts the
                // activity, and 1 starts it for result.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // shopCart is the same object as shopCartInfo, stored by loadShopCart.
                    intent.putExtra("ShopCartListInfo", shopCart);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", navItem);
                    if (!action.newTask) {
                        // Only actions without newTask get NO_HISTORY, which keeps the cart screen
                        // off the back stack after the user leaves it. setFlags clears any other
                        // flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }

                } else {
                    WeShopCartView form = new WeShopCartView(context);
                    form.setLayoutParams(layoutParams);
                    form.load(((BaseActivity) context), shopCart);
                    parentLayout.addView(form);
                }
            } else {
                ActionLauncher.showDialog(((Activity) context), shopCartInfo.status.message, shopCartInfo.status);
            }
        } else {
            // Reached when getShopCart threw or returned null.
            ActionLauncher.showDialog(((Activity) context), context.getString(R.string.bad_connection), null);
        }

        loadingDialog.dismiss();
        super.onPostExecute(shopCartInfo);
    }

    private ShopCartListResult loadShopCart() {
        try {
            // Takes no parameter from the action. Exceptions are logged and leave shopCart null.
            shopCart = ApiClient.getShopCart(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return shopCart;
    }
}

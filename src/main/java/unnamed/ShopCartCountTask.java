/*
 * Fetches the cart item count in the background. On the UI thread it stores the count in
 * MyApplication.cartCount and updates either a badge TextView or a cart adapter. Unlike the other
 * tasks, it shows no loading dialog. A failed status shows the server's message and a null result
 * shows the bad-connection text, and both need an Activity context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3232335.MyApplication;

public final class ShopCartCountTask extends AsyncTask {

    private Context context;
    private ShopCartCountResult cartCount;
    private TextView tipView;
    private ShopCartAdapter adapter;
    /**
     * When true, the badge stays hidden even for a positive count.
     */
    private boolean isHome = false;

    public ShopCartCountTask(Context context, TextView tipView, ShopCartAdapter adapter, boolean isHome) {
        this.context = context;
        this.tipView = tipView;
        this.adapter = adapter;
        this.isHome = isHome;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCartCount();
    }

    @Override
    protected void onPostExecute(Object result) {
        ShopCartCountResult cartCountInfo = (ShopCartCountResult) result;
        if (cartCountInfo != null) {
            if (cartCountInfo.status.success) {
                // Stored before any view work, so it is set even when neither tipView nor adapter
                // is given.
                MyApplication.cartCount = cartCount.count;
                // The badge is touched only when no adapter is given. When both are given, only
                // the adapter is refreshed. For a count of 3 off the home screen the badge shows
                // "3", and for 0 it is hidden.
                if (tipView != null && adapter == null) {
                    if (cartCount.count > 0) {
                        if (isHome) {
                            tipView.setVisibility(View.GONE);
                        } else {
                            tipView.setVisibility(View.VISIBLE);
                        }
                        tipView.setText("" + cartCount.count);
                    } else {
                        tipView.setVisibility(View.GONE);
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                ActionLauncher.showDialog(((Activity) context), cartCountInfo.status.message, cartCountInfo.status);
            }
        } else {
            ActionLauncher.showDialog(((Activity) context), context.getString(R.string.bad_connection), null);
        }

        super.onPostExecute(cartCountInfo);
    }

    private ShopCartCountResult loadCartCount() {
        try {
            Context context = this.context;
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple." + ServerConfig.pageExtension;
            // There are no other query parameters, so the common params follow "?" directly.
            url += "?" + ServerConfig.getCommonParams(context);

            // Exceptions are logged and leave cartCount null, which leads to the bad-connection
            // dialog.
            cartCount = new ShopCartCountResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cartCount;
    }
}

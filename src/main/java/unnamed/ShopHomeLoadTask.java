/*
 * Loads a shop home page off the main thread, then opens it or embeds it. The constructor shows a
 * loading dialog. doInBackground fetches the shop index for the action item's parameter into
 * shopHome, and onPostExecute acts on that field. A requestMode of 0 or more opens BaseActivity
 * with the page and action details as extras. A negative mode adds a WeShopShopHomeView to the
 * given container. A missing result or a failed status shows a dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {

    private LayoutRelative     container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * loadShopHome fills this on the background thread and onPostExecute reads it. It stays null
     * if the request or the parsing throws.
     */
    private ShopHomeResult     shopHome             = null;
    private Context            context              = null;
    private int                requestMode          = -1;
    private InnerItem          innerItem;
    private ActionItem         actionItem;
    private Intent             intent;
    private LoadingDialog      progressDialog       = null;

    @Override
    protected final Object doInBackground(final Object[] params) {

        return loadShopHome();
    }

    @Override
    protected final void onPostExecute(final Object result) {

        // home is the object loadShopHome returned, the same as shopHome. The checks read the
        // field, and home is only passed on to the superclass.
        final ShopHomeResult home = (ShopHomeResult) result;
        if (null != shopHome) {
            if (shopHome.status.success) {

                if (requestMode >= 0) {

                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", shopHome);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // setFlags replaces any earlier flags. NO_HISTORY keeps the shop screen off
                    // the back stack once the user leaves it.
                    if (!actionItem.newTask) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the screen plainly and mode 1 waits for a result. Any other
                    // non-negative mode builds the intent but starts nothing.
                    if (requestMode == 0) {
                        context.startActivity(intent);
                    } else if (requestMode == 1) {
                        ((Activity) context).startActivityForResult(intent,
                                ActionLauncher.REQUEST_CODE);
                    }

                } else {
                    // The negative-mode path casts context to BaseActivity, so the caller must
                    // pass one.
                    final WeShopShopHomeView shopHomeView = new WeShopShopHomeView(
                            context);
                    shopHomeView.setLayoutParams(layoutParams);
                    shopHomeView.setData((BaseActivity) context, actionItem,
                            shopHome);
                    container.addView(shopHomeView);
                }

            } else {
                ActionLauncher.showDialog((Activity) context,
                        shopHome.status.message, shopHome.status);
            }
        } else {
            // A null shopHome means loadShopHome caught an exception.
            ActionLauncher.showDialog((Activity) context,
                    context.getString(R.string.service_punish), null);
        }
        // The dialog shown in the constructor is closed for every outcome.
        progressDialog.dismiss();
        super.onPostExecute(home);
    }

    public ShopHomeLoadTask(final Context context,
            final ActionItem actionItem, final int requestMode,
            final InnerItem innerItem, final LayoutRelative container,
            final RelativeLayout.LayoutParams layoutParams) {

        this.context = context;
        this.actionItem = actionItem;
        this.requestMode = requestMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears as soon as the task is constructed, before it runs.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ShopHomeResult loadShopHome() {

        try {

            final Context context = this.context;
            final String actionParam = actionItem.actionParam;
            // With actionParam "ShopID=7", the URL ends in "wsindex." plus the page extension,
            // then "?ShopID=7" and the common parameters.
            final String url = ServerConfig.getBaseUrl(context, "")
                    + "/weshop/shop/wsindex." + ServerConfig.pageExtension + "?"
                    + actionParam + ServerConfig.getCommonParams(context);
            final String json = HttpClient.request(context, url,
                    0, true, false);
            shopHome = new ShopHomeResult(json);
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog is closed here as well, and shopHome stays null so that onPostExecute
            // shows the service dialog.
            progressDialog.dismiss();
        }
        return shopHome;
    }
}

/*
 * AsyncTask that loads one shop location's detail and then shows it. A loading dialog appears as
 * soon as the task is built. doInBackground checks connectivity and requests the detail by shopId.
 * onPostExecute either starts a detail screen with the result and the action item's fields, or,
 * for a negative mode, adds a WeShopAroundDetailView to the given layout. A missing result or
 * detail shows a not-found dialog.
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
import cn.zhui.client3232335.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask {

    private ActionItem actionItem;
    private int mode;
    private Context context;
    private InnerItem innerItem;
    private Intent intent;
    private LoadingDialog loadingDialog;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private ShopDetailResult result;
    private int shopId;

    /**
     * Runs on the background thread. The result stays null when offline or when the request
     * throws, and onPostExecute treats null as not found.
     */
    private ShopDetailResult loadShopDetail() {
        try {
            if (new NetworkChecker(context).isConnected()) {
                String actionParam = actionItem.actionParam;
                String url = ServerConfig.getBaseUrl(context, "") + "/weshop/shoploc/wslocdetails." + ServerConfig.pageExtension
                        + "?locId=" + shopId + ServerConfig.getCommonParams(context);
                result = new ShopDetailResult(HttpClient.request(context, url, 0, true, false));
            } else {
                // When offline, no request is made and the connection-error dialog is shown; the
                // not-found dialog then follows in onPostExecute.
                ActionLauncher.showDialog((Activity) context, context.getString(R.string.general_connection_error), null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // After an exception the dialog is dismissed here and again in onPostExecute.
            loadingDialog.dismiss();
        }
        return result;
    }

    /**
     * context must be an Activity for the dialogs and for mode 1, and a BaseActivity when mode is
     * negative. layout and layoutParams are used only in the negative case.
     */
    public ShopDetailTask(Context context, ActionItem actionItem, int mode, int shopId, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.shopId = shopId;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    protected final Object doInBackground(Object params[]) {
        return loadShopDetail();
    }

    protected final void onPostExecute(Object loaded) {
        ShopDetailResult detailResult = (ShopDetailResult) loaded;
        // Both the result and its shopDetail must be non-null for anything to be shown.
        if (detailResult != null && detailResult.shopDetail != null) {
            // a negative mode shows the detail inside the given layout
            if (mode >= 0) {
                ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + actionItem.actionType);
                ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...." + detailResult);
                intent = new Intent(context, BaseActivity.class);
                // The detail screen gets the detail, the whole action item and its zid, action id,
                // source id and param as separate extras, plus the inner item.
                intent.putExtra("AroundShopDetail", detailResult.shopDetail);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                if (!actionItem.newTask) {
                    // The screen leaves no back-stack entry. setFlags also replaces any flags set
                    // earlier.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // Mode 0 starts the screen plainly. Mode 1 starts it for a result under request
                // code 60234.
                if (mode == 0) {
                    // A mode above 1 builds the intent but starts no screen.
                    context.startActivity(intent);
                } else if (mode == 1) {
                    ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                }
            } else {
                WeShopAroundDetailView aroundDetailPage = new WeShopAroundDetailView(context);
                aroundDetailPage.setLayoutParams(layoutParams);
                // The new view takes the given layout params and is filled with the detail before
                // it is added to the layout.
                aroundDetailPage.setData((BaseActivity) context, detailResult.shopDetail);
                layout.addView(aroundDetailPage);
            }

        } else {
        	ActionLauncher.showDialog((Activity) context, context.getString(R.string.general_not_found), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(loaded);
    }
}

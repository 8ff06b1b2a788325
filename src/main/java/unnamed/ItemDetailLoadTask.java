package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * Loads item details off the UI thread. Depending on openMode it then opens them in an activity,
 * embeds them in the layout, or reports an error.
 */
public final class ItemDetailLoadTask extends AsyncTask
{
    /**
     * The loading dialog is shown at once, so this must be constructed on the UI thread.
     * onPostExecute dismisses it on every path.
     */
    public ItemDetailLoadTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    private ItemInfo loadItem()
    {
        try
        {
            String query = actionItem.actionParam;
            String serverUrl = ServerConfig.getBaseUrl(context, "");
            // actionItem.actionParam is appended without encoding, so it must already be a valid query
            // fragment.
            String url = serverUrl + "/weshop/item/WsItemDetails." + ServerConfig.pageExtension + "?" + query + ServerConfig.getCommonParams(context);
            HttpResource resource = HttpClient.fetchResource(context, url, 0, true, false);

            itemInfo = new ItemInfo(resource);
        }
        catch (Exception ex)
        {
            // On any failure itemInfo keeps its previous value, which is null on a first run, and
            // onPostExecute treats that as an error.
            ex.printStackTrace();
        }
        return itemInfo;
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadItem();
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        ItemInfo loadedItem = (ItemInfo)result;
        // Continues only with a parsed item whose status.success is true; anything else goes to the error
        // branch.
        if ((itemInfo != null) && itemInfo.status.success)
        {
            // 0 starts the activity and 1 starts it for a result, which needs an Activity
            // context. A negative value embeds the page instead.
            if (openMode >= 0)
            {
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("WeShopItemInfo", itemInfo);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);

                // Without actionItem.newTask the opened screen is kept out of the back stack.
                if (!actionItem.newTask)
                {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                if (openMode == 0)
                {
                    context.startActivity(intent);
                } else if (openMode == 1) {
                    ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                }
            }
            else
            {
                // Embedding casts context to BaseActivity, so a BaseActivity is required in this
                // mode.
                WeShopDetailPageView detailView = new WeShopDetailPageView(context);
                detailView.setLayoutParams(layoutParams);
                detailView.init((BaseActivity)context, actionItem, itemInfo);
                layout.addView(detailView);
            }
        }
        else 
        {
        	// With no item at all, a string resource gives the message and null is passed in place
        	// of the status.
        	ActionLauncher.showDialog((Activity)context, (loadedItem != null) ? loadedItem.status.message : context.getString(R.string.general_error), (loadedItem != null) ? loadedItem.status : null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }
    
    private Context context;
    private ActionItem actionItem;
    private int openMode;
    private InnerItem innerItem;
    private Intent intent;
    private ItemInfo itemInfo;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog loadingDialog;
}

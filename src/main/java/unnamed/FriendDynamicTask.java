/*
 * Loads the first page of 20 friend dynamics in the background while a loading dialog shows, which
 * the constructor opens as soon as the task is built. doInBackground stores the page in the result
 * field, and onPostExecute reads that field rather than its argument. On success a negative mode
 * embeds a WeShopFriendDynamicView in the container, mode 0 starts a BaseActivity and mode 1
 * starts it for a result. Any failure shows a dialog with the server's message, or with the
 * general error text when nothing was loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends AsyncTask
{
  private Context context;
  private ActionItem actionItem;
  private int mode;
  private InnerItem innerItem;
  private Intent intent;

  private LoadingDialog progressDialog;
  private LayoutRelative container;
  private FriendDynamicPage result;
  private RelativeLayout.LayoutParams layoutParams;

  public FriendDynamicTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  private FriendDynamicPage loadDynamic()
  {
    try
    {
      this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
      return this.result;
    }
    catch (Exception e)
    {
      // On an exception result keeps its earlier value, null on a first run, so onPostExecute
      // shows the general error and dismisses the dialog again.
      e.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadDynamic();
  }

  @Override
  protected final void onPostExecute(Object loaded)
  {
    FriendDynamicPage page = (FriendDynamicPage)loaded;
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // A negative mode shows the list inside the container instead of opening a new screen.
        if (this.mode < 0)
        {
          WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(this.context);
          dynamicView.setLayoutParams(this.layoutParams);
          dynamicView.setData((BaseActivity)this.context, this.result);
          this.container.addView(dynamicView);
        }
        else
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("FriendDynamicList", this.result);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Unless the action asks for a new task, the started screen is not kept in the back
          // stack.
          if (!this.actionItem.newTask)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // A mode other than 0 or 1 builds the intent but starts nothing.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, ActionLauncher.REQUEST_CODE);
        }
      }
      else
        ActionLauncher.showDialog((Activity)this.context, this.result.status.message, this.result.status);
    }
    else
      ActionLauncher.showDialog((Activity)this.context, this.context.getString(R.string.general_error), null);
    this.progressDialog.dismiss();
    super.onPostExecute(page);
  }
}

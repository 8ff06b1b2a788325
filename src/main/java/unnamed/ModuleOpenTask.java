/*
 * Fetches a module page for an action in the background, then either opens it in a new
 * BaseActivity or adds it inline to a container. The constructor shows a loading dialog at once,
 * so it is created on the main thread. doInBackground does the fetch, and onPostExecute branches
 * on mode and status and dismisses the dialog in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask
{
  private ModuleInfo module;
  private Intent intent;
  private Context context;
  private ActionItem action;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams params;
  private String path;
  private LoadingDialog progress;

  public ModuleOpenTask(Context context, ActionItem action, String path, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.params = params;
    this.path = path;
    this.progress = LoadingDialog.create(context);
    this.progress.show();
  }

  /**
   * The query joins the action's parameter with the path; a failed fetch is printed and leaves
   * module null, which onPostExecute reports as a general error.
   */
  private ModuleInfo loadModule()
  {
    try
    {
      String apiPath = this.action.apiPath;
      String query = this.action.actionParam + this.path;
      this.module = ApiClient.fetchModule(this.context, apiPath, query);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.module;
  }

  @Override
  protected final Object doInBackground(Object[] args)
  {
    return loadModule();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    ModuleInfo loaded = (ModuleInfo)result;
    // The field is tested rather than the argument; after loadModule both refer to the same
    // object.
    if (this.module != null)
    {
      if (this.module.status.success)
      {
        // Mode 0 starts the activity and mode 1 starts it for a result with ActionLauncher's
        // request code; a negative mode adds a ModulePageView to the container instead.
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ModulePage", this.module);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Unless the action asks for a new task, the opened activity is flagged to stay out of
          // the history stack.
          if (!this.action.newTask)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, ActionLauncher.REQUEST_CODE);
        }
        else
        {
          ModulePageView pageView = new ModulePageView(this.context);
          pageView.setLayoutParams(this.params);
          // Inline mode casts the context to BaseActivity, so the task must have been built with
          // one.
          pageView.bind((BaseActivity)this.context, this.action, this.module);
          this.container.addView(pageView);
        }
      }
      else
      {
        // A failed status shows the module's own message and status, which needs an Activity
        // context.
        ActionLauncher.showDialog((Activity)this.context, this.module.status.message, this.module.status);
      }
    }
    else
    {
      ActionLauncher.showDialog((Activity)this.context, this.context.getString(R.string.general_error), null);
    }
    this.progress.dismiss();
    super.onPostExecute(loaded);
  }
}

/*
 * Loads a home page in the background, then either opens it in a new BaseActivity or embeds it as
 * a personal-center view inside a given container. The constructor shows a loading dialog at once,
 * and lookup fetches the page into the homePage field off the main thread. onPostExecute reads
 * that field rather than its argument, picks the outcome from mode and dismisses the dialog. A
 * failed fetch leaves homePage null, which shows the general error dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
    private Context context;
    private ActionItem request;
    private HomePageResult homePage;
    private int mode;
    private InnerItem innerItem;
    private Intent intent;
    private LoadingDialog progressDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Building the task shows the loading dialog before execute is called. context must be an
     * Activity for either dialog or for mode 1, and a BaseActivity for a negative mode, since it
     * is cast to each.
     */
    public HomePageLoadTask(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.request = request;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.lookup();
    }

    @Override
    protected final void onPostExecute(Object result) {
        HomePageResult loaded = (HomePageResult)result;
        WeShopPersonalCenterView centerView;
        if(this.homePage != null) {
            if(this.homePage.status.success) {
                // A negative mode embeds the page into the container instead of starting an activity
                if(this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("HomePage", this.homePage);
                    this.intent.putExtra("ActionItem", this.request);
                    this.intent.putExtra("ZID", this.request.zid);
                    this.intent.putExtra("ActionID", this.request.actionId);
                    this.intent.putExtra("SourceID", this.request.sourceId);
                    this.intent.putExtra("ActionParam", this.request.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if(!this.request.newTask) {
                        // Unless a new task is requested, the opened page is kept out of the
                        // history stack, so navigating away does not come back to it.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // Mode 0 starts the page plainly and mode 1 starts it for a result under
                    // ActionLauncher.REQUEST_CODE; any other non-negative mode builds the intent
                    // without starting it.
                    if(this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if(this.mode == 1) {
                        ((Activity)this.context).startActivityForResult(this.intent, ActionLauncher.REQUEST_CODE);
                    }
                } else {
                    centerView = new WeShopPersonalCenterView(this.context);
                    centerView.setLayoutParams(this.layoutParams);
                    centerView.bind((BaseActivity)this.context, this.request, this.homePage);
                    this.container.addView(centerView);
                }
            } else {
                ActionLauncher.showDialog((Activity)this.context, this.homePage.status.message, this.homePage.status);
            }
        } else {
            ActionLauncher.showDialog((Activity)this.context, this.context.getString(R.string.general_error), null);
        }

        this.progressDialog.dismiss();
        super.onPostExecute(loaded);
    }

    private HomePageResult lookup() {
        try {
            // An exception leaves homePage unchanged, which is null on a first run, so
            // onPostExecute reports the general error.
            this.homePage = ApiClient.getHomePage(this.context, this.request.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }

        return this.homePage;
    }
}

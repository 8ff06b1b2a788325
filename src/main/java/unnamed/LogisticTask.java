/*
 * Fetches logistics details for actionParam on a worker thread. On the UI thread it either opens
 * BaseActivity carrying them under "LogisticInfo" or embeds a WeShopLogisticView in the parent
 * layout, as mode decides. The loading dialog appears when the task is constructed and is
 * dismissed once onPostExecute has handled any outcome. A failed status shows the server's
 * message, and a null result shows the bad-connection text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask {

    private int mode;
    private ActionItem ai;
    private Context context;
    private Intent intent;
    private InnerItem navItem;
    private LayoutRelative parentLayout;
    private LogisticInfo logistic;
    private LoadingDialog loadingDialog;
    private RelativeLayout.LayoutParams rlp;

    public LogisticTask(Context context, ActionItem item, int mode, InnerItem navItem, LayoutRelative parentView, RelativeLayout.LayoutParams rlp) {
        this.context = context;
        this.ai = item;
        this.mode = mode;
        this.navItem = navItem;
        this.parentLayout = parentView;
        this.rlp = rlp;

        // Shown from the constructor, so the task must be created on the UI thread.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadLogistic();
    }

    @Override
    protected void onPostExecute(Object result) {
        LogisticInfo logisticInfo = (LogisticInfo) result;
        if (logisticInfo != null) {
            if (logisticInfo.status.success) {
                // Negative mode embeds the view, which needs a BaseActivity context. 0 starts the
                // activity, and 1 starts it for result with REQUEST_CODE. Other positive values start
                // nothing.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // The logistic field and result are the same object here, stored by
                    // loadLogistic.
                    intent.putExtra("LogisticInfo", logistic);
                    intent.putExtra("ActionItem", ai);
                    intent.putExtra("ZID", ai.zid);
                    intent.putExtra("ActionID", ai.actionId);
                    intent.putExtra("SourceID", ai.sourceId);
                    intent.putExtra("ActionParam", ai.actionParam);
                    intent.putExtra("InnerItem", navItem);
                    if (!ai.newTask) {
                        // Without newTask the started screen is flagged NO_HISTORY, which drops it
                        // from the back stack when the user leaves. setFlags also clears any other
                        // flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
                    }

                } else {
                    WeShopLogisticView form = new WeShopLogisticView(context);
                    form.setLayoutParams(rlp);
                    form.load(((BaseActivity) context), logistic);
                    parentLayout.addView(form);
                }
            } else {
                ActionLauncher.showDialog(((Activity) context), logisticInfo.status.message, logisticInfo.status);
            }
        } else {
            // A null result means the request threw or returned nothing.
            ActionLauncher.showDialog(((Activity) context), context.getString(R.string.bad_connection), null);
        }

        loadingDialog.dismiss();
        super.onPostExecute(logisticInfo);
    }

    private LogisticInfo loadLogistic() {
        try {
            // Exceptions are only logged. The field then stays null, and the UI thread reports a
            // bad connection.
            logistic = ApiClient.getLogistic(context, ai.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return logistic;
    }
}

/*
 * Turns an action's parameter string into payment ids and opens the pay screen. All of that work,
 * including the activity start, runs in doInBackground, and onPostExecute only closes the loading
 * dialog opened by the constructor. The context must be a BaseActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.WeShopPayActivity;

/**
 * Reads the transaction and recipient ids from actionParam and opens WeShopPayActivity for result
 * with ActionLauncher.REQUEST_CODE.
 */
public final class PayTask extends AsyncTask {

    private ActionItem action;
    private Context context;
    private LoadingDialog loadingDialog;

    public PayTask(Context context, ActionItem item) {
        this.context = context;
        this.action = item;

        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String actionParam = action.actionParam;
        // Both ids stay 0 when their pair is missing from actionParam.
        long tid = 0;
        long toUid = 0;

        // Every pair is read, so "TID=42&toUID=7" gives TID 42 and toUID 7, in either order.
        String[] pairs = actionParam.split("&");
        for (int i = 0; i < pairs.length; i++) {
            // Matching uses indexOf, so a piece only needs to contain "TID". TID is tested first,
            // and "toUID" does not contain it. Each matched pair needs a number after "=", or
            // parseLong throws.
            if (pairs[i].indexOf("TID") >= 0) {
                String[] pair = pairs[i].split("=");
                tid = Long.parseLong(pair[1]);
                continue;
            } else if (pairs[i].indexOf("toUID") >= 0) {
                String[] pair = pairs[i].split("=");
                toUid = Long.parseLong(pair[1]);
                continue;
            }
        }

        Intent intent = new Intent(context,
                WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", toUid);
        intent.putExtra("PayTypeList", action.payTypes);
        // ResultCode travels as an extra, separate from the request code passed to
        // startActivityForResult.
        intent.putExtra("ResultCode", 0xEB4B);
        ((BaseActivity) context).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);

        // Nothing is returned, because the activity has already been started above.
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.WeShopPayActivity;

/**
 * Reads the transaction and recipient ids from actionParam and opens WeShopPayActivity for result
 * with request code 0xEB4A.
 */
public final class PayTask extends AsyncTask {

    private ActionItem ai;
    private Context context;
    private LoadingDialog loadingDialog;

    public PayTask(Context context, ActionItem item) {
        this.context = context;
        this.ai = item;

        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String aParam = ai.actionParam;
        long trans_Id = 0;
        long toUid = 0;

        // Every pair is read, so "TID=42&toUID=7" gives TID 42 and toUID 7, in either order.
        String[] arrays = aParam.split("&");
        for (int i = 0; i < arrays.length; i++) {
            if (arrays[i].indexOf("TID") >= 0) {
                String[] usrParasParam = arrays[i].split("=");
                // A pair without "=" or with a non-numeric value throws here.
                trans_Id = Long.parseLong(usrParasParam[1]);
                continue;
            } else if (arrays[i].indexOf("toUID") >= 0) {
                String[] usrParasParam = arrays[i].split("=");
                toUid = Long.parseLong(usrParasParam[1]);
                continue;
            }
        }

        Intent intent = new Intent(context,
                WeShopPayActivity.class);
        intent.putExtra("TID", trans_Id);
        intent.putExtra("toUID", toUid);
        intent.putExtra("PayTypeList", ai.payTypes);
        intent.putExtra("ResultCode", 0xEB4B);
        ((BaseActivity) context).startActivityForResult(intent, 0xEB4A);

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }
}

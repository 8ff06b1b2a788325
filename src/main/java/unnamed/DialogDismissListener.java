package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.BaseActivity;

/**
 * Closes the dialog on any button. The activity argument is not kept.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(BaseActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

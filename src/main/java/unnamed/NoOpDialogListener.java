/*
 * Dialog button listener with an empty onClick, so the button does nothing beyond the dialog's
 * default handling; the activity is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.BaseActivity;

public final class NoOpDialogListener implements
	DialogInterface.OnClickListener {

    public NoOpDialogListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}

/*
 * Closes the dialog when any of its buttons is pressed. The view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopLogisticView;

public final class DismissDialogListener4 implements DialogInterface.OnClickListener {
    public DismissDialogListener4(WeShopLogisticView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

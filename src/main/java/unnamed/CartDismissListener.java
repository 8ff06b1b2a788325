/*
 * Dismisses the dialog whose button was pressed, whichever button it was, and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopOrderCartView;

public final class CartDismissListener implements DialogInterface.OnClickListener {

    public CartDismissListener(final WeShopOrderCartView cartView) {

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}

/*
 * Dialog button handler whose click does nothing; its constructor ignores the login view passed
 * in.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(WeShopLoginView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Dialog click handler with no effect; the add view given to the constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener2(WeShopReceiverAddressAddView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}

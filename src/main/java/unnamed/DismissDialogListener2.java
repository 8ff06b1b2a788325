/*
 * Dialog button handler that only dismisses the dialog it belongs to. The view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.WeShopEvaluationView;

public final class DismissDialogListener2
  implements DialogInterface.OnClickListener
{
	public DismissDialogListener2(WeShopEvaluationView weShopEvaluationView)
	{
	}

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

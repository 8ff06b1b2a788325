/*
 * Handles the quit button of the grid load error dialog. It reaches the grid view through the
 * owning runnables and finishes the activity that hosts it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.CListGridView;

final class ErrorDialogCancelListener2
  implements DialogInterface.OnClickListener
{
  private GridLoadErrorRunnable owner;

  ErrorDialogCancelListener2(GridLoadErrorRunnable owner)
  {
  this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  CListGridView.getActivity(this.owner.owner.gridView).finish();
  }
}

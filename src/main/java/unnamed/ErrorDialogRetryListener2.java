/*
 * Handles the retry button of the grid load error dialog. It shows the grid's progress dialog
 * again, then reruns the grid's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.CListGridView;

final class ErrorDialogRetryListener2
  implements DialogInterface.OnClickListener
{
  private GridLoadErrorRunnable owner;

  ErrorDialogRetryListener2(GridLoadErrorRunnable owner)
  {
  this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  CListGridView.getProgressDialog(this.owner.owner.gridView).show();
  new Thread(CListGridView.getLoadTask(this.owner.owner.gridView)).start();
  }
}

/*
 * Runs on the grid's handler after a load throws. It shows an alert with the exception's message,
 * with retry and quit buttons wired to the two error dialog listeners.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3232335.view.CListGridView;

final class GridLoadErrorRunnable
  implements Runnable
{
  private Exception error;
  /**
   * Package-visible so both listeners can reach the grid view through it.
   */
  final GridLoadRunnable owner;

  GridLoadErrorRunnable(GridLoadRunnable owner, Exception error)
  {
  this.owner = owner;
  this.error = error;
  }

  public final void run()
  {
  try
  {
  // Any exception while building or showing the dialog is caught and ignored, so no dialog appears
  // then.
  new AlertDialog.Builder(CListGridView.getActivity(this.owner.gridView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener2(this)).setNegativeButton(R.string.quit, new ErrorDialogCancelListener2(this)).show();
  return;
  }
  catch (Exception e)
  {
  }
  }
}

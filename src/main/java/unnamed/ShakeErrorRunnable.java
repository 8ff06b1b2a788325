/*
 * Shows a notice dialog saying the shake failed, with a single quit button handled by
 * ShakeCancelListener. If building or showing the dialog throws, the stack trace is printed and no
 * dialog appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3232335.view.CShakeView;

public final class ShakeErrorRunnable
  implements Runnable
{
  private CShakeView shakeView;

  public ShakeErrorRunnable(CShakeView view)
  {
  this.shakeView = view;
  }

  public final void run()
  {
  try
  {
  new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice).setMessage(R.string.shake_failed).setNegativeButton(R.string.quit, new ShakeCancelListener(this)).show();
  return;
  }
  catch (Exception e)
  {
  e.printStackTrace();
  }
  }
}

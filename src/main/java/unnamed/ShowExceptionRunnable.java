/*
 * Posted by SubmitRunnable to the UI thread when submitting throws. It shows the exception's
 * message on the evaluation view, and getMessage can return null for some exceptions.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopEvaluationView;

final class ShowExceptionRunnable
  implements Runnable
{
  private SubmitRunnable task;
  private Exception exception;

  ShowExceptionRunnable(SubmitRunnable task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showMessage(
				this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), 
				this.exception.getMessage()
			);
  }
}

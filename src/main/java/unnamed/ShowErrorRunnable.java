/*
 * Posted by SubmitRunnable to the UI thread when the order-finish page returns an unsuccessful
 * StatusInfo. It shows that page's message on the evaluation view.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopEvaluationView;

final class ShowErrorRunnable
  implements Runnable
{
  private SubmitRunnable task;
  private ActionPage result;

  ShowErrorRunnable(SubmitRunnable task, ActionPage result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.message);
  }
}

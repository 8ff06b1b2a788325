/*
 * Posted by SubmitRunnable to the UI thread when the comment API reports failure. It shows the
 * status message of the response on the evaluation view.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopEvaluationView;

final class PostResultRunnable
  implements Runnable
{
  private SubmitRunnable task;
  private DetailPageData result;

  PostResultRunnable(SubmitRunnable task, DetailPageData result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.status.message);
  }
}

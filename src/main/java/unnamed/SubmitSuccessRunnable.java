/*
 * Posted by SubmitRunnable after the comment API reports success. It toasts submit_success, sets
 * result code 222 and finishes the activity; SubmitDoneRunnable uses 60235 for the order-finish
 * path instead.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopEvaluationView;

final class SubmitSuccessRunnable
  implements Runnable
{
  private SubmitRunnable task;

  SubmitSuccessRunnable(SubmitRunnable task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), R.string.submit_success, Toast.LENGTH_SHORT).show();
    WeShopEvaluationView.getActivity(this.task.listener.view).setResult(222);
    WeShopEvaluationView.getActivity(this.task.listener.view).finish();
  }
}

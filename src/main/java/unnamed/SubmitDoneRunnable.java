/*
 * Posted by SubmitRunnable after the order-finish page reports success. It toasts submit_success,
 * sets result code 60235 and finishes the activity, so the screen that started it for a result
 * receives that code.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopEvaluationView;

final class SubmitDoneRunnable
  implements Runnable
{
  private SubmitRunnable task;

  SubmitDoneRunnable(SubmitRunnable task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), R.string.submit_success, Toast.LENGTH_SHORT).show();
    WeShopEvaluationView.getActivity(this.task.listener.view).setResult(60235);
    WeShopEvaluationView.getActivity(this.task.listener.view).finish();
  }
}

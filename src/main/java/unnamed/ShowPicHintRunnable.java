/*
 * Posted by PicPickClickListener when the cover list is empty. It shows the evaluation_no_pictures
 * string through the evaluation view's message display.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopEvaluationView;

final class ShowPicHintRunnable
  implements Runnable
{
  private PicPickClickListener listener;

  ShowPicHintRunnable(PicPickClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showMessage(this.listener.view, WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.evaluation_no_pictures));
  }
}

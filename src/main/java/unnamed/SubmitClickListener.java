/*
 * Submits the evaluation on click. It hides the keyboard, refuses while the view is not ready,
 * joins the uploaded picture ids and hands them to SubmitRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopEvaluationView;

public final class SubmitClickListener
  implements View.OnClickListener
{
  final WeShopEvaluationView view;
  final ActionItem item;

  public SubmitClickListener(WeShopEvaluationView view, ActionItem item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopEvaluationView.getInputManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getCommentEdit(this.view).getWindowToken(), 0);
    if (!WeShopEvaluationView.isReady(this.view))
    {
      Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.evaluation_uploading, Toast.LENGTH_SHORT).show();
      return;
    }
    String picIds = "";
    // Each uploaded picture adds the id of its first item plus a comma. Ids 5 and 7 give "5,7,"
    // with a trailing comma, and no pictures give an empty string.
    for (int i = 0; i < WeShopEvaluationView.getUploadedPics(this.view).size(); i++)
      picIds = picIds + WeShopEvaluationView.getUploadedPics(this.view).get(i).items.get(0).id + ",";
    new Thread(new SubmitRunnable(this, picIds)).start();
  }
}

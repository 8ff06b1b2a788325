/*
 * Opens the picture picker for the evaluation page when the cover list has at least one entry.
 * Otherwise it posts ShowPicHintRunnable to the view's UI handler, which shows the no-pictures
 * hint.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickClickListener
  implements View.OnClickListener
{
  final WeShopEvaluationView view;

  public PicPickClickListener(WeShopEvaluationView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    if (WeShopEvaluationView.getCoverList(this.view).size() > 0)
    {
      Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
      ActionItem action = new ActionItem();
      action.actionType = 200007;
      // Only the first cover is sent, and the current selection goes along under "SelectedPics".
      // ActivityResultHandler reads the picker's reply under the same request code and the same
      // extra name.
      intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(this.view).get(0));
      intent.putExtra("ActionItem", action);
      intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
      WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
      return;
    }
    WeShopEvaluationView.getUiHandler(this.view).post(new ShowPicHintRunnable(this));
  }
}

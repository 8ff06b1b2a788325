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

  public PicPickClickListener(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.view = paramWeShopEvaluationView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Only the first cover is passed on. With no cover a hint is posted instead of opening
    // BaseActivity.
    if (WeShopEvaluationView.getCoverList(this.view).size() > 0)
    {
      Intent localIntent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 200007;
      localIntent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(this.view).get(0));
      localIntent.putExtra("ActionItem", localActionItem);
      localIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
      // ActivityResultHandler reacts to this request code 60234 when it comes back with result
      // 50000.
      WeShopEvaluationView.getActivity(this.view).startActivityForResult(localIntent, ActionLauncher.REQUEST_CODE);
      return;
    }
    WeShopEvaluationView.getUiHandler(this.view).post(new ShowPicHintRunnable(this));
  }
}

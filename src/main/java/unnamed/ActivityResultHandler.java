package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ActivityResultHandler
  implements ActivityResultListener
{
  private WeShopEvaluationView view;

  public ActivityResultHandler(WeShopEvaluationView view)
  {
    this.view = view;
  }

  /**
   * Handles only request 60234 with result 50000. In that case the intent must be non-null.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == ActionLauncher.REQUEST_CODE) && (resultCode == 50000))
    {
      ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
      // A missing list keeps the previous selection.
      if (pics != null)
        WeShopEvaluationView.setSelectedPics(this.view, pics);
      // More than one picture switches to the grid and starts uploads.
      // Otherwise the single picture view is shown.
      if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1)
      {
        WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.GONE);
        WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.VISIBLE);
        WeShopEvaluationView.setPicAdapter(this.view, new EvaluationAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
        WeShopEvaluationView.getPicGrid(this.view).setAdapter(WeShopEvaluationView.getPicAdapter(this.view));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopEvaluationView.getContentLayout(this.view).getLayoutParams();
        // Places the content under view R.id.evaluation_pic_grid.
        params.addRule(RelativeLayout.BELOW, R.id.evaluation_pic_grid);
        WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(params);
        // Start an upload for every picture that is not complete yet.
        for (int i = 0; i < WeShopEvaluationView.getPicAdapter(this.view).getCount() - 1; i++)
          if (WeShopEvaluationView.getPicAdapter(this.view).getEntry(i).progress != 100)
          {
            // From API 11 each upload runs on its own new pool, shut down once given the upload so
            // that its thread ends with it; older devices use execute().
            PhotoUploadTask task = new PhotoUploadTask(this.view, i);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
              ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
              task.executeOnExecutor(pool, new Void[0]);
              pool.shutdown();
            }
            else
              task.execute(new Void[0]);
          }
      }
      else
      {
        WeShopEvaluationView.getSinglePicView(this.view).setVisibility(View.VISIBLE);
        WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.GONE);
      }
    }
  }
}

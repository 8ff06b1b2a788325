/*
 * Toggles the detail page's buy panel on click and hands the height change to HeightAnimateTask.
 * Expanding makes the panel visible first, turns the arrow to 180 degrees and grows it in steps of
 * 15. Collapsing turns the arrow to 360 degrees and runs steps of -22.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class ExpandClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ExpandClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // HeightAnimateTask sets this flag in onPreExecute and clears it in onPostExecute, so taps
    // during a running animation are ignored.
    if (!WeShopDetailPageView.isAnimating(this.view))
    {
      if (WeShopDetailPageView.isPanelCollapsed(this.view).booleanValue())
      {
        // The view is shown before it grows in steps of 15.
        WeShopDetailPageView.getBuyPanel(this.view).setVisibility(View.VISIBLE);
        // setRotation exists only from API 11, so older devices keep the arrow as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
          WeShopDetailPageView.getArrowView(this.view).setRotation(180.0F);
        new HeightAnimateTask(this.view).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getBuyPanel(this.view).getHeight())), Integer.valueOf(15) });
      }
      else
      {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
          WeShopDetailPageView.getArrowView(this.view).setRotation(360.0F);
        new HeightAnimateTask(this.view).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getBuyPanel(this.view).getHeight())), Integer.valueOf(-22) });
      }
    }
  }
}

/*
 * Switches the detail page to tab 1 when clicked, by calling setTab on the held
 * WeShopDetailPageView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class TabOneClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public TabOneClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    this.view.setTab(1);
  }
}

/*
 * Switches the detail page to tab 2 when clicked, by calling setTab on the held
 * WeShopDetailPageView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class TabTwoClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public TabTwoClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    this.view.setTab(2);
  }
}

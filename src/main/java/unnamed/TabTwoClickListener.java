package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class TabTwoClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public TabTwoClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  /**
   * Switches the detail page to tab 2.
   */
  @Override
  public final void onClick(View paramView)
  {
    this.view.setTab(2);
  }
}

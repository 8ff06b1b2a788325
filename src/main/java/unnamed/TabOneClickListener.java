package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class TabOneClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public TabOneClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  /**
   * Switches the detail page to tab 1.
   */
  @Override
  public final void onClick(View paramView)
  {
    this.view.setTab(1);
  }
}

/*
 * Handles a tap in the city popup list. It picks the city at that position, closes the popup,
 * resets to page 1 with an empty shop list, shows the city name and starts a fetch on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundCategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public AroundCategoryItemClickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View itemView, int position, long id)
  {
    WeShopAroundView.setCity(this.view, WeShopAroundView.getCities(this.view).get(position));
    WeShopAroundView.getCityPopup().dismiss();
    // Page and list are reset before the thread starts, so the fetch begins from the first page of
    // the new city.
    WeShopAroundView.setPage(this.view, 1);
    WeShopAroundView.getShops(this.view).clear();
    WeShopAroundView.getCityView(this.view).setText(WeShopAroundView.getCity(this.view).name);
    new Thread(WeShopAroundView.getFetchTask(this.view)).start();
  }
}

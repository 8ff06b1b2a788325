/*
 * Opens the detail of a tapped shop by building a shop-detail action and running a ShopDetailTask
 * with the activity and that shop's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public AroundShopItemClickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View itemView, int position, long id)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = ActionLauncher.SHOP_DETAIL;
    // The position indexes the shared shop list directly, so it must match the adapter's rows.
    new ShopDetailTask(WeShopAroundView.getActivity(this.view), actionItem, 1, WeShopAroundView.getShops(this.view).get(position).id, null, null, null).execute();
  }
}

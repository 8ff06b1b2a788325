/*
 * Attached to the refresh menu row, a click runs the menu bar's callback when one is set and does
 * nothing when it is null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.BaseMenuBar;

final class MenuCallbackClickListener
  implements View.OnClickListener
{
  private MenuItemAdapter adapter;

  MenuCallbackClickListener(MenuItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    if (BaseMenuBar.getCallback(this.adapter.menuBar) != null)
      BaseMenuBar.getCallback(this.adapter.menuBar).onClick();
  }
}

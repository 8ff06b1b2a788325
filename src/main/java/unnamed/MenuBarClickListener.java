/*
 * Any click on the view this listener is attached to hides the menu bar; the clicked view is not
 * read.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.BaseMenuBar;

public final class MenuBarClickListener
  implements View.OnClickListener
{
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onClick(View view)
  {
    this.menuBar.hide();
  }
}

/*
 * Reloads the unfiltered shop list once the search box becomes empty. The keyword is cleared, the
 * page reset to 1 and the list emptied before a fetch starts on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundSearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView view;

  public AroundSearchTextWatcher(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Only a change that leaves no text acts. Each edit that leaves text does nothing.
    if (text.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.view, "");
      WeShopAroundView.setPage(this.view, 1);
      WeShopAroundView.getShops(this.view).clear();
      new Thread(WeShopAroundView.getFetchTask(this.view)).start();
    }
  }
}

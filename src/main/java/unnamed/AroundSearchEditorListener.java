/*
 * Runs a keyword search when the keyboard's search, next, go or done action fires. It stores the
 * box text as the keyword and, if that is not empty, restarts at page 1 with an empty list and a
 * fetch on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundSearchEditorListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView view;

  public AroundSearchEditorListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    boolean handled = false;
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      // Keyboard, hint and cursor are only touched while the input method is active. The keyword
      // is stored either way.
      if (this.view.inputMethodManager.isActive())
      {
        this.view.inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchEdit(this.view).getText().toString().equals(""))
        {
          WeShopAroundView.getSearchEdit(this.view).setHint(R.string.around_search_hint);
          WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchEdit(this.view).setCursorVisible(false);
      }
      WeShopAroundView.setKeyword(this.view, WeShopAroundView.getSearchEdit(this.view).getText().toString());
      // An empty keyword starts no fetch here. Clearing the box is handled by the text watcher,
      // which reloads with an empty keyword.
      if (!WeShopAroundView.getKeyword(this.view).equals(""))
      {
        WeShopAroundView.setPage(this.view, 1);
        WeShopAroundView.getShops(this.view).clear();
        new Thread(WeShopAroundView.getFetchTask(this.view)).start();
      }
      // Any of the four actions counts as handled, even with an empty keyword. Other action ids
      // return false.
      handled = true;
    }
    return handled;
  }
}

/*
 * On a refresh request, reloads the evaluation page through WeShopEvaluationView.reload, using the
 * page data the view already holds.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopEvaluationView;

public final class RefreshCallback
  implements RefreshListener
{
  private WeShopEvaluationView view;

  public RefreshCallback(WeShopEvaluationView view)
  {
    this.view = view;
  }

  @Override
  public final void onRefresh()
  {
    WeShopEvaluationView.reload(this.view, WeShopEvaluationView.getPageData(this.view));
  }
}

package unnamed;

import android.os.Build;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WeShopDetailLoader
  implements RefreshListener
{
  private WeShopDetailPageView detailView;
  private ItemInfo pageData;

  public WeShopDetailLoader(WeShopDetailPageView detailView, ItemInfo pageData)
  {
    this.detailView = detailView;
    this.pageData = pageData;
  }

  /**
   * Starts the cart count task only when the page has a cart count view and the item settings show
   * the cart. The detail load task runs only while MyApplication.detailLoaded is false.
   */
  @Override
  public final void onRefresh()
  {
    if ((WeShopDetailPageView.getCartCountView(this.detailView) != null) && (this.pageData.settings.showCart))
    {
      WeShopDetailPageView.setCartCountTask(this.detailView, new ShopCartCountTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getCartCountView(this.detailView), null, false));
      // executeOnExecutor exists only from API 11, and older devices use execute(). Each call
      // builds its own pool, and with an unbounded queue that pool never grows past 3 threads; it
      // is shut down once given its task, so that its thread ends with the task.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        WeShopDetailPageView.getCartCountTask(this.detailView).executeOnExecutor(pool);
        pool.shutdown();
      }
      else
        WeShopDetailPageView.getCartCountTask(this.detailView).execute();
    }
    if (!MyApplication.detailLoaded)
    {
      WeShopDetailPageView.setDetailLoadTask(this.detailView, new DetailLoadTask(WeShopDetailPageView.getActivity(this.detailView)));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        WeShopDetailPageView.getDetailLoadTask(this.detailView).executeOnExecutor(pool);
        pool.shutdown();
      }
      else
        WeShopDetailPageView.getDetailLoadTask(this.detailView).execute();
    }
  }
}

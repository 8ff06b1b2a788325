/*
 * Reloads the grid for the tapped image. It resets to page 1, puts the image id in the request and
 * sets the reload flag so GridRefreshRunnable clears the old lists. Then it shows progress and
 * starts the load task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.CListGridView;

final class GridThumbClickListener
  implements View.OnClickListener
{
  private ImageItem item;
  private GridThumbAdapter adapter;

  GridThumbClickListener(GridThumbAdapter adapter, ImageItem image)
  {
  this.adapter = adapter;
  this.item = image;
  }

  public final void onClick(View view)
  {
  // These steps must come before the thread starts, since the load task reads the page index and
  // request when it runs.
  CListGridView.setPageIndex(this.adapter.gridView, 1);
  CListGridView.getRequest(this.adapter.gridView).itemId = this.item.id;
  CListGridView.setReload(this.adapter.gridView, true);
  CListGridView.getProgressDialog(this.adapter.gridView).show();
  new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
  }
}

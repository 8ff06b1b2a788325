/*
 * Handles a tap on a category title. It first records the tapped action as the grid's selected
 * action, then tells the grid to act on that selection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.CListGridView;

final class GridTextClickListener
  implements View.OnClickListener
{
  private ActionItem item;
  private GridTextAdapter adapter;

  GridTextClickListener(GridTextAdapter adapter, ActionItem item)
  {
  this.adapter = adapter;
  this.item = item;
  }

  public final void onClick(View view)
  {
  CListGridView.setSelectedAction(this.adapter.gridView, this.item);
  CListGridView.onActionSelected(this.adapter.gridView);
  }
}

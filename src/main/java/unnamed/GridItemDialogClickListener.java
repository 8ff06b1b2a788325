/*
 * Handles a choice in a grid item's dialog, whose entries are the page's actions followed by an
 * optional extra entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3232335.view.CListGridView;

public final class GridItemDialogClickListener
  implements DialogInterface.OnClickListener
{
  private CharSequence[] entries;
  private ActionPage status;
  private Context context;
  private CListGridView gridView;

  public GridItemDialogClickListener(CListGridView gridView, ActionPage status, Context context, CharSequence[] entries)
  {
  this.gridView = gridView;
  this.status = status;
  this.context = context;
  this.entries = entries;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  // Indexes below the action count launch that action. The index just past them loads more only
  // while isEnd is false: with 3 actions, choosing index 3 starts the load task on a new thread.
  if (which < this.status.actions.size())
  ActionLauncher.launch(this.context, this.status.actions.get(which), null);
  //仍有更多时，继续加载
  else if ((which == this.status.actions.size()) && (!this.status.isEnd))
  new Thread(CListGridView.getLoadTask(this.gridView)).start();
  else
  {
  CharSequence[] dialogItems = this.entries;
  }
  }
}

package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3232335.view.CListGridView;

public final class GridItemDialogClickListener
  implements DialogInterface.OnClickListener
{
  private CharSequence[] items;
  private ActionPage result;
  private Context context;
  private CListGridView gridView;

  public GridItemDialogClickListener(CListGridView gridView, ActionPage result, Context context, CharSequence[] items)
  {
  this.gridView = gridView;
  this.result = result;
  this.context = context;
  this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  // Rows below actions.size() launch actions. The row just after them loads more while isEnd is
  // false. With 3 actions, rows 0–2 launch and row 3 loads.
  if (which < this.result.actions.size())
  ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
  //仍有更多时，继续加载
  else if ((which == this.result.actions.size()) && (!this.result.isEnd))
  new Thread(CListGridView.getLoadTask(this.gridView)).start();
  else
  {
  CharSequence[] dialogItems = this.items;
  }
  }
}

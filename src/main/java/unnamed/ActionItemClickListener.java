package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.ActionView;

public final class ActionItemClickListener
  implements View.OnClickListener
{
  private ActionView actionView;
  private ActionList row;

  public ActionItemClickListener(ActionView actionView, ActionList row)
  {
    this.actionView = actionView;
    this.row = row;
  }

  @Override
  public final void onClick(View view)
  {
    // Only the first entry of row.items is started, so the list must be non-empty when this is
    // clicked.
    ActionView.startItem(this.actionView, ActionView.getActivity(this.actionView), this.row.items.get(0), ActionView.getForm(this.actionView).source);
  }
}

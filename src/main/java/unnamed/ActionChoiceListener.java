package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.ActionView;

/**
 * Choice indices below items.size() launch the matching item. Index items.size() loads more when
 * hasMore is false. The last choice finishes the activity.
 */
public final class ActionChoiceListener
  implements DialogInterface.OnClickListener
{
  private ActionView actionView;
  private ActionPage item;
  private CharSequence[] choices;

  public ActionChoiceListener(ActionView actionView, ActionPage item, CharSequence[] choices)
  {
    this.actionView = actionView;
    this.item = item;
    this.choices = choices;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < this.item.items.size())
    {
      ActionLauncher.launch(ActionView.getActivity(this.actionView), (ActionItem)this.item.items.get(which), null);
    }
    else if ((which == this.item.items.size()) && (!this.item.hasMore))
    {
      // The loading dialog is shown before the load task starts on its own thread.
      ActionView.getLoadingDialog(this.actionView).show();
      new Thread(ActionView.getLoadTask(this.actionView)).start();
    }
    else if (which == this.choices.length - 1)
    {
      ActionView.getActivity(this.actionView).finish();
    }
  }
}

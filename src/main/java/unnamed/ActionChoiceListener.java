package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.ActionView;

/**
 * Choice indices below actions.size() launch the matching action. Index actions.size() loads the
 * form again when noRetry is false. The last choice finishes the activity.
 */
public final class ActionChoiceListener
  implements DialogInterface.OnClickListener
{
  private ActionView actionView;
  private ActionPage status;
  private CharSequence[] choices;

  public ActionChoiceListener(ActionView actionView, ActionPage status, CharSequence[] choices)
  {
    this.actionView = actionView;
    this.status = status;
    this.choices = choices;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < this.status.actions.size())
    {
      ActionLauncher.launch(ActionView.getActivity(this.actionView), this.status.actions.get(which), null);
    }
    else if ((which == this.status.actions.size()) && (!this.status.noRetry))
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

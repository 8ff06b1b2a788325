/*
 * When the floating icon is clicked, launches the first loaded item's action, cancels the pending
 * fade-out on the activity's handler and hides the icon at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener
{
    private IconLoadTask task;
    IconClickListener(IconLoadTask task)
    {
        this.task=task;
    }
    @Override
	public final void onClick(View v)
	{
        // With an empty item list the click does nothing.
        if (task.items.size() > 0)
		{
            ActionLauncher.launch(task.activity,(ActionItem) task.items.get(0),null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getFadeOutTask(task.activity));
            HtmlModeActivity.getFloatIcon(task.activity).setVisibility(View.GONE);
		}
    }
}

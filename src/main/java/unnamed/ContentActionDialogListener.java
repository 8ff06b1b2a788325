/*
 * Handles a choice in the dialog built from a page's actions: an index inside the action list
 * launches that action, the index just past it reloads the content unless retries are disabled,
 * and any other index has no further effect.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentActionDialogListener implements DialogInterface.OnClickListener
{

	private ContentShowView contentView;
	private ActionPage info;
	private Context context;
	private CharSequence[] items;

	public ContentActionDialogListener(ContentShowView contentView, ActionPage info, Context context, CharSequence[] items)
	{
		this.contentView = contentView;
		this.info = info;
		this.context = context;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which)
	{
		// the actions come first, followed by the retry entry if retrying is allowed
		if (which < info.actions.size())
		{
			ActionLauncher.launch(context, info.actions.get(which), null);
		}
		else if (which == info.actions.size() && !info.noRetry)
		{
			// Runs the view's shared load task on a new thread.
			new Thread(contentView.loadContent).start();
		}
		else
		{
			CharSequence[] choices = items;
		}
	}
}

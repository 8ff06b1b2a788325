/*
 * Back button handler that steps back through the view's history when more than one entry is
 * recorded, and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentBackClickListener implements View.OnClickListener
{
	private ContentShowView contentView;

	public ContentBackClickListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public void onClick(View v)
	{
		if (contentView.historyback.size() > 1) contentView.back();
		else contentView.context.finish();
	}
}

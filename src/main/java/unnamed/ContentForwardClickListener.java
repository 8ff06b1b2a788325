/*
 * Click handler for the forward button that delegates entirely to the content view's forward step,
 * with no checks of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentForwardClickListener implements View.OnClickListener
{
	private ContentShowView contentView;

	public ContentForwardClickListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public void onClick(View v)
	{
		contentView.forward();
	}
}

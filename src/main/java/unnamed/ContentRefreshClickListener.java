/*
 * Click handler for the refresh button that only calls the content view's refresh; all reload
 * behaviour lives in that method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentRefreshClickListener implements View.OnClickListener
{
	private ContentShowView contentView;

	public ContentRefreshClickListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public void onClick(View v)
	{
		contentView.refresh();
	}
}

/*
 * Retry callback that reloads the current page in the content view's web view.
 */
package unnamed;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentReloadAction implements RetryListener
{

	private ContentShowView contentView;

	public ContentReloadAction(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public void onRetry()
	{
		contentView.webView.reload();
	}
}

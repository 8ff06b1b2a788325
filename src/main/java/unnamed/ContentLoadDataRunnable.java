/*
 * Loads the view's generated HTML into its web view as UTF-8 text with an empty base URL, blocking
 * network images first; any exception is caught and ignored.
 */
package unnamed;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentLoadDataRunnable implements Runnable
{

	private ContentShowView contentView;

	public ContentLoadDataRunnable(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public void run()
	{
		try
		{
			contentView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.logDebug("ZhuiDebug", "ReadyLoadData");
			contentView.webView.loadDataWithBaseURL("", contentView.getHtml(), "text/html", "utf-8", "");
			ApiClient.logDebug("ZhuiDebug", "StartLoadData");
		}
		catch (Exception e)
		{
		}
	}
}

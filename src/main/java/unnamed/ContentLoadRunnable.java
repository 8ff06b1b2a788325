/*
 * Background task that fetches one page of content for the view and hands the result back to the
 * UI thread. The loading flag guards against overlapping fetches, page 1 starts a fresh content
 * buffer, and stored preferences decide optimization and night mode. On success a completion task
 * is posted to the view's handler, a failed status shows an action dialog, and an exception posts
 * a failure task.
 */
package unnamed;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentLoadRunnable implements Runnable
{

	final ContentShowView contentView;

	public ContentLoadRunnable(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	public void run()
	{
		try
		{
			if (!contentView.loading)
			{
				ApiClient.logDebug("ZhuiDebug", "screenwidth" + contentView.screenwidth + ":");
				contentView.loading = true;
				if (contentView.CurrentPage == 1) contentView.webcontent = new StringBuilder();
				int noOptimize = contentView.preferences.getInt("NoOptimize", 0);
				contentView.NightMode = contentView.preferences.getBoolean("NightMode", false);
				contentView.contentshowInfo = ApiClient.getHtmlPage(contentView.context, contentView.actionItem.zid, contentView.actionItem.actionId, contentView.url, contentView.actionItem.actionParam, contentView.CurrentPage, noOptimize, contentView.NavID,
						contentView.Refresh, contentView.screenwidth, contentView.actionItem, contentView.Refresh == "1");
				// Clears the refresh marker so only this one request carried it.
				contentView.Refresh = "0";
				contentView.progressDialog.dismiss();

				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!contentView.contentshowInfo.status.success)
				{
					contentView.progressDialog.dismiss();
					contentView.showActionDialog(contentView.context, contentView.contentshowInfo.status);
				}
				else
				{
					contentView.mHandler.post(new ContentLoadDoneRunnable(this));
					contentView.loading = false;

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			contentView.loading = false;
			contentView.progressDialog.dismiss();
			contentView.mHandler.post(new ContentLoadFailedRunnable(this, e));
		}
	}
}

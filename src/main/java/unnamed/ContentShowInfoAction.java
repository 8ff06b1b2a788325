/*
 * Refresh callback that asks the hosting screen to display the details of the most recently loaded
 * page info.
 */
package unnamed;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentShowInfoAction implements RefreshListener
{

	private ContentShowView contentView;

	public ContentShowInfoAction(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	@Override
	public void onRefresh()
	{
		contentView.context.showContentInfo(contentView.contentshowInfo);
	}
}
